/*
 * Feeds the profile menu rows from the static PerfilItem.items list. Each row gets a title and two
 * images loaded by Glide. Its view holder forwards clicks back to this adapter through
 * OnItemClickListener, and the adapter maps the row position to the activity it starts. Creating a
 * holder also creates a new interstitial ad and starts loading it, and the ad is reloaded each
 * time it is closed.
 */
package com.veldanex.womengym.Perfil;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.veldanex.womengym.Alarma.AlarmMe;
import com.veldanex.womengym.Nutricion.Calculadora.MujerActivity;
import com.veldanex.womengym.Perfil.Cardio.CardioActivity;
import com.veldanex.womengym.Perfil.ComCorporal.ComCorporalActivity;
import com.veldanex.womengym.Perfil.Intervalos.IntervaloActivity;
import com.veldanex.womengym.Perfil.Medidas.MedidasActivity;
import com.veldanex.womengym.Perfil.MyRutina.MyRutinaActivitys;
import com.veldanex.womengym.R;

public class PerfilAdapter extends RecyclerView.Adapter implements OnItemClickListener {
	private final Context context;
	/**
	 * Replaced by each createHolder call, so it always refers to the most recently created
	 * interstitial.
	 */
	private InterstitialAd interstitialAd;

	public PerfilAdapter(Context context) {
		this.context = context;

	}

	/**
	 * Needs interstitialAd to be set; it is only called after createHolder has created one.
	 */
	private void loadAd(){
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				"0DDF5FA791572795DAD818CC1040FE17").build();
		interstitialAd.loadAd(adRequest);

	}

	@Override
	public int getItemCount() {
		// The row count comes straight from the static list, so positions index into it and into
		// the onItemClick cases.
		return PerfilItem.items.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because createHolder always returns a PerfilViewHolder.
		bindHolder((PerfilViewHolder) holder, position);
	}


	public PerfilViewHolder createHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row view itself.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_perfil, parent, false);
		interstitialAd = new InterstitialAd(getContext());
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitialAd.setAdListener(new AdListener(){
			@Override
			public void onAdClosed(){
				loadAd();
			}
		});

		loadAd();
		return new PerfilViewHolder(itemView, this);
	}



	@Override
	public void onItemClick(View view, int position) {
		// Cases follow the order of PerfilItem.items. A position with no case, including
		// RecyclerView.NO_POSITION (-1) for a holder that is not bound, does nothing.
		switch (position) {

			case 0:
				Intent i0 = new Intent(getContext(), AlarmMe.class);
				context.startActivity(i0);
				break;
			case 1:
				Intent i1 = new Intent(getContext(), MedidasActivity.class);
				context.startActivity(i1);
				break;
			case 2:
				Intent i2 = new Intent(getContext(), CardioActivity.class);
				context.startActivity(i2);
				break;
			case 3:
				Intent i3 = new Intent(getContext(), MyRutinaActivitys.class);
				context.startActivity(i3);
				break;
			case 4:
				Intent i4 = new Intent(getContext(), IntervaloActivity.class);
				context.startActivity(i4);
				break;
			case 5:
				Intent i5 = new Intent(getContext(), MujerActivity.class);
				context.startActivity(i5);
				break;
			case 6:
				Intent i6 = new Intent(getContext(), ComCorporalActivity.class);
				context.startActivity(i6);
				break;


		}

	}

	/**
	 * The icon resource goes into iconView and the image resource into lockIcon, both
	 * center-cropped by Glide.
	 */
	public void bindHolder(PerfilViewHolder holder, int position) {

		PerfilItem item = PerfilItem.items.get(position);

		Glide.with(holder.itemView.getContext())
				.load(item.getIconRes())
				.centerCrop()
				.into(holder.iconView);

		holder.titleView.setText(item.getTitleRes());

		Glide.with(holder.itemView.getContext())
				.load(item.getImageRes())
				.centerCrop()
				.into(holder.lockIcon);
	}







	public Context getContext() {
		return context;
	}





	/**
	 * Looks up its three views once and makes the whole row clickable.
	 */
	public static class PerfilViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public TextView titleView;
		public ImageView lockIcon;
		public ImageView iconView;

		public OnItemClickListener clickListener;


		public PerfilViewHolder(View itemView, OnItemClickListener clickListener) {
			super(itemView);
			titleView = (TextView) itemView.findViewById(R.id.nombre);
			lockIcon = (ImageView) itemView.findViewById(R.id.candado);
			iconView = (ImageView) itemView.findViewById(R.id.b1);

			itemView.setOnClickListener(this);
			this.clickListener = clickListener;
		}

		@Override
		public void onClick(View v) {
			// The position is read at click time, so it reflects the row's current place in the
			// adapter.
			clickListener.onItemClick(v, getAdapterPosition());
		}
	}

}
