/*
 * Lists Exercise rows in a RecyclerView with a button per row that toggles whether the exercise is
 * kept in the ExerciseDbHelper4 store. bindRow reads the store through isFavourite and sets the
 * button's icon, its "filled" or "empty" tag, and the holder's favourited flag to agree. A button
 * click deletes when the tag or the flag marks the row as stored, inserts otherwise, and then
 * flips the flag. After an insert, a Snackbar action can remove the exercise again and put this
 * holder's button back to the add state. Taps on the rest of the row go to an optional
 * ItemClickListener.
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
 * Suppresses lint's NewApi warnings for the whole class, which includes the View.setBackground
 * calls on the button.
 */
@SuppressLint("NewApi")
public class RoutineFavouriteAdapter extends RecyclerView.Adapter {
    public List<Exercise> routineItems = new ArrayList<>();
    /**
     * Set through setOnItemClickListener; while it is null, row taps have no effect.
     */
    ItemClickListener clickListener;
    int selectedPosition = -1;
    Context context;
    /**
     * Opened once per adapter in the constructor; every holder's handlers write through this same
     * instance.
     */
    ExerciseDbHelper4 routineStore;

    /**
     * Source of all rows. Positions from getAdapterPosition index into it, and its size is the
     * item count.
     */
    private List<Exercise> items;
    public ArrayList<Exercise> filteredItems = new ArrayList<>();


    /**
     * items must really be an ArrayList, since the cast throws ClassCastException otherwise.
     * filteredItems becomes another reference to that list, not a copy.
     */
    public  RoutineFavouriteAdapter(Context context, List<Exercise> items) {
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
        // attachToRoot is false because RecyclerView attaches the view itself; the parent is
        // passed only so its layout params apply.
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
     * Called for every bind of a new or recycled holder. Each view, the tag and the flag are set
     * here so nothing leaks over from a previous row.
     */
    public void bindRow(ViewHolder holder, int position) {
        final Exercise item = this.items.get(position);

        holder.wordView.setText(item.getName());
        holder.partOfSpeechView.setText(item.getDescription());

        // Loading through Glide into thumbnailView replaces any request still pending for that
        // view from an earlier bind.
        Glide.with(holder.itemView
                .getContext())
                .load(item.getImage())
                .centerCrop()
                .into(holder.thumbnailView);
        // Each bind fetches the whole stored list via isFavourite. Stored gives ic_delete,
        // "filled" and true; not stored gives ic_add, "empty" and false.
        if (isFavourite(item)) {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);
            holder.favouriteButton.setTag("filled");
            holder.favourited = true;
        } else {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);
            holder.favouriteButton.setTag("empty");
            holder.favourited = false;
        }

    }

    /**
     * Walks the stored list and returns true at the first exercise whose getName() is == to the
     * item's; a null list or no such match yields false.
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
     * Gets the tapped row view and its adapter position, which can be RecyclerView.NO_POSITION for
     * a row being removed.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int i);
    }

    /**
     * Caches the row's views and installs both click handlers once per holder; binding only
     * changes what they show.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView wordView;
        TextView partOfSpeechView;
        ImageButton favouriteButton;
        ImageView thumbnailView;
        /**
         * Starts false for each holder. bindRow sets it from the stored state on each bind, so it
         * matches the tag.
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
                    // Example: after a bind as not stored, the tag is "empty" and favourited is
                    // false, so the click inserts. The flip at the end then makes favourited true,
                    // which matches the new "filled" tag.
                    if (!favouriteButton.getTag().toString().equalsIgnoreCase("empty") || favourited) {
                        // The exercise is taken from the holder's current adapter position at
                        // click time, not from the position it was bound at.
                        routineStore.deleteExercise(items.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);
                    } else {
                        // Kept in a final local so the Snackbar action can delete this exact
                        // object after this click has returned.
                        final Exercise added = items.get(getAdapterPosition());
                        routineStore.insertExercise(added);
                        favouriteButton.setTag("filled");
                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_delete, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);
                        // The undo action resets the tag, the flag and the icon together so the
                        // next click inserts again.
                        Snackbar.make(view, R.string.addToRoutine, Snackbar.LENGTH_LONG).setAction(R.string.eliminar, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The action deletes the exercise captured when it was added.
                                routineStore.deleteExercise(added);
                                favouriteButton.setTag("empty");
                                favourited = false;
                                Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                drawable.setBounds(0, 0, 24, 24);
                                favouriteButton.setBackground(drawable);
                            }
                        }).show();
                    }
                    // Both branches reach this flip, so the flag follows the tag as long as it
                    // matched it before the click.
                    favourited = !favourited;
                }
            });
        }

        /**
         * Row tap: forwards the view and current adapter position to the listener, if one is set.
         */
        @Override
        public void onClick(View view) {
            if (RoutineFavouriteAdapter.this.clickListener != null) {
                RoutineFavouriteAdapter.this.clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
