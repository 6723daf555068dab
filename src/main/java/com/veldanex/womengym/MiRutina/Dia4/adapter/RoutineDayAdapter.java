/*
 * Shows a list of Exercise rows in a RecyclerView, each with a name, a description, a thumbnail
 * and a button that adds the exercise to, or removes it from, the ExerciseDbHelper4 store. The
 * constructor opens the store and keeps the given list. bindRow fills a recycled ViewHolder and
 * asks isFavourite whether the store already holds the exercise; the answer picks the button icon
 * and sets its tag to "filled" or "empty". The button's click handler reads that tag to choose
 * between insert and delete, then updates the tag and icon itself, so no rebind is needed. Row
 * clicks go to an optional ItemClickListener.
 */
package com.veldanex.womengym.MiRutina.Dia4.adapter;

import android.annotation.SuppressLint;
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
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper4;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lint's NewApi check is turned off for the whole class, which includes the View.setBackground
 * calls on the button.
 */
@SuppressLint("NewApi")
public class RoutineDayAdapter extends RecyclerView.Adapter {
    public List<Exercise> routineItems = new ArrayList<>();
    /**
     * Stays null until setOnItemClickListener is called; while it is null, row clicks do nothing.
     */
    ItemClickListener clickListener;
    int selectedPosition = -1;
    /**
     * Used by bindRow to look up the button drawables and by the constructor to open the store.
     */
    Context context;
    /**
     * One helper per adapter, shared by every holder's click handlers and by isFavourite.
     */
    ExerciseDbHelper4 routineStore;

    public ArrayList<Exercise> filteredItems = new ArrayList<>();
    /**
     * Rows come from this list: positions index into it and getItemCount is its size.
     */
    private List<Exercise> items;


    /**
     * The cast needs items to be an ArrayList, or it throws ClassCastException. filteredItems then
     * refers to that same list object, so a change made through either field shows in both.
     */
    public RoutineDayAdapter(Context context, List<Exercise> items) {
        this.items = items;
        this.context = context;
        this.routineStore = new ExerciseDbHelper4(this.context);
        this.filteredItems = (ArrayList<Exercise>) items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent supplies layout params while RecyclerView, not the
        // inflater, adds the view.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_mirutina, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRow((ViewHolder) holder, position);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * Runs on every bind and rebind, so it overwrites each field of a recycled holder, including
     * the button tag that the click handler depends on.
     */
    public void bindRow(ViewHolder holder, int position) {
        final Exercise item = items.get(position);

        holder.wordView.setText(item.getName());
        holder.partOfSpeechView.setText(item.getDescription());
        // Glide ties the load to the row's context. A new request into the same ImageView replaces
        // the earlier one, so a recycled row does not keep the previous image.
        Glide.with(holder.itemView
                .getContext())
                .load(item.getImage())
                .centerCrop()
                .into(holder.thumbnailView);
        // Each bind calls isFavourite, which reads the whole store list. ic_delete with tag
        // "filled" marks an exercise that is already stored; ic_add with tag "empty" marks one
        // that is not.
        if (isFavourite(item)) {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);
            holder.favouriteButton.setTag("filled");
        } else {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);
            holder.favouriteButton.setTag("empty");
        }
    }

    /**
     * Fetches the stored exercises and returns true at the first one whose getName() is == to the
     * item's. A null list, or no such entry, gives false.
     */
    public boolean isFavourite(Exercise item) {
        ArrayList<Exercise> exercises = this.routineStore.getExercises();
        if (exercises != null) {
            Iterator<Exercise> it = exercises.iterator();
            while (it.hasNext()) {
                if (it.next().getName() == item.getName()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Receives the clicked row view and its adapter position, which can be
     * RecyclerView.NO_POSITION when the row is no longer backed by data.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int i);
    }

    /**
     * Looks up the row's views once, then wires two click paths: the whole row goes to the
     * adapter's listener, and the button goes to the add/remove toggle.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView thumbnailView;
        TextView wordView;
        TextView partOfSpeechView;
        ImageButton favouriteButton;
        /**
         * Flips on every button click; the bind sets it to match the row's tag.
         */
        boolean favourited = false;

        public ViewHolder(View itemView) {
            super(itemView);
            wordView = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            thumbnailView = (ImageView) itemView.findViewById(R.id.imageView);

            itemView.setOnClickListener(this);
            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // bindRow sets the tag, so it is non-null once the row is bound. The delete
                    // path runs when the tag is anything but "empty" (case-insensitive).
                    if (!favouriteButton.getTag().toString().equalsIgnoreCase("empty")) {
                        // Delete path: removes the exercise at the holder's current adapter
                        // position from the store, then switches the tag and icon back to the add
                        // state.
                        routineStore.deleteExercise(items.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);
                    } else {
                        // Add path: the exercise is held in a final local so the Snackbar action
                        // below can reach it after this click has returned.
                        final Exercise added = items.get(getAdapterPosition());
                        routineStore.insertExercise(added);
                        favouriteButton.setTag("filled");
                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_delete, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);
                        // The Snackbar stays for LENGTH_LONG, and its action deletes the exercise
                        // again and resets this holder's button to ic_add and "empty".
                        Snackbar.make(view, R.string.addToRoutine, Snackbar.LENGTH_LONG).setAction(R.string.eliminar, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The item is the one captured when the exercise was added.
                                routineStore.deleteExercise(added);
                                favouriteButton.setTag("empty");
                                Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                drawable.setBounds(0, 0, 24, 24);
                                favouriteButton.setBackground(drawable);
                            }
                        }).show();
                    }
                    favourited = !favourited;
                }
            });
        }

        /**
         * Row click: passes the view and the current adapter position to the listener, or does
         * nothing if no listener is set.
         */
        @Override
        public void onClick(View view) {
            if (RoutineDayAdapter.this.clickListener != null) {
                RoutineDayAdapter.this.clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
