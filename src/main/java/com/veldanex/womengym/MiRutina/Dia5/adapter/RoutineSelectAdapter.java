/*
 * Binds a list of Exercise objects to rows of list_row_mirutina in a RecyclerView, showing each
 * exercise's word, part of speech and image, plus a button that adds it to or removes it from the
 * routine kept by ExerciseDbHelper5. onCreateViewHolder inflates a row and wires the row and
 * button listeners once per holder. onBindViewHolder then calls bindRow, which asks isFavourite
 * whether the exercise is already stored and sets the button's icon, tag and isToggled to match.
 * Button clicks write to the helper and swap the icon without a rebind, while taps elsewhere on
 * the row go to the optional SelectClickListener with the row's adapter position.
 */
package com.veldanex.womengym.MiRutina.Dia5.adapter;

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
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper5;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineSelectAdapter extends RecyclerView.Adapter {
    public List<Exercise> items = new ArrayList<>();

    int selectedIndex = -1;

    private List<Exercise> exerciseList;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    SelectClickListener clickListener;
    Context context;
    ExerciseDbHelper5 routineManager;

    public ArrayList<Exercise> exercises = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, so changes to it show up in getItemCount
     * and bindRow; the helper is created once here and shared by every holder of this adapter.
     */
    public RoutineSelectAdapter(Context context, List<Exercise> exerciseList) {
        this.exerciseList = exerciseList;
        this.context = context;
        routineManager = new ExerciseDbHelper5(this.context);
        // Raw cast: the passed list must be an ArrayList or construction throws
        // ClassCastException; exercises then refers to the same list object as exerciseList.
        exercises = (ArrayList) exerciseList;
    }

    @Override
    public int getItemCount() {
        // The count comes from exerciseList, the same list that bindRow and the button handler
        // index into.
        return exerciseList.size();
    }

    public SelectViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        return new SelectViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever builds SelectViewHolder instances.
        bindRow((SelectViewHolder) viewHolder, position);
    }

    /**
     * Passing null is allowed; row taps are then ignored by the holder's onClick.
     */
    public void setOnItemClickListener(SelectClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Looks up the row's views and installs its click handlers once; bindRow later refills the
     * same views each time the holder is reused for another position.
     */
    public class SelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Flips on every button click; the bind sets it to match the row's tag.
         */
        boolean isToggled = false;
        TextView wordView;
        TextView partOfSpeechView;
        ImageButton favouriteButton;
        ImageView exerciseImage;

        public SelectViewHolder(View view) {
            super(view);

            wordView = (TextView) view.findViewById(R.id.txtView_Word);
            partOfSpeechView = (TextView) view.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) view.findViewById(R.id.imgButton_Favourite);
            exerciseImage = (ImageView) view.findViewById(R.id.imageView);

            view.setOnClickListener(this);

            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Adds only when the tag reads empty and isToggled is false. Trace: a row
                    // bound as stored has tag filled and isToggled true, so a click takes the else
                    // branch and removes it, then the flip below leaves isToggled false; the next
                    // click sees empty and false, inserts, and the flip sets it back to true.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !isToggled) {
                        // getAdapterPosition gives the holder's index at click time, not the one
                        // it was bound with; added is final so the Snackbar action below deletes
                        // this same exercise.
                        final Exercise added = exerciseList.get(getAdapterPosition());
                        routineManager.insertExercise(added);
                        favouriteButton.setTag("filled");
                        Drawable ic = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        ic.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(ic);

                        // Offers a one-tap undo for the insert; its action reverts the database
                        // row, the tag, isToggled and the icon together.
                        Snackbar snackbar = Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG).setAction(R.string.eliminar, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                routineManager.deleteExercise(added);
                                favouriteButton.setTag("empty");
                                // Set directly rather than flipped, because the flip at the end of
                                // the outer click has already made isToggled true; after undo the
                                // row is empty and false, so the next click adds again.
                                isToggled = false;
                                Drawable ic = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                ic.setBounds(0, 0, 24, 24);
                                favouriteButton.setBackground(ic);
                            }
                        });
                        snackbar.show();
                    } else {
                        // Reached when the tag is filled; removes the exercise at the holder's
                        // current position, with no Snackbar for removals.
                        routineManager.deleteExercise(exerciseList.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable ic = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        ic.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(ic);
                    }
                    // Runs after either branch, so isToggled ends true after an add and false
                    // after a remove.
                    isToggled = !isToggled;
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

    public interface SelectClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Runs on every bind, including when a recycled holder moves to another exercise, so it sets
     * text, image, icon, tag and isToggled each time; leaving any out would carry the previous
     * row's state onto this one.
     */
    public void bindRow(SelectViewHolder holder, int position) {
        Exercise exercise = exerciseList.get(position);
        holder.wordView.setText(exercise.getWord());
        holder.partOfSpeechView.setText(exercise.getPartOfSpeech());
        // Glide loads the exercise's image resource id into the row's ImageView, cropped to fill
        // it.
        Glide.with(holder.itemView.getContext())
                .load(exercise.getImageResId())
                .centerCrop()
                .into(holder.exerciseImage);

        // The button state is read from the stored routine, not from the holder, so an exercise
        // inserted earlier still shows the delete icon after a rebind.
        if (isFavourite(exercise)) {
            Drawable ic = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            ic.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(ic);
            holder.favouriteButton.setTag("filled");
            holder.isToggled = true;
        }
        else {
            Drawable ic = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            ic.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(ic);
            holder.favouriteButton.setTag("empty");
            holder.isToggled = false;
        }
    }

    /**
     * Fetches the stored exercises from the helper on every call, so each bind reads the current
     * routine. Returns true at the first stored exercise whose getWord() is == to this exercise's,
     * and false when the helper returns null or an empty list.
     */
    public boolean isFavourite(Exercise exercise) {
        ArrayList<Exercise> exercises = routineManager.getExercises();
        if (exercises != null) {
            for (Exercise object : exercises) {
                if (object.getWord() == exercise.getWord()) {
                    return true;
                }
            }
        }
        return false;
    }
}
