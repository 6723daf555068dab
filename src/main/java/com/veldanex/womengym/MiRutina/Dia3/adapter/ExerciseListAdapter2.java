/*
 * Lists exercises in a RecyclerView, one row each with two texts, a thumbnail and a button that
 * adds the exercise to or removes it from a routine stored through ExerciseDbHelper3.
 * onCreateViewHolder and onBindViewHolder hand off to createHolder and bindHolder. Binding asks
 * isInRoutine and sets the icon, the tag and the holder's isFavourite flag together. A button tap
 * writes to the store and changes those three, with a Snackbar undo after an add. Taps elsewhere
 * on the row go to an optional ListClickListener.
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
public class ExerciseListAdapter2 extends RecyclerView.Adapter<ExerciseListAdapter2.ListViewHolder> {

    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    ListClickListener clickListener;
    public List<Exercise> items = new ArrayList<Exercise>();
    int selectedPosition = -1;
    public ArrayList<Exercise> itemList = new ArrayList<Exercise>();
    Context context;
    ExerciseDbHelper3 routineStore;
    private List<Exercise> exercises;

    public ExerciseListAdapter2(Context context, List<Exercise> exercises) {
        this.exercises = exercises;
        this.context = context;
        // Each adapter opens its own ExerciseDbHelper3 on the given context, used by every
        // isInRoutine lookup and every button tap. The cast on the next line copies nothing, so
        // itemList and exercises are the same list object, and a List that is not an ArrayList
        // makes it throw ClassCastException.
        routineStore = new ExerciseDbHelper3(this.context);
        this.itemList = (ArrayList<Exercise>) exercises;
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so changes made to that list reach the screen only
        // after the caller notifies the adapter.
        return exercises.size();
    }


    public ListViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row gets its layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        return new ListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, final int position) {
        bindHolder(holder, position);
    }


    public void setOnItemClickListener(ListClickListener mClickListener) {
        this.clickListener = mClickListener;
    }

    public void bindHolder(ListViewHolder holder, final int position) {

        Exercise exercise = exercises.get(position);

        holder.wordView.setText(exercise.getWordResId());
        holder.partOfSpeechView.setText(exercise.getPartOfSpeechResId());
        // Loading into the same ImageView replaces Glide's earlier request for it, so a recycled
        // row does not keep the previous row's image.
        Glide.with(holder.itemView.getContext()).load(exercise.getImageResId()).centerCrop().into(holder.thumbnailView);
        //Reset favourite button
        if (isInRoutine(exercise)) {
            // Icon, tag and isFavourite are set together in both branches because the button
            // handler tests both the tag and the flag. Example: a holder rebound from a routine
            // row to one outside it goes from "filled" and true to "empty" and false, so its next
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
     * Fetches the whole routine on each call, so every bind costs one store read. It matches on
     * equal getWordResId values, not on the same object. A null result or an empty routine gives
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
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class ListViewHolder extends RecyclerView.ViewHolder implements OnClickListener {

        TextView wordView;
        TextView partOfSpeechView;
        ImageButton favouriteButton;
        ImageView thumbnailView;
        /**
         * Per-holder flag that bind sets from the routine store for the row being shown.
         */
        boolean isFavourite = false;

        public ListViewHolder(View itemView) {
            super(itemView);

            wordView = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            thumbnailView = (ImageView) itemView.findViewById(R.id.imageView);


            // Row taps go to onClick below; the button has its own listener and consumes its own
            // taps.
            itemView.setOnClickListener(this);

            favouriteButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View view) {

                    // Adding needs the "empty" tag and a false flag together, and every other case
                    // removes. Example: a freshly bound row outside the routine ("empty", false)
                    // adds on the first tap and, now "filled" and true, removes on the second.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !isFavourite) {

                        // Read at tap time by adapter position and held final, so the undo deletes
                        // this same exercise even if the rows move before it runs.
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

                                        // Undo puts back the add icon, the "empty" tag and the
                                        // flag, so the following tap adds.
                                        routineStore.deleteExercise(added);
                                        favouriteButton.setTag("empty");
                                        isFavourite = false;

                                        Drawable drawabl = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                                        drawabl.setBounds(0, 0, 24, 24);

                                        favouriteButton.setBackground(drawabl);
                                    }
                                }).show();
                    } else {

                        // Removal has no undo and deletes whatever exercise sits at the current
                        // adapter position.
                        routineStore.deleteExercise(exercises.get(getAdapterPosition()));

                        favouriteButton.setTag("empty");

                        Drawable drawabl = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                        drawabl.setBounds(0, 0, 24, 24);

                        favouriteButton.setBackground(drawabl);
                    }

                    // Inverts the flag after either branch: an add from false leaves true, and a
                    // remove from a bound routine row (true) leaves false. The undo action runs
                    // later and sets false directly.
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
     * position is the holder's adapter position when the row was tapped; with no listener set, the
     * tap is dropped.
     */
    public interface ListClickListener {

        void onItemClick(View v, int position);
    }

}
