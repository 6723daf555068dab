/*
 * Shows a list of exercises in a RecyclerView whose rows carry a button that adds the exercise to,
 * or removes it from, a store opened through ExerciseDbHelper4. bindExercise sets the button's
 * drawable, its "filled" or "empty" tag, and the holder's toggled flag, all from isInRoutine. The
 * button listener inserts only when the tag is "empty" and toggled is false, and otherwise
 * deletes. The undo action and the flip at the end of each press keep the tag and the flag in
 * step. Row taps go to an optional OnItemClickListener along with the adapter position.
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
import com.veldanex.womengym.R;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper4;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineExerciseAdapterC extends RecyclerView.Adapter {
    public List<Exercise> exercises = new ArrayList<>();
    OnItemClickListener itemClickListener;
    int selectedPosition = -1;
    public ArrayList<Exercise> exerciseList = new ArrayList<Exercise>();
    /**
     * One store per adapter, opened in the constructor and shared by all holders.
     */
    ExerciseDbHelper4 routineStore;
    private List<Exercise> routineExercises;
    Context context;

    /**
     * exerciseResult must be an ArrayList at runtime, or the cast below throws ClassCastException.
     */
    public RoutineExerciseAdapterC(Context context, List<Exercise> exerciseResult) {
        this.routineExercises = exerciseResult;
        this.context = context;
        routineStore = new ExerciseDbHelper4(this.context);
        exerciseList = (ArrayList<Exercise>) exerciseResult;
    }

    @Override
    public int getItemCount() {
        return routineExercises.size();
    }

    public ExerciseViewHolder createHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches the row itself, so it is inflated with attachToRoot false but with
        // the parent's layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_mirutina, parent, false);
        return new ExerciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast matches because onCreateViewHolder only returns ExerciseViewHolder.
        bindExercise((ExerciseViewHolder) holder, position);
    }

    public void bindExercise(ExerciseViewHolder holder, int position) {
        Exercise exercise = routineExercises.get(position);
        holder.wordText.setText(exercise.getName());
        holder.partOfSpeechText.setText(exercise.getDescription());
        Glide.with(holder.itemView.getContext()).load(exercise.getImageResource()).centerCrop().into(holder.exerciseImage);

        // The store is queried per bind, and the tag and toggled are both reset from the result,
        // so a recycled holder carries no state from its old row.
        if (isInRoutine(exercise)) {
            Drawable imgd = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            imgd.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(imgd);
            holder.favouriteButton.setTag("filled");
            holder.toggled = true;
        } else {
            Drawable imgd = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            imgd.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(imgd);
            holder.favouriteButton.setTag("empty");
            holder.toggled = false;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ExerciseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        boolean toggled = false;
        TextView wordText, partOfSpeechText;
        ImageButton favouriteButton;
        ImageView exerciseImage;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            wordText = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechText = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            exerciseImage = (ImageView) itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(this);
            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Insert needs both conditions. For a row not in the routine (tag "empty",
                    // toggled false), a press inserts and the flip below makes toggled true. Undo
                    // then sets the tag back to "empty" and toggled to false, so the next press
                    // inserts again.
                    if ((favouriteButton.getTag().toString().equalsIgnoreCase("empty")) && (toggled == false)) {
                        // The position is read at press time, so it names the row the holder shows
                        // now.
                        final Exercise added = routineExercises.get(getAdapterPosition());
                        routineStore.insertExercise(added);
                        favouriteButton.setTag("filled");
                        Drawable imgd = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_delete, null);
                        imgd.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(imgd);
                        Snackbar snackbar = Snackbar.make(view, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    // The action deletes the exercise captured when it was added.
                                    @Override
                                    public void onClick(View view) {
                                        // Call undo on the db

                                        routineStore.deleteExercise(added);

                                        Drawable imgd = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                        imgd.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(imgd);
                                        favouriteButton.setTag("empty");
                                        // Undo runs after the press has finished, so the flip
                                        // below does not undo this reset.
                                        toggled = false;
                                    }
                                });

                        snackbar.show();
                    } else {
                        // Reached from "filled" with toggled true. After the delete, the flip
                        // below makes toggled false, which matches the "empty" tag set here.
                        routineStore.deleteExercise(routineExercises.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable imgd = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                        imgd.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(imgd);
                    }
                    toggled = !toggled;
                }
            });
        }

        @Override
        public void onClick(View view) {
            // The listener is optional; with none set, row taps do nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Fetches the store's whole list each call; a null list counts as not in the routine, and the
     * scan stops at the first match.
     */
    public boolean isInRoutine(Exercise exercise) {
        ArrayList<Exercise> exercises = routineStore.getExercises();
        if (exercises != null) {
            for (Exercise item : exercises) {
                if (item.getName() == exercise.getName()) {
                    return true;
                }
            }
        }

        return false;
    }
}
