/*
 * Shows exercises in a RecyclerView, one row per exercise with two texts, a thumbnail and a button
 * that puts the exercise into the routine kept through ExerciseDbHelper3 or takes it out. The
 * framework's create and bind callbacks delegate to createHolder and bindHolder. Binding checks
 * isInRoutine and sets the button icon, its tag and the holder's isFavourite flag as one unit.
 * Button taps then write to the store and update those three, offering a Snackbar undo after an
 * add. Taps on the rest of the row reach an optional SelectionClickListener.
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
public class ExerciseSelectionAdapter extends RecyclerView.Adapter<ExerciseSelectionAdapter.SelectionViewHolder> {

    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    SelectionClickListener clickListener;
    public List<Exercise> items = new ArrayList<Exercise>();
    int selectedPosition = -1;
    public ArrayList<Exercise> itemList = new ArrayList<Exercise>();
    Context context;
    ExerciseDbHelper3 routineStore;
    private List<Exercise> exercises;

    public ExerciseSelectionAdapter(Context context, List<Exercise> exercises) {
        this.exercises = exercises;
        this.context = context;
        // Every adapter instance opens a separate ExerciseDbHelper3 on the given context for its
        // lookups and writes. The cast on the next line makes no copy, so itemList and exercises
        // refer to one list object, and passing a List that is not an ArrayList throws
        // ClassCastException.
        routineStore = new ExerciseDbHelper3(this.context);
        this.itemList = (ArrayList<Exercise>) exercises;
    }

    @Override
    public int getItemCount() {
        // The count is read from the caller's list each time, so edits to that list appear only
        // once the caller notifies the adapter.
        return exercises.size();
    }


    public SelectionViewHolder createHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches rows itself, hence attachToRoot false; the parent is still given
        // so the row receives matching layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        return new SelectionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SelectionViewHolder holder, final int position) {
        bindHolder(holder, position);
    }


    public void setOnItemClickListener(SelectionClickListener mClickListener) {
        this.clickListener = mClickListener;
    }

    public void bindHolder(SelectionViewHolder holder, final int position) {

        Exercise exercise = exercises.get(position);

        holder.wordView.setText(exercise.getWordResId());
        holder.partOfSpeechView.setText(exercise.getPartOfSpeechResId());
        // Glide replaces any earlier request on the same ImageView, so a recycled row does not go
        // on showing the image of the row it held before.
        Glide.with(holder.itemView.getContext()).load(exercise.getImageResId()).centerCrop().into(holder.thumbnailView);
        //Reset favourite button
        if (isInRoutine(exercise)) {
            // Both branches set the icon, the tag and isFavourite together, since the button
            // handler reads the tag and the flag. Example: a holder moving from a routine row
            // ("filled", true) to a row outside the routine is reset to "empty" and false, so a
            // tap adds.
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
     * Loads the full routine on every call, so each bind means one store read. An exercise counts
     * as present when some stored entry has an equal getWordResId. A null or empty result yields
     * false.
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
    public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class SelectionViewHolder extends RecyclerView.ViewHolder implements OnClickListener {

        TextView wordView;
        TextView partOfSpeechView;
        ImageButton favouriteButton;
        ImageView thumbnailView;
        /**
         * Lives in the holder and is set during bind, so it matches the row the holder shows.
         */
        boolean isFavourite = false;

        public SelectionViewHolder(View itemView) {
            super(itemView);

            wordView = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            thumbnailView = (ImageView) itemView.findViewById(R.id.imageView);


            // Row taps reach onClick below, while the button keeps its own listener and does not
            // pass its taps on to the row.
            itemView.setOnClickListener(this);

            favouriteButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View view) {

                    // The add branch runs only when the tag is "empty" and the flag is false;
                    // anything else removes. Example: a newly bound row outside the routine
                    // ("empty", false) is added on the first tap, then ("filled", true) removed on
                    // the second.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !isFavourite) {

                        // The exercise is taken by adapter position at tap time and kept final, so
                        // the undo removes exactly this one even if the list shifts first.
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

                                        // The undo action resets the icon, the tag and the flag,
                                        // so the next tap adds.
                                        routineStore.deleteExercise(added);
                                        favouriteButton.setTag("empty");
                                        isFavourite = false;

                                        Drawable drawabl = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                                        drawabl.setBounds(0, 0, 24, 24);

                                        favouriteButton.setBackground(drawabl);
                                    }
                                }).show();
                    } else {

                        // Removes the exercise at the current adapter position, with no undo
                        // offered.
                        routineStore.deleteExercise(exercises.get(getAdapterPosition()));

                        favouriteButton.setTag("empty");

                        Drawable drawabl = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                        drawabl.setBounds(0, 0, 24, 24);

                        favouriteButton.setBackground(drawabl);
                    }

                    // Flips the flag after whichever branch ran: an add turns false into true, and
                    // a remove on a bound routine row turns true into false. The undo action later
                    // sets false by itself.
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
     * Gets the tapped row's view and its adapter position at tap time; if no listener is
     * registered, the tap is ignored.
     */
    public interface SelectionClickListener {

        void onItemClick(View v, int position);
    }

}
