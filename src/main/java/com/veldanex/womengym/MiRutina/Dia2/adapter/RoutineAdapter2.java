/*
 * Shows a list of exercises as RecyclerView rows, each with a name, a description, an image and a
 * button that inserts the exercise into routineStore or deletes it. onCreateViewHolder inflates
 * list_row_mirutina into a RowHolder, which wires the row tap to the optional OnItemClickListener
 * and the button to the store. onBindViewHolder fills the row and uses isInRoutine to give the
 * button its icon and a tag of "filled" or "empty". The button's handler reads that tag to choose
 * delete or insert, then updates the tag and icon itself. An insert shows a snackbar whose action
 * deletes the same exercise again.
 */
package com.veldanex.womengym.MiRutina.Dia2.adapter;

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
import com.veldanex.womengym.R;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint({"NewApi"})
public class RoutineAdapter2 extends RecyclerView.Adapter {
    // Belongs to this adapter instance, so it lives only as long as the adapter.
    OnItemClickListener clickListener = null;
    public List<Exercise> cachedExercises = new ArrayList();
    public ArrayList<Exercise> exerciseList = new ArrayList();
    private List<Exercise> exercises;
    Context context;
    int lastPosition = -1;
    ExerciseDbHelper2 routineStore;

    // The list passed in must be an ArrayList at runtime, or the cast into exerciseList throws
    // ClassCastException. Both fields then refer to the caller's own list, so rows follow later
    // changes to it once RecyclerView is notified.
    public RoutineAdapter2(Context context, List<Exercise> exercises) {
        this.exercises = exercises;
        this.context = context;
        this.routineStore = new ExerciseDbHelper2(this.context);
        this.exerciseList = (ArrayList) exercises;
    }

    @Override
    public int getItemCount() {
        return this.exercises.size();
    }

    // The row is inflated with attachToRoot false because RecyclerView attaches it itself. The
    // view type i is not used, so every row shares one layout.
    public RowHolder createRowHolder(ViewGroup parent, int i) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because createRowHolder is the only source of holders for this adapter.
        bindRowHolder((RowHolder) holder, i);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void bindRowHolder(final RowHolder rowHolder, int i) {
        Exercise exercise = this.exercises.get(i);
        // Cleared on each bind so a recycled holder brings no flag over from the row it showed
        // before.
        rowHolder.pendingToggle = false;
        rowHolder.wordView.setText(exercise.getName());
        rowHolder.partOfSpeechView.setText(exercise.getDescription());
        Glide.with(rowHolder.itemView.getContext()).load(exercise.getImageResource()).centerCrop().into(rowHolder.exerciseImage);
        // isInRoutine fetches the whole stored routine, so every bind makes one store query.
        if (isInRoutine(exercise)) {
            Drawable d = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_delete, null);
            d.setBounds(0, 0, 24, 24);
            rowHolder.favouriteButton.setBackground(d);
            // The click handler reads this tag, and anything but "empty" makes the next tap
            // delete.
            rowHolder.favouriteButton.setTag("filled");
            return;
        }
        Drawable d = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_add, null);
        d.setBounds(0, 0, 24, 24);
        rowHolder.favouriteButton.setBackground(d);
        rowHolder.favouriteButton.setTag("empty");
    }

    // An exercise counts as part of the routine when a stored one has the same name.
    public boolean isInRoutine(Exercise exercise) {
        List cachedStoredExercises = this.routineStore.getExercises();
        // A null list from the store means no exercise is shown as added.
        if (cachedStoredExercises == null) {
            return false;
        }
        Iterator it = cachedStoredExercises.iterator();
        while (it.hasNext()) {
            if (((Exercise) it.next()).getName() == exercise.getName()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createRowHolder(parent, i);
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }


    // Looks up the row's views once per inflation and holds both click handlers. The button
    // handler reaches exercises and routineStore through RoutineAdapter2.this.
    public class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Only ever set to false, at bind and after each button click, so at click time it is
         * false and the tag alone picks the branch.
         */
        boolean pendingToggle = false;
        ImageButton favouriteButton;
        ImageView exerciseImage;
        TextView partOfSpeechView;
        TextView wordView;

        public RowHolder(View view) {
            super(view);
            this.wordView = (TextView) view.findViewById(R.id.txtView_Word);
            this.partOfSpeechView = (TextView) view.findViewById(R.id.txtView_PartOfSpeech);
            this.favouriteButton = (ImageButton) view.findViewById(R.id.imgButton_Favourite);
            this.exerciseImage = (ImageView) view.findViewById(R.id.imageView);
            view.setOnClickListener(this);
            // Adds the exercise to the stored routine or removes it; the snackbar action undoes an add.
            this.favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: a row bound as "filled" deletes, and a row tagged "empty" inserts
                    // because pendingToggle is false. The match on "empty" ignores case.
                    if (!RowHolder.this.favouriteButton.getTag().toString().equalsIgnoreCase("empty") || RowHolder.this.pendingToggle) {
                        // The exercise comes from the holder's current adapter position, so it
                        // matches the row even if items have shifted since the bind.
                        RoutineAdapter2.this.routineStore.deleteExercise(RoutineAdapter2.this.exercises.get(RowHolder.this.getAdapterPosition()));
                        RowHolder.this.favouriteButton.setTag("empty");
                        Drawable d = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        d.setBounds(0, 0, 24, 24);
                        RowHolder.this.favouriteButton.setBackground(d);
                    } else {
                        // Held as final so the undo action deletes this exact object, even if the
                        // holder has been rebound to another row by then.
                        final Exercise added = RoutineAdapter2.this.exercises.get(RowHolder.this.getAdapterPosition());
                        RoutineAdapter2.this.routineStore.insertExercise(added);
                        RowHolder.this.favouriteButton.setTag("filled");
                        Drawable d = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        d.setBounds(0, 0, 24, 24);
                        RowHolder.this.favouriteButton.setBackground(d);
                        // If the action is not tapped within the long snackbar duration, the
                        // insert stays.
                        Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG).setAction(R.string.eliminar, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The store, the icon and the tag change here.
                                RoutineAdapter2.this.routineStore.deleteExercise(added);
                                RowHolder.this.favouriteButton.setTag("empty");
                                Drawable d = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                                d.setBounds(0, 0, 24, 24);
                                RowHolder.this.favouriteButton.setBackground(d);
                            }
                        }).show();
                    }
                    // Cleared after either branch, and bindRowHolder resets it too.
                    RowHolder.this.pendingToggle = false;
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (RoutineAdapter2.this.clickListener != null) {
                // The position is passed unchecked. RecyclerView gives NO_POSITION (-1) when the
                // holder's position is not known, so a listener may receive -1.
                RoutineAdapter2.this.clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
