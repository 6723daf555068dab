/*
 * Renders exercises in a RecyclerView, one row each with two texts, a thumbnail and a button that
 * adds the exercise to or drops it from the routine stored via ExerciseDbHelper3.
 * onCreateViewHolder and onBindViewHolder forward to createHolder and bindHolder. Binding queries
 * isInRoutine and sets the icon, the button tag and the holder's isFavourite flag together.
 * Tapping the button writes to the store and changes those three, showing a Snackbar undo after an
 * add. Other taps on the row reach an optional RoutineClickListener.
 */
package com.veldanex.womengym.MiRutina.Dia3.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper3;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineExerciseAdapter extends RecyclerView.Adapter<RoutineExerciseAdapter.RoutineViewHolder> {

    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    RoutineClickListener clickListener;
    public List<Exercise> items = new ArrayList<Exercise>();
    int selectedPosition = -1;
    public ArrayList<Exercise> itemList = new ArrayList<Exercise>();
    Context context;
    ExerciseDbHelper3 routineStore;
    private List<Exercise> exercises;

    public RoutineExerciseAdapter(Context context, List<Exercise> exercises) {
        this.exercises = exercises;
        this.context = context;
        // Each adapter creates its own ExerciseDbHelper3 on the given context, and all routine
        // lookups and writes go through it. The cast that follows copies nothing, so itemList and
        // exercises are one list object, and a List other than an ArrayList throws
        // ClassCastException.
        routineStore = new ExerciseDbHelper3(this.context);
        this.itemList = (ArrayList<Exercise>) exercises;
    }

    @Override
    public int getItemCount() {
        // Reads the size of the caller's list directly, so changes to that list show only after
        // the caller notifies the adapter.
        return exercises.size();
    }


    public RoutineViewHolder createHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches the row itself, so attachToRoot is false; the parent is passed
        // only so the row gets proper layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        return new RoutineViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RoutineViewHolder holder, final int position) {
        bindHolder(holder, position);
    }


    public void setOnItemClickListener(RoutineClickListener mClickListener) {
        this.clickListener = mClickListener;
    }

    public void bindHolder(RoutineViewHolder holder, final int position) {

        Exercise exercise = exercises.get(position);

        holder.wordView.setText(exercise.getWordResId());
        holder.partOfSpeechView.setText(exercise.getPartOfSpeechResId());
        // Glide drops the earlier request on the same ImageView when a new one starts, so recycled
        // rows do not keep an old image.
        Glide.with(holder.itemView.getContext()).load(exercise.getImageResId()).centerCrop().into(holder.thumbnailView);
        //Reset favourite button
        if (isInRoutine(exercise)) {
            // Both branches set the icon, the tag and isFavourite as a group, because the button
            // handler tests the tag and the flag. Example: a holder moving from a routine row
            // ("filled", true) to a row outside it is reset to "empty" and false, so its next tap
            // adds.
            Drawable drawabl = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            drawabl.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawabl);
            holder.favouriteButton.setTag("filled");
            holder.isFavourite = true;
        } else {
            Drawable drawabl = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            drawabl.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawabl);
            holder.favouriteButton.setTag("empty");
            holder.isFavourite = false;
        }

    }

    /**
     * Pulls the whole routine on every call, one store read per bind. It matches on equal
     * getWordResId values, not on the same object. A null or empty routine gives false.
     */
    public boolean isInRoutine(Exercise exercise) {

        List<Exercise> exercises = routineStore.getExercises();

        if (exercises != null) {

            for (Exercise e : exercises) {
                if (e.getWordResId() == exercise.getWordResId()) {
                    return true;
                }
            }
            return false;
        }

        return false;
    }

    @Override
    public RoutineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class RoutineViewHolder extends RecyclerView.ViewHolder implements OnClickListener {

        TextView wordView;
        TextView partOfSpeechView;
        ImageButton favouriteButton;
        ImageView thumbnailView;
        /**
         * Kept per holder and set again on each bind, so it follows the row currently bound.
         */
        boolean isFavourite = false;

        public RoutineViewHolder(View itemView) {
            super(itemView);

            wordView = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            thumbnailView = (ImageView) itemView.findViewById(R.id.imageView);


            // Row taps go to onClick below; the button's own listener takes its taps, so they do
            // not reach the row.
            itemView.setOnClickListener(this);

            favouriteButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View view) {

                    // Only the "empty" tag together with a false flag leads to an add; every other
                    // state removes. Example: a row just bound outside the routine ("empty",
                    // false) adds on the first tap, and then ("filled", true) removes on the
                    // second.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !isFavourite) {

                        // Taken by adapter position at tap time and kept final, so the undo
                        // deletes this same exercise even if rows shift before it runs.
                        final Exercise added = exercises.get(getAdapterPosition());

                        routineStore.insertExercise(added);

                        favouriteButton.setTag("filled");

                        Drawable drawabl = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_delete, null);
                        drawabl.setBounds(0, 0, 24, 24);

                        favouriteButton.setBackground(drawabl);

                        Snackbar.make(view, R.string.addToRoutine, Snackbar.LENGTH_LONG).setAction(R.string.eliminar,
                                new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Undo restores the add icon, the tag and the flag,
                                        // so the next tap takes the add branch.
                                        routineStore.deleteExercise(added);
                                        isFavourite = false;

                                        Drawable drawabl = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                                        drawabl.setBounds(0, 0, 24, 24);

                                        favouriteButton.setBackground(drawabl);
                                        favouriteButton.setTag("empty");
                                        isFavourite = false;
                                    }
                                }).show();
                    } else {

                        // Deletes the exercise currently at this adapter position; there is no
                        // undo for a removal.
                        routineStore.deleteExercise(exercises.get(getAdapterPosition()));

                        favouriteButton.setTag("empty");

                        Drawable drawabl = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                        drawabl.setBounds(0, 0, 24, 24);

                        favouriteButton.setBackground(drawabl);
                    }

                    // Inverts the flag after either branch: an add from false gives true, and a
                    // remove on a bound routine row gives false. The undo action later sets false
                    // on its own.
                    isFavourite = !isFavourite;
                }
            });

        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Receives the tapped row's view and its adapter position at tap time; without a registered
     * listener, row taps are ignored.
     */
    public interface RoutineClickListener {

        void onItemClick(View v, int position);
    }

}
