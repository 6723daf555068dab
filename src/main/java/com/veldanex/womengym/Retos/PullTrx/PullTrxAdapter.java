package com.veldanex.womengym.Retos.PullTrx;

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

/**
 * Lists the shared WeekRoutine.items and opens one of twelve activities when a row is tapped. The
 * adapter itself is the click listener for every ViewHolder.
 */
public class PullTrxAdapter  extends RecyclerView.Adapter implements ItemClickListener{

    private Context context;

    /**
     * Activities are started from this context. A context that is not an Activity would need
     * FLAG_ACTIVITY_NEW_TASK, which onItemClick never adds.
     */
    public PullTrxAdapter(Context context) {
        this.context = context;
    }

    // Método que nos proporciona el tamaño de nuestro arreglo
    @Override
    public int getItemCount() {
        // The row count comes from the same static list that bindViewHolder reads, so every bound
        // position has an item.
        return WeekRoutine.items.size();
    }

    // Método que crea una vista (un ViewHolder) y nos la retorna

    public ViewHolder createHolder(ViewGroup viewGroup, int viewType) {

        // infla una vista desde el archivo list_item_retos.xml
        // que está en la carpeta layout
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_retos, viewGroup, false);
        return new ViewHolder(v, this);
    }

    // Método que obtiene cada elemento visual y los "conecta" a sus respectivas variables
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder is built by createHolder through b.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions map in order to activities A through L. Any position of 12 or more starts
        // nothing.
        switch (position) {
            case 0: {
                Intent intent = new Intent(getContext(), PullTrxActivityA.class);
                context.startActivity(intent);
                break;
            }
            case 1: {
                Intent intent = new Intent(getContext(), PullTrxActivityB.class);
                context.startActivity(intent);
                break;
            }
            case 2: {
                Intent intent = new Intent(getContext(), PullTrxActivityC.class);
                context.startActivity(intent);
                break;
            }
            case 3: {
                Intent intent = new Intent(getContext(), PullTrxActivityD.class);
                context.startActivity(intent);
                break;
            }
            case 4: {
                Intent intent = new Intent(getContext(), PullTrxActivityE.class);
                context.startActivity(intent);
                break;
            }
            case 5: {
                Intent intent = new Intent(getContext(), PullTrxActivityF.class);
                context.startActivity(intent);
                break;
            }
            case 6: {
                Intent intent = new Intent(getContext(), PullTrxActivityG.class);
                context.startActivity(intent);
                break;
            }
            case 7: {
                Intent intent = new Intent(getContext(), PullTrxActivityH.class);
                context.startActivity(intent);
                break;
            }
            case 8: {
                Intent intent = new Intent(getContext(), PullTrxActivityI.class);
                context.startActivity(intent);
                break;
            }
            case 9: {
                Intent intent = new Intent(getContext(), PullTrxActivityJ.class);
                context.startActivity(intent);
                break;
            }
            case 10: {
                Intent intent = new Intent(getContext(), PullTrxActivityK.class);
                context.startActivity(intent);
                break;
            }
            case 11: {
                Intent intent = new Intent(getContext(), PullTrxActivityL.class);
                context.startActivity(intent);
                break;
            }

        }

    }

    /**
     * Fills one row's image, week name and days text from the item's resource ids.
     */
    public void bindViewHolder(ViewHolder viewHolder, int i) {
        // Obtiene el dato y lo asigna a los elementos visuales
        final WeekRoutine item = WeekRoutine.items.get(i);
        Glide.with(viewHolder.itemView.getContext()).load(item.getImageResId())
                .centerCrop().into( viewHolder.imageView);
        viewHolder.nameView.setText(item.getWeekNameResId());
        viewHolder.daysView.setText(item.getDaysResId());
    }

    // Método para obtener el contexto de la aplicación o la actividad que está en ejecución
    public Context getContext(){
        return context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    // ViewHolder es una clase interna, ya que se usa para mantener en memoria los datos a mostrar en pantalla
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;
        public TextView daysView;
        public ImageView imageView;

        public ItemClickListener listener;

        // En el constructor, recibimos la vista y el listener de clics
        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);

            // Asignamos cada elemento visual a una variable
            // IMPORTANTEEE: itemView es la vista que nos llega como parámetro
            // en la función createHolder
            nameView = itemView.findViewById(R.id.name);
            daysView = itemView.findViewById(R.id.dias);
            imageView = itemView.findViewById(R.id.b1);

            // The whole row is clickable, not just its child views.
            itemView.setOnClickListener(this);

            this.listener = listener;
        }

        @Override
        public void onClick(View view) {

            // Forwards to the listener given at construction, which here is always the adapter.
            listener.onItemClick(view, getAdapterPosition());
        }
    }

}
