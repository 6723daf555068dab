/*
 * Lists Exercise items in rows with a title, a subtitle, a Glide image and a button that saves the
 * exercise to or removes it from an ExerciseDbHelper4 store, with the same logic as
 * ExerciseAdapter but its own RoutineViewHolder and RoutineItemClickListener types. bindHolder
 * checks the store for a saved exercise with the same title resource and sets the button icon, its
 * "empty"/"filled" tag and the holder's toggled flag accordingly. The button listener then inserts
 * or deletes and updates that state, offering a Snackbar action to delete a fresh insert. Row taps
 * are forwarded with their adapter position when a listener is set.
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
import java.util.List;

@SuppressLint("NewApi")
public class RoutineExerciseAdapter extends RecyclerView.Adapter {


    /**
     * Shares the caller's list object, so the rows always follow whatever that list holds when the
     * adapter is bound or counted.
     */
    private List<Exercise> exercises;
    public List<Exercise> items = new ArrayList<>();
    int selectedPosition = -1;
    /**
     * Separate from ExerciseAdapter's field. Each instance of this class holds its own
     * listener, and the latest setter call replaces it.
     */
    RoutineItemClickListener clickListener;

    public ArrayList<Exercise> exerciseList = new ArrayList<>();

    Context context;
    /**
     * One store per adapter, created from the constructor's context and read again on every bind.
     */
    ExerciseDbHelper4 routineStore;



    /**
     * The cast for exerciseList requires data to be an ArrayList; a different List implementation
     * throws ClassCastException at construction.
     */
    public RoutineExerciseAdapter(Context context, List<Exercise> data) {

        this.exercises = data;
        this.context = context;
        routineStore = new ExerciseDbHelper4(this.context);
        exerciseList = (ArrayList<Exercise>) data;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    /**
     * viewType is not used, because every row is inflated from list_row_mirutina.
     */
    public RoutineViewHolder createHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);

        return new RoutineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Only RoutineViewHolder instances come from createHolder, so this cast does not fail.
        bindHolder((RoutineViewHolder) holder, position);
    }

    public interface RoutineItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public void setOnItemClickListener(RoutineItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Each holder keeps its own toggled flag next to the button tag; the two describe whether the
     * exercise currently shown is saved.
     */
    public class RoutineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView wordText;
        TextView partOfSpeechText;
        ImageButton favouriteButton;
        ImageView exerciseImage;

        boolean toggled = false;

        public RoutineViewHolder(View itemView) {
            super(itemView);

            wordText = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechText = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            exerciseImage = (ImageView) itemView.findViewById(R.id.imageView);

            itemView.setOnClickListener(this);
            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Both tests must pass to insert: tag "empty" and toggled false. A bound saved
                    // row has tag "filled" and toggled true, so its tap deletes instead.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !toggled) {

                        // Final capture lets the Snackbar action delete this exact exercise,
                        // whatever the holder shows when the action is tapped.
                        final Exercise added = exercises.get(getAdapterPosition());
                        routineStore.insertExercise(added);

                        favouriteButton.setTag("filled");
                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_delete, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);

                        // Undo restores the add icon and resets the tag to "empty", so the next
                        // tap inserts again.
                        Snackbar.make(view, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        routineStore.deleteExercise(added);
                                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                                        drawable.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(drawable);
                                        favouriteButton.setTag("empty");
                                        toggled = false;

                                    }
                                }).show();

                    } else {


                        // Removes the exercise now at this position and shows the add icon;
                        // toggled then flips from true to false to agree with the "empty" tag.
                        routineStore.deleteExercise(exercises.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);

                    }

                    // Per holder, and set from the store when the holder is rebound to a
                    // different exercise.
                    toggled = !toggled;
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped while no listener has been set.
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }


    }


    /**
     * Queries the store each time, so a holder reused from another row gets the saved state of the
     * exercise it now shows.
     */
    public void bindHolder(RoutineViewHolder holder, final int position) {
        Exercise word = exercises.get(position);
        // Both values are string resource ids, resolved by setText(int).
        holder.wordText.setText(word.getWord());
        holder.partOfSpeechText.setText(word.getPartOfSpeech());

        Glide.with(holder.itemView.getContext())
                .load(word.getImage())
                .centerCrop()
                .into(holder.exerciseImage);

        if (isFavourite(word)) {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);
            holder.favouriteButton.setTag("filled");
            holder.toggled = true;
        } else {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);
            holder.favouriteButton.setTag("empty");
            holder.toggled = false;
        }
    }

    /**
     * Fetches all saved exercises on each call and matches by getWord resource id only; with
     * R.string.Biceps5 saved, any row titled by that id returns true. A null list from the store
     * returns false.
     */
    public boolean isFavourite(Exercise word) {
        ArrayList<Exercise> list = routineStore.getExercises();
        if (list != null) {
            for (Exercise exercise1 : list) {
                if (exercise1.getWord() == word.getWord()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Hands off to createHolder, so bindHolder always receives a RoutineViewHolder.
        return createHolder(parent, viewType);
    }

}
