/*
 * Shows favourite exercises in list_row views with a favourite button, and un-marking a favourite
 * also deletes that row from the displayed list. Binding reads the whole favourites table for each
 * row to choose the filled or empty drawable, and stores the state in the button's tag. The button
 * listener checks that tag together with a per-holder toggled flag: an add inserts into the
 * database and offers a Snackbar undo, while any other case deletes from the database, removes the
 * item from the list and notifies RecyclerView. Row taps go to the listener set with
 * setOnItemClickListener.
 */
package com.veldanex.womengym.Estiramientos.Fav.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Estiramientos.Fav.database.FavouriteDatabaseHelper;
import com.veldanex.womengym.Estiramientos.Fav.favouriteList.FavouriteListActivity;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

public class RemovableFavouriteAdapter extends RecyclerView.Adapter<RemovableFavouriteAdapter.RemovableViewHolder> {

    /**
     * Same list object the caller passed in; the removal branch mutates it, so the caller's list
     * loses items too.
     */
    private List<Exercise> exercises;
    public List<Exercise> items = new ArrayList<>();
    int selectedPosition = -1;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener listener;
    Context context;
    FavouriteDatabaseHelper dbHelper;

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public RemovableFavouriteAdapter(Context context, List<Exercise> words){
        this.exercises = words;
        this.context = context;
        // Each adapter gets its own helper on the "womengymEst" database, shared by every holder
        // it creates.
        dbHelper = new FavouriteDatabaseHelper(this.context);
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @Override
    public RemovableViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType){
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row, viewGroup, false);
        RemovableViewHolder ivh = new RemovableViewHolder(view);
        return ivh;
    }

    @Override
    public void onBindViewHolder(RemovableViewHolder holder, int position){
        final Exercise part = exercises.get(position);
        holder.partOfSpeechView.setText(part.getPartOfSpeech());

        Glide.with(holder.itemView.getContext())
                .load(part.getImage()).centerCrop().into(holder.imageView);

        // The button's tag tracks whether the exercise is stored as a favourite
        if (isFavourite(part)) {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.press, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);
            holder.favouriteButton.setTag("filled");
        } else {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.pres, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);
            holder.favouriteButton.setTag("empty");
        }
    }

    /**
     * Takes the activity directly; the assignment compiles only because FavouriteListActivity
     * implements this adapter's OnItemClickListener.
     */
    public void setOnItemClickListener(FavouriteListActivity listener){
        this.listener = listener;
    }

    /**
     * True when any stored row's word matches part's word under ==; each call queries the entire
     * table, and an empty table or null result counts as not favourite.
     */
    public boolean isFavourite(Exercise part) {
        boolean isFavourite = false;
        ArrayList<Exercise> dbList = dbHelper.getFavourites();

        if (dbList != null) {
            for (int i = 0; i < dbList.size(); i++) {
                if (dbList.get(i).getWord() == part.getWord()) {
                    isFavourite = true;
                    break;
                }
            }
        }
        return isFavourite;
    }

    public class RemovableViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{

        /**
         * Read by the add condition below and flipped after every button click; onBindViewHolder
         * never resets it, so a recycled holder keeps its value.
         */
        boolean toggled = false;

        TextView partOfSpeechView;
        ImageButton favouriteButton;
        ImageView imageView;

        public RemovableViewHolder(final View itemView) {
            super(itemView);

            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(this);

            favouriteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {

                    // Adds only when the tag is "empty" and toggled is false; for example, a new
                    // holder bound as empty adds on its first click (toggled becomes true), and
                    // the next click, finding "filled", takes the removal branch.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !toggled) {
                        // Final local so the Snackbar undo deletes this same exercise even after
                        // the holder is rebound.
                        final Exercise added = exercises.get(getAdapterPosition());
                        dbHelper.addFavourite(added);
                        favouriteButton.setTag("filled");

                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.press, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);

                        // The undo deletes the added row and restores the empty drawable.
                        Snackbar.make(v, R.string.addToFavorites, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dbHelper.removeFavourite(added);
                                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.pres, null);
                                        drawable.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(drawable);
                                    }
                                }).show();
                    } else {
                        // Removing a favourite also takes it out of this list
                        dbHelper.removeFavourite(exercises.get(getAdapterPosition()));
                        // The database delete above reads the item at this position before it
                        // leaves the list; removing it from the list first would make the same
                        // index name the following item.
                        final int position = getAdapterPosition();
                        exercises.remove(position);
                        RemovableFavouriteAdapter.this.notifyItemRemoved(position);
                        // Rebinds rows from the removed position onward so their holders pick up
                        // new positions; for example, removing position 1 from 3 items leaves 2
                        // and notifies range start 1, count 2.
                        RemovableFavouriteAdapter.this.notifyItemRangeChanged(position, exercises.size());

                        // Resets this holder's tag, since RecyclerView may reuse the holder for
                        // another item.
                        favouriteButton.setTag("empty");

                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.pres, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);
                    }

                    toggled = !toggled;

                }
            });
        }


        @Override
        public void onClick(View v) {

            // Forwards the row tap with the current adapter position only when a listener is set.
            if (listener != null){
                listener.onItemClick(v, getAdapterPosition());
            }
        }

    }

}
