/*
 * Hosts the profile menu. A RecyclerView with a one-column GridLayoutManager shows rows from
 * PerfilAdapter, and the adapter starts the chosen screen when a row is clicked. A bottom banner
 * ad is loaded at the end of onCreate and is paused, resumed and destroyed with the activity. The
 * options menu shares a text link, opens store pages, shows an info dialog with a custom view, and
 * finishes the activity on the up arrow.
 */
package com.veldanex.womengym.Perfil;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.veldanex.womengym.R;

public class PerfilActivity extends AppCompatActivity {

	private RecyclerView recyclerView;

	private GridLayoutManager layoutManager;

	private PerfilAdapter adapter;

	private Toolbar toolbar;

	private AdView adView;

	/**
	 * Loads the banner with a request that marks one device as a test device. The listener
	 * callbacks are empty.
	 */
	private void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				"0DDF5FA791572795DAD818CC1040FE17").build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

			}

			@Override
			public void onAdClosed() {

			}

		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course);

		adView = (AdView)findViewById(R.id.av_bottom_banner);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);


		recyclerView = (RecyclerView) findViewById(R.id.reciclador);

		// A span count of 1 gives each row the full width, so the grid lays out like a vertical
		// list.
		layoutManager = new GridLayoutManager(this, 1);
		recyclerView.setLayoutManager(layoutManager);

		// The activity passes itself as the context, so the adapter can call startActivity from an
		// activity context.
		adapter = new PerfilAdapter(this);
		recyclerView.setAdapter(adapter);

		// Runs last, after adView has been found.
		loadAd();



	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_share, menu);

		return true;
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(adView != null){
			adView.destroy();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id= item.getItemId();



		// Only share returns here. The other items fall through to the switch, whose default
		// passes them to the superclass.
		if(id== R.id.action_share){
			Intent shareintent = new Intent(android.content.Intent.ACTION_SEND);
			shareintent.setType("text/plain");
			shareintent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.example.fitnessapp");
			startActivity(Intent.createChooser(shareintent,"Share with"));
			return true;
		}

		if(id== R.id.otrasapps){
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
			startActivity(intent);
		}

		if(id== R.id.action_versiongold){
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitnessapp.pro"));
			startActivity(intent);
		}

		// The custom view is inflated with a null parent, so layout parameters on its root element
		// are not applied. A new dialog is built on each selection.
		if(id == R.id.action_info){
			View view = ((LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.inflater_item, null);

			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			dialogBuilder.setView(view)
					.setIcon(R.drawable.logo)
					.setTitle(R.string.rutina_21_gym)
					.setMessage(R.string.info_rutina21_gym);

			dialogBuilder.create().show();
		}

		switch (item.getItemId()) {
			case android.R.id.home:
				Log.i("ActionBar", "Atrás!");
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * The banner is paused and resumed together with the activity.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
}
