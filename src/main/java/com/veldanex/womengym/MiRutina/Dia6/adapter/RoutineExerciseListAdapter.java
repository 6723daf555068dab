/*
 * Shows exercises as rows with two texts, an image and a button that puts the exercise into, or
 * takes it out of, the routine held in routineStore. RecyclerView inflates rows through
 * onCreateViewHolder and fills them through onBindViewHolder, where isInRoutine decides between
 * the delete icon and the add icon. Each holder's button then inserts or deletes through that same
 * store, and taps on the row go to the listener set with setItemClickListener.
 */
package com.veldanex.womengym.MiRutina.Dia6.adapter;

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
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper6;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineExerciseListAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    RoutineExerciseListAdapter.OnItemClickListener clickListener;
    public List<Exercise> exercises = new ArrayList<>();
    /**
     * A single store is created in the constructor and used by isInRoutine and by every holder's
     * button and undo handlers.
     */
    ExerciseDbHelper6 routineStore;
    int lastPosition = -1;
    public ArrayList<Exercise> exerciseList = new ArrayList<>();
    private List<Exercise> items;



    public RoutineExerciseListAdapter(Context context, List<Exercise> items) {
        this.items = items;
        this.context = context;
        this.routineStore = new ExerciseDbHelper6(this.context);
        // The cast needs items to be an ArrayList or a subclass; another List type throws
        // ClassCastException here.
        exerciseList = (ArrayList<Exercise>) items;
       }

    @Override
    public int getItemCount() {
        // Rows come straight from the caller's list, so the RecyclerView sees changes to it only
        // after the matching notify call.
        return items.size();
    }

    public RoutineExerciseListAdapter.ExerciseViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_row_mirutina, parent, false);
        return new RoutineExerciseListAdapter.ExerciseViewHolder(view);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public class ExerciseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView, partOfSpeechView;
        ImageView exerciseImage;
        ImageButton favouriteButton;
        boolean toggled = false;


        public ExerciseViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            exerciseImage = (ImageView) itemView.findViewById(R.id.imageView);

            itemView.setOnClickListener(this);

            // Example: a row bound as absent from the routine starts with tag "empty" and toggled
            // false, so one click inserts and leaves "filled" and true, and a second click deletes
            // and leaves "empty" and false.
            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // getTag() is non-null only after bindExerciseRow has set it, and an insert
                    // needs both the "empty" tag and toggled false.
                    if(favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !toggled) {
                        // Because this is captured as a final local, the undo deletes this
                        // exercise even if the holder shows another row by the time the Snackbar
                        // action is tapped.
                        final Exercise added = items.get(getAdapterPosition());
                        routineStore.insertExercise(added);
                        favouriteButton.setTag("filled");
                        Drawable drawableStar = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        drawableStar.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawableStar);
                        // The undo action deletes the exercise that was added, shows the add icon
                        // again and sets the tag back to "empty".
                        Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG).setAction(R.string.eliminar, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                routineStore.deleteExercise(added);
                                favouriteButton.setTag("empty");
                                toggled = false;
                                Drawable drawableStar = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                drawableStar.setBounds(0, 0, 24, 24);
                                favouriteButton.setBackground(drawableStar);
                            }
                        }).show();
                    }
                    else {
                        // This runs whenever the add test fails, so either a "filled" tag or a
                        // toggled value of true sends the click to a delete.
                        routineStore.deleteExercise(items.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable drawableStar = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        drawableStar.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawableStar);
                    }
                    // Flips on every button click; the bind sets it to match the row's tag.
                    toggled = !toggled;
                }
            });

        }

        /**
         * Without a listener from setItemClickListener, row taps do nothing; with one, it gets the
         * holder's current adapter position.
         */
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }

    }

    public void setItemClickListener(RoutineExerciseListAdapter.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Since holders are reused, each branch resets the background, the tag and toggled, so no row
     * keeps the state of the exercise it showed before.
     */
    public void bindExerciseRow(RoutineExerciseListAdapter.ExerciseViewHolder holder, int position) {

        Exercise exercise = items.get(position);
        holder.nameView.setText(exercise.getNameRes());
        holder.partOfSpeechView.setText(exercise.getPartOfSpeechRes());

        Glide.with(holder.itemView.getContext()).load(exercise.getImageRes()).centerCrop().into(holder.exerciseImage);

        if (isInRoutine(exercise)) {
            Drawable drawableStar = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            drawableStar.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawableStar);
            holder.favouriteButton.setTag("filled");
            holder.toggled = true;
        }
        else {
            Drawable drawableStar = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            drawableStar.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawableStar);
            holder.favouriteButton.setTag("empty");
            holder.toggled = false;
        }



    }

    /**
     * Scans the stored list and returns true at the first entry whose getNameRes() equals this
     * one's by ==, or false when the list is null or empty. Only the name resource is compared, so
     * exercises that share it count as the same.
     */
    public boolean isInRoutine(Exercise exercise) {
        ArrayList<Exercise> routineList = routineStore.getExercises();

        if (routineList != null) {
            for (Exercise ex : routineList) {
                if (ex.getNameRes() == exercise.getNameRes())
                    return true;
            }
        }

        return false;
    }

    /**
     * The cast is valid because onCreateViewHolder only creates this adapter's ExerciseViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindExerciseRow((RoutineExerciseListAdapter.ExerciseViewHolder) holder, position);
    }

}
