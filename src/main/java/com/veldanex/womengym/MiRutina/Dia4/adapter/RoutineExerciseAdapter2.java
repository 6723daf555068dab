/*
 * Binds Exercise rows to a RecyclerView list and lets each row's button add the exercise to, or
 * remove it from, the ExerciseDbHelper4 store. On each bind, bindRow checks the store through
 * isFavourite and sets three things together: the button icon, its "filled" or "empty" tag, and
 * the holder's favourited flag. The button handler deletes when either the tag or the flag says
 * the exercise is stored, inserts otherwise, and then flips the flag. After an insert, a Snackbar
 * offers an undo; the undo always deletes from the store but resets the button only if the holder
 * still shows that same exercise.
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
 * Lint's NewApi check is off for the whole class, which includes the View.setBackground calls on
 * the button.
 */
@SuppressLint("NewApi")
public class RoutineExerciseAdapter2 extends RecyclerView.Adapter {
    public List<Exercise> routineItems = new ArrayList<>();
    /**
     * Stays null until setOnItemClickListener runs; row clicks are ignored until then.
     */
    ItemClickListener clickListener;
    int selectedPosition = -1;
    Context context;
    /**
     * Built once in the constructor and shared by isFavourite and every holder's button handlers.
     */
    ExerciseDbHelper4 routineStore;

    public ArrayList<Exercise> filteredItems = new ArrayList<>();
    /**
     * Backs every position and getItemCount. The constructor makes filteredItems point at this
     * same list object.
     */
    private List<Exercise> items;


    /**
     * items must be an ArrayList, or the cast throws ClassCastException. No copy is made, so both
     * fields name one list.
     */
    public RoutineExerciseAdapter2(Context context, List<Exercise> items) {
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
     * Every bind rewrites each part of the holder, so a recycled holder carries no tag, flag or
     * image over from the row it showed before.
     */
    public void bindRow(ViewHolder holder, int position) {
        final Exercise item = this.items.get(position);
        holder.wordView.setText(item.getName());
        holder.partOfSpeechView.setText(item.getDescription());
        // Glide cancels any earlier request into thumbnailView, so an image still loading for a
        // previous row cannot land on this one.
        Glide.with(holder.itemView
                .getContext())
                .load(item.getImage())
                .centerCrop()
                .into(holder.thumbnailView);
        // The store is read in full on every bind. A stored exercise gets ic_delete, "filled" and
        // true; an unstored one gets ic_add, "empty" and false.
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
     * Returns true at the first stored exercise whose getName() is == to the item's. It returns
     * false when getExercises gives null or no entry matches.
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
     * Receives the clicked view and the adapter position, which can be RecyclerView.NO_POSITION
     * while the row is being removed.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int i);
    }

    /**
     * Looks up the row's views once and wires both click paths when the holder is created, not on
     * each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView wordView;
        TextView partOfSpeechView;
        ImageButton favouriteButton;
        ImageView thumbnailView;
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
                    // Example: a row bound as stored has tag "filled" and favourited true. A click
                    // deletes, sets the tag to "empty", and the flip at the end leaves favourited
                    // false. The next click finds "empty" and false, so it inserts and leaves
                    // favourited true.
                    if (!favouriteButton.getTag().toString().equalsIgnoreCase("empty") || favourited) {
                        routineStore.deleteExercise(items.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);
                    } else {
                        // Captured before the insert so the undo below removes this object even
                        // after the list has shifted.
                        final Exercise added = items.get(getAdapterPosition());
                        routineStore.insertExercise(added);
                        favouriteButton.setTag("filled");
                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_delete, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);
                        Snackbar.make(view, R.string.addToRoutine, Snackbar.LENGTH_LONG).setAction(R.string.eliminar, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The item is the one captured at insert time.
                                routineStore.deleteExercise(added);
                                // When the undo is tapped, the holder may already show another
                                // row. The button is reset only if the holder sits at a valid
                                // position holding the same Exercise object, so another row's
                                // button is left alone.
                                int pos = getAdapterPosition();
                                if (pos != RecyclerView.NO_POSITION && items.get(pos) == added) {
                                    Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                    drawable.setBounds(0, 0, 24, 24);
                                    favouriteButton.setBackground(drawable);
                                    favouriteButton.setTag("empty");
                                    favourited = false;
                                }
                            }
                        }).show();
                    }
                    // Runs after either branch. Provided the flag matched the tag before the
                    // click, this leaves it true after an insert and false after a delete.
                    favourited = !favourited;
                }
            });
        }

        /**
         * Row click: forwards the view and current adapter position when a listener is set, and
         * otherwise does nothing.
         */
        @Override
        public void onClick(View view) {
            if (RoutineExerciseAdapter2.this.clickListener != null) {
                RoutineExerciseAdapter2.this.clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
