/*
 * Binds the shared list of weekly TRX routines to RecyclerView rows and turns a tap on a row into
 * the launch of the matching challenge screen. Each row's holder registers itself as that row's
 * click listener and forwards the tap, together with its adapter position, to the adapter through
 * SitTrxClickListener. onItemClick then picks one of twelve activities by position. The row count
 * and each row's data both come from WeekRoutine.trxWeeksA, so that list and the switch must stay
 * in step.
 */
package com.veldanex.womengym.Retos.SitUpsTrx;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.WeekRoutine;

public class SitTrxAdapter extends RecyclerView.Adapter implements SitTrxClickListener {

    /**
     * Context used to start the challenge activities; it is kept as given and exposed through
     * getContext.
     */
    private Context context;

    public SitTrxAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // The count is read from the static list on each call, so rows beyond the switch's twelve
        // cases still appear but do nothing when tapped.
        return WeekRoutine.trxWeeksA.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Inflates the row without attaching it, because RecyclerView attaches rows itself, and passes
     * this adapter to the holder as its listener.
     */
    public SitTrxViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_retos, parent, false);
        return new SitTrxViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SitTrxViewHolder) holder, position);
    }

    // Abre la pantalla del reto que corresponde a la posición pulsada
    @Override
    public void onItemClick(View view, int position) {
        // Positions 0 to 11 open SitTrxActivityA through SitTrxActivityL in order; for example, a
        // tap on the fourth row, position 3, opens SitTrxActivityD. Any other value, including
        // RecyclerView.NO_POSITION (-1) for a holder that is no longer bound, falls to default and
        // starts nothing.
        switch (position) {
            case 0:
                Intent intent500 = new Intent(this.getContext(), SitTrxActivityA.class);
                context.startActivity(intent500);
                break;
            case 1:
                Intent intent501 = new Intent(this.getContext(), SitTrxActivityB.class);
                context.startActivity(intent501);
                break;
            case 2:
                Intent intent502 = new Intent(this.getContext(), SitTrxActivityC.class);
                context.startActivity(intent502);
                break;
            case 3:
                Intent intent503 = new Intent(this.getContext(), SitTrxActivityD.class);
                context.startActivity(intent503);
                break;
            case 4:
                Intent intent504 = new Intent(this.getContext(), SitTrxActivityE.class);
                context.startActivity(intent504);
                break;
            case 5:
                Intent intent505 = new Intent(this.getContext(), SitTrxActivityF.class);
                context.startActivity(intent505);
                break;
            case 6:
                Intent intent506 = new Intent(this.getContext(), SitTrxActivityG.class);
                context.startActivity(intent506);
                break;
            case 7:
                Intent intent507 = new Intent(this.getContext(), SitTrxActivityH.class);
                context.startActivity(intent507);
                break;
            case 8:
                Intent intent508 = new Intent(this.getContext(), SitTrxActivityI.class);
                context.startActivity(intent508);
                break;
            case 9:
                Intent intent509 = new Intent(this.getContext(), SitTrxActivityJ.class);
                context.startActivity(intent509);
                break;
            case 10:
                Intent intent510 = new Intent(this.getContext(), SitTrxActivityK.class);
                context.startActivity(intent510);
                break;
            case 11:
                Intent intent511 = new Intent(this.getContext(), SitTrxActivityL.class);
                context.startActivity(intent511);
                break;
            default:
                break;
        }
    }


    /**
     * The position indexes trxWeeksA directly; Glide loads the routine image center-cropped into
     * the row asynchronously, and the name and days fill the two text views.
     */
    public void bindItem(SitTrxViewHolder holder, int position) {
        WeekRoutine week = WeekRoutine.trxWeeksA.get(position);
        Glide.with(holder.itemView.getContext()).load(week.getImage()).centerCrop().into(holder.imageView);
        holder.titleView.setText(week.getName());
        holder.daysView.setText(week.getDays());

    }

    public Context getContext() {
        return context;
    }

    /**
     * Holds the three views of one row, looked up once when the holder is created, and relays taps
     * on the whole row to the listener.
     */
    public class SitTrxViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public TextView daysView;
        public  ImageView imageView;

        public SitTrxClickListener listener;

        public SitTrxViewHolder(View v, SitTrxClickListener listener) {
            super(v);
            titleView = (TextView) v.findViewById(R.id.name);
            daysView = (TextView) v.findViewById(R.id.dias);
            imageView = (ImageView) v.findViewById(R.id.b1);
            v.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's place in the adapter at tap time, not the
            // position it had when it was bound.
            listener.onItemClick(v, getAdapterPosition());
        }


    }

}
