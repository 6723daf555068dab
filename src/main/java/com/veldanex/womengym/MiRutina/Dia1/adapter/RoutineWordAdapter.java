package com.veldanex.womengym.MiRutina.Dia1.adapter;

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
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom adapter with custom row layout.
 */

@SuppressLint("NewApi")
public class RoutineWordAdapter extends RecyclerView.Adapter {

    public List<Exercise> exercises = new ArrayList<>();

    Context context;
    int lastPosition = -1;
    /**
     * Interface used to respond to click events on the views of the RecyclerView.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public ArrayList<Exercise> cachedItems= new ArrayList<>();

    /**
     * Holds the views of a single row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView wordView;
        TextView partOfSpeechView;
        ImageButton favouriteButton;
        /**
         * Flips on every button click; the bind sets it to match the row's tag.
         */
        boolean toggled = false;
        ImageView thumbnailView;


        public ViewHolder(View itemView) {
            super(itemView);
            wordView = (TextView)itemView.findViewById(R.id.txtView_Word);
            partOfSpeechView = (TextView)itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton)itemView.findViewById(R.id.imgButton_Favourite);
            thumbnailView = (ImageView) itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(this);
            // Reads the tag that bindRow sets, so a bind must come before the first click. The add
            // branch runs only when the tag is "empty" and toggled is false; otherwise the
            // exercise is removed.
            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    // If the ImageButton's tag is "empty", and the exercise wasn't recently toggled...
                    

                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && toggled == false) {
                        // Add the exercise to the routine
                        final Exercise addedExercise = items.get(ViewHolder.this.getAdapterPosition());
                        routineRepository.insertExercise(addedExercise);
                        // Set the ImageButton's tag to "filled"
                        favouriteButton.setTag("filled");
                        Drawable drawable = ResourcesCompat.getDrawable(
                                view.getResources(),
                                R.drawable.ic_delete,
                                null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);
                        // Show a Snackbar displaying a message and an undo option
                        Snackbar.make(view, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    // Undo removes the exercise and restores the add icon and
                                    // the "empty" tag, so the next click takes the add branch.
                                    @Override
                                    public void onClick(View view) {
                                        // Remove the exercise from the routine again
                                        routineRepository.deleteExercise(addedExercise);
                                        favouriteButton.setTag("empty");
                                        toggled = false;
                                        Drawable drawable = ResourcesCompat.getDrawable(
                                                view.getResources(),
                                                R.drawable.ic_add,
                                                null);
                                        drawable.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(drawable);
                                    }
                                })
                                .show();
                    } else {

                        // Remove the exercise from the routine and set the ImageButton's tag to "empty"
                        routineRepository.deleteExercise(items.get(ViewHolder.this.getAdapterPosition()));
                        // Resetting to "empty" lets the add branch run on a later click once
                        // toggled is back to false.
                        favouriteButton.setTag("empty");
                        Drawable drawable = ResourcesCompat.getDrawable(
                                view.getResources(),
                                R.drawable.ic_add,
                                null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);
                    }
                    // Toggle this boolean
                    toggled = !toggled;
                }
            });

        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    private List<Exercise> items;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener itemClickListener;
    ExerciseDbHelper routineRepository;

    /**
     * Constructor
     * @param context The current context.
     * @param items The items to display in a list.
     */
    public RoutineWordAdapter(Context context, List<Exercise> items) {
        // Kept by reference, so later changes to the caller's list show up in the rows and in the
        // count from getItemCount().
        this.items = items;
        this.context = context;
        routineRepository = new ExerciseDbHelper (this.context);
        // Requires items to be an ArrayList, or the constructor throws ClassCastException.
        // cachedItems then names the same list, not a copy.
        cachedItems = (ArrayList<Exercise>) items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Associate a listener with click events on the views of the RecyclerView.
     * @param onItemClickListener The item click listener to associate with this adapter.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
    public ViewHolder createRow(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so layout params are resolved against it.
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_row_mirutina, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because every holder is created by createRow through b.
        bindRow((ViewHolder) holder, position);
    }

    /**
     * Replace the contents of the view.
     *
     * @param holder The ViewHolder of the RecyclerView.
     * @param position The position of the RecyclerView.
     */
    public void bindRow(ViewHolder holder, int position) {

        // Get the current exercise from the list
        final Exercise currentWord = items.get(position);
        // Set the TextViews to display the name and description
        holder.wordView.setText(currentWord.getName());
        holder.partOfSpeechView.setText(currentWord.getDescription());

        Glide.with(holder.itemView.getContext())
                .load(currentWord.getImageResource())
                .centerCrop()
                .into(holder.thumbnailView);
        // Check whether the exercise is already in the routine
        // Then set the ImageButton appropriately
        if (isInRoutine(currentWord)) {
            // Icon and tag are set together: ic_delete with "filled", ic_add with "empty". The
            // click handler chooses add or remove from the tag alone.
            Drawable drawable = ResourcesCompat.getDrawable(
                    context.getResources(),
                    R.drawable.ic_delete,
                    null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);
            holder.favouriteButton.setTag("filled");
            holder.toggled = true;
        } else {
            Drawable drawable = ResourcesCompat.getDrawable(
                    context.getResources(),
                    R.drawable.ic_add,
                    null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);
            holder.favouriteButton.setTag("empty");
            holder.toggled = false;
        }
    }

    /**
     * Check whether the exercise has been saved in the routine.
     * @param exercise The exercise that is being checked.
     * @return A boolean - true, if the exercise is in the routine.
     */

    public boolean isInRoutine(Exercise exercise) {
        // Reads the whole saved routine on every call, once per bound row. A null result counts as
        // not saved.
        ArrayList<Exercise> exercises = routineRepository.getExercises();
        if (exercises != null) {
            for (Exercise ex : exercises) {
                if (ex.getName() == exercise.getName())
                    return true;
            }
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses list_row_mirutina and the same ViewHolder.
        return createRow(parent, viewType);
    }
}
