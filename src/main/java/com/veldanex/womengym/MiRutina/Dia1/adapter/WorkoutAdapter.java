/*
 * Fills list_row_mirutina rows with an exercise's name, muscle title and image, and lets each row
 * be toggled in or out of the ExerciseDbHelper store from its button. Binding looks the exercise
 * up by word id among the stored exercises and sets the icon, the tag and the holder flag from
 * that result. A button tap reads the tag and the flag to decide whether to insert the exercise
 * and offer removal in a Snackbar, or to delete it. Row taps outside the button are forwarded to
 * the WorkoutItemClickListener along with the adapter position.
 */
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

@SuppressLint("NewApi")
public class WorkoutAdapter extends RecyclerView.Adapter {

    public List<Exercise> items = new ArrayList<>();
    /**
     * Reassigned in the constructor to the very list passed in, so it aliases exerciseList rather
     * than holding a separate copy.
     */
    public ArrayList<Exercise> visibleExercises = new ArrayList<>();
    ExerciseDbHelper repository;
    Context context;
    int selectedPosition = -1;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    WorkoutItemClickListener clickListener;
    private List<Exercise> exerciseList;

    /**
     * Needs an ArrayList at runtime because of the cast below; any other List implementation
     * throws ClassCastException during construction.
     */
    public WorkoutAdapter(Context context, List<Exercise> exerciseList) {
        this.exerciseList = exerciseList;
        this.context = context;
        // The helper is created with the adapter's Context and is shared by binding and by every
        // holder's button handler.
        repository = new ExerciseDbHelper(this.context);
        visibleExercises = (ArrayList<Exercise>) exerciseList;
    }

    @Override
    public int getItemCount() {
        return exerciseList.size();
    }

    @Override
    public WorkoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout and holder.
        return createRowHolder(parent, viewType);
    }

    public WorkoutViewHolder createRowHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        return new WorkoutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRow((WorkoutViewHolder) holder, position);
    }

    public void setOnItemClickListener(WorkoutItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Returns true as soon as a stored exercise has the same getWord() id, and an empty or null
     * stored list gives false. Only the word id is compared, so other fields such as reps or notes
     * play no part in the match.
     */
    public boolean isFavourite(Exercise exercise) {
        ArrayList<Exercise> savedWords = repository.getExercises();
        if (savedWords != null) {
            for (Exercise word : savedWords) {
                if (word.getWord() == exercise.getWord())
                    return true;
            }
            return false;
        }
        return false;
    }

    public void bindRow(WorkoutViewHolder vh, int position) {

        // Holders are recycled, so every field below is set on each bind rather than once in the
        // holder constructor.
        Exercise exercise = exerciseList.get(position);

        vh.wordText.setText(exercise.getWord());
        vh.partOfSpeechText.setText(exercise.getMuscle());

        // Glide loads the drawable resource id from getImage() and center-crops it into the image
        // view, tied to the row view's context.
        Glide.with(vh.itemView.getContext())
                .load(exercise.getImage())
                .centerCrop()
                .into(vh.exerciseImage);

        // There is one database query per bind, so scrolling a long list repeats it for each row
        // that comes into view.
        if (isFavourite(exercise)) {
            Drawable deleteDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            deleteDrawable.setBounds(0, 0, 24, 24);
            vh.favouriteButton.setBackground(deleteDrawable);
            vh.favouriteButton.setTag("filled");
            vh.favourited = true;
        } else {
            Drawable addDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            addDrawable.setBounds(0, 0, 24, 24);
            vh.favouriteButton.setBackground(addDrawable);
            vh.favouriteButton.setTag("empty");
            vh.favourited = false;
        }
    }


    public interface WorkoutItemClickListener {
        /**
         * Called with the tapped row view and its adapter position.
         */
        void onItemClick(View view, int position);
    }

    public class WorkoutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView wordText;
        TextView partOfSpeechText;
        ImageView exerciseImage;
        ImageButton favouriteButton;
        /**
         * Flips on every button click; the bind sets it to match the row's tag.
         */
        boolean favourited = false;

        public WorkoutViewHolder(View view) {
            super(view);

            wordText = view.findViewById(R.id.txtView_Word);
            partOfSpeechText = view.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = view.findViewById(R.id.imgButton_Favourite);
            exerciseImage = view.findViewById(R.id.imageView);

            // Row taps go through onClick below; the button's own listener keeps button taps from
            // reaching it.
            view.setOnClickListener(this);
            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both conditions must hold to add. For a row bound as saved, the tag is
                    // "filled" and the flag true, so a tap deletes and resets the tag and icon.
                    // The flip below then leaves the flag false, ready for the add branch.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !favourited) {
                        final Exercise added = exerciseList.get(getAdapterPosition());
                        repository.insertExercise(added);
                        favouriteButton.setTag("filled");
                        Drawable deleteDrawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        deleteDrawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(deleteDrawable);
                        // The action deletes the exercise that was added, even after the
                        // holder shows another row.
                        Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        repository.deleteExercise(added);
                                        favouriteButton.setTag("empty");
                                        favourited = false;
                                        Drawable addDrawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                                        addDrawable.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(addDrawable);
                                    }
                                }).show();
                    } else {
                        // The exercise is looked up again by the current adapter position, not
                        // captured, so this deletes whatever row the holder shows at tap time.
                        repository.deleteExercise(exerciseList.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable addDrawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        addDrawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(addDrawable);
                    }
                    // Runs after both branches: in the add branch it turns false into true, and in
                    // the delete branch true into false.
                    favourited = !favourited;
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Taps that arrive before setOnItemClickListener has been called are dropped by the
            // null check.
            if (clickListener != null) clickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
