/*
 * Feeds RutinaInfo entries into rows built from list_item_rutinas_detalle, and serves as the
 * adapter for Routine3Fragment. RecyclerView creates rows through onCreateViewHolder and
 * newHolder, which inflate the layout and cache each row's views in a RoutineDetailHolder3. It
 * fills them through onBindViewHolder and bindHolder, which set the texts and start a Glide image
 * load. A tapped row reports its adapter position to the ItemClickListener3 set by the fragment,
 * which uses it to index the same list this adapter reads.
 */
package com.veldanex.womengym.Rutinas.Calistenia.Rutina3.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineDetailAdapter3 extends RecyclerView.Adapter {
    public List<RutinaInfo> items = new ArrayList<>();
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    ItemClickListener3 listener;
    int selectedPosition = -1;
    public ArrayList<RutinaInfo> itemList = new ArrayList<>();
    /**
     * The fragment's items list, held by reference rather than copied. Rows the fragment adds
     * before the first layout show up without a notify call.
     */
    private List<RutinaInfo> dataSet;
    Context context;

    /**
     * Throws ClassCastException unless dataSet is an ArrayList, because of the itemList cast.
     */
    public RoutineDetailAdapter3(Context context, List<RutinaInfo> dataSet) {
        this.dataSet = dataSet;
        this.context = context;
        this.itemList = (ArrayList<RutinaInfo>) dataSet;
    }


    @Override
    public int getItemCount() {
        return this.dataSet.size();
    }

    /**
     * Creates a detached row, since RecyclerView attaches it. The view type i is ignored, so all
     * rows share one layout.
     */
    public RoutineDetailHolder3 newHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.list_item_rutinas_detalle, viewGroup, false);
        return new RoutineDetailHolder3(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((RoutineDetailHolder3)viewHolder, i);
    }

    public void setOnItemClickListener(ItemClickListener3 itemClickListener4) {
        this.listener = itemClickListener4;
    }

    /**
     * Each child view is located once, when the holder is created, and reused on every rebind.
     * Clicks land on the whole row.
     */
    public class RoutineDetailHolder3 extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView title, volume, quantity, volumeAlt, quantityAlt, partOfSpeech;
        ImageView image;
        public RoutineDetailHolder3(View filaLista) {
            super(filaLista);
            title = (TextView) filaLista.findViewById(R.id.titulo);
            volume = (TextView) filaLista.findViewById(R.id.vol);
            volumeAlt = (TextView) filaLista.findViewById(R.id.vol_a);
            quantity = (TextView) filaLista.findViewById(R.id.cantidad);
            quantityAlt = (TextView) filaLista.findViewById(R.id.cantidad_a);
            image = (ImageView) filaLista.findViewById(R.id.imagen);
            partOfSpeech = (TextView) filaLista.findViewById(R.id.txtView_PartOfSpeech);

            filaLista.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null){
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a row being
                // removed. Routine3Fragment would then call items.get(-1), which throws.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface ItemClickListener3 {
        void onItemClick(View view, int pos);
    }


    /**
     * setText with an int from a getter resolves it as a string resource id; the other getters
     * supply text directly. Glide centerCrops the getCountRes image into the ImageView, and
     * starting a new load on a recycled row's target cancels its previous one.
     */
    public void bindHolder(final RoutineDetailHolder3 viewHolder, int pos) {
        final RutinaInfo datos = dataSet.get(pos);


        viewHolder.title.setText(dataSet.get(pos).getLevelRes());
        viewHolder.volume.setText(dataSet.get(pos).getColorRes());
        viewHolder.volumeAlt.setText(dataSet.get(pos).getDescription());
        viewHolder.quantity.setText(dataSet.get(pos).getSortOrder());
        viewHolder.quantityAlt.setText(dataSet.get(pos).getCategory());
        viewHolder.partOfSpeech.setText(dataSet.get(pos).getIconRes());



        Glide.with(viewHolder.itemView.getContext()).load(datos.getCountRes()).centerCrop().into(viewHolder.image);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return newHolder(viewGroup, i);
    }
}
