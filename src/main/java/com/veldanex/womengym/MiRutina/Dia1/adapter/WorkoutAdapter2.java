/*
 * Presents exercises as rows with name, description, thumbnail and a button for adding the
 * exercise to the routine in ExerciseDbHelper or removing it. Each bind asks the store whether the
 * exercise is saved and sets the button icon, its tag and the holder's favouriteToggled flag to
 * agree. The button's click handler picks insert or delete from the tag and flag. After either
 * action, the flag is set again from the new tag. An insert shows a snackbar whose action deletes
 * the exercise and puts the row back to the add state. Other taps on the row go to the optional
 * OnItemClickListener.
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
public class WorkoutAdapter2 extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied; the count, binds and click handlers all read it.
     */
    private List<Exercise> exercises;
    public List<Exercise> allItems = new ArrayList<>();


    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener itemClickListener;
    int selectedPosition = -1;
    /**
     * The constructor sets this to the same object as exercises.
     */
    public ArrayList<Exercise> itemList = new ArrayList<>();
    Context context;
    /**
     * Queried in bindRow and written by both button handlers.
     */
    ExerciseDbHelper routineStore;

    /**
     * The list must be an ArrayList at run time or the cast throws ClassCastException; null only
     * fails at getItemCount.
     */
    public WorkoutAdapter2(Context context, List<Exercise> exercises) {
        this.exercises = exercises;
        this.context = context;
        this.routineStore = new ExerciseDbHelper(this.context);
        this.itemList = (ArrayList)exercises;
    }

    @Override
    public int getItemCount() {
        // Reads the list's live size, so list edits need a notify call.
        return exercises.size();
    }

    public RowHolder createRowHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; viewType does not change
        // the layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);

        return new RowHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RowHolder is the only holder type, so this cast holds.
        bindRow((RowHolder)holder, position);
    }

    /**
     * The position can be RecyclerView.NO_POSITION (-1) for a row leaving the adapter.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * A new call replaces the old listener; null turns row clicks off.
     */
    public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holders are reused, so this resets text, image, icon, tag and flag each time.
     */
    public void bindRow(RowHolder rHolder, int pos) {
        Exercise exercise = exercises.get(pos);
        rHolder.wordView.setText(exercise.getName());
        rHolder.partOfSpeechView.setText(exercise.getDescription());

        // Asynchronous load center-cropped into thumbView; a reused view's earlier request is
        // replaced.
        Glide.with(rHolder.itemView.getContext())
                .load(exercise.getImageRes())
                .centerCrop()
                .into(rHolder.thumbView);

        // The button tag records whether the exercise is already in the routine
        if (isFavourite(exercise)) {
            Drawable favouriteIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            favouriteIcon.setBounds(0, 0, 24, 24);
            rHolder.favouriteButton.setBackground(favouriteIcon);
            rHolder.favouriteButton.setTag("filled");
            // Flag and tag now agree, as the add test in the click handler expects.
            rHolder.favouriteToggled = true;
        }
        else {
            Drawable favouriteIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            favouriteIcon.setBounds(0, 0, 24, 24);
            rHolder.favouriteButton.setBackground(favouriteIcon);
            rHolder.favouriteButton.setTag("empty");
            rHolder.favouriteToggled = false;
        }
    }

    /**
     * Pulls the full saved list on each call and returns at the first entry passing the name test;
     * a null list means not saved.
     */
    public boolean isFavourite(Exercise exercise) {
        ArrayList<Exercise> exerciseList = routineStore.getExercises();

        if (exerciseList != null) {
            for (Exercise temp : exerciseList) {
                if (temp.getName() == exercise.getName()) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets a RowHolder, which onBindViewHolder's cast needs.
        return createRowHolder(parent, viewType);
    }

    /**
     * Inner class giving each row access to the adapter's list, store and listener.
     */
    public class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView wordView;
        TextView partOfSpeechView;
        ImageButton favouriteButton;
        /**
         * Flips on every button click; the bind sets it to match the row's tag.
         */
        boolean favouriteToggled = false;
        ImageView thumbView;

        public RowHolder(final View view) {
            super(view);


            wordView = (TextView)view.findViewById(R.id.txtView_Word);
            partOfSpeechView = (TextView)view.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) view.findViewById(R.id.imgButton_Favourite);
            thumbView = (ImageView)view.findViewById(R.id.imageView);

            // Taps on the row body go to onClick below.
            view.setOnClickListener(this);

            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Adds only for tag "empty" with the flag false; otherwise deletes. Example:
                    // an unsaved row bound as "empty"/false adds on the first click, after which
                    // the tag is "filled" and the flag true; the next click deletes and both
                    // return to "empty"/false.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !favouriteToggled) {
                        // Kept final so the snackbar action deletes this same object.
                        final Exercise exercise = exercises.get(getAdapterPosition());
                        routineStore.insertExercise(exercise);
                        favouriteButton.setTag("filled");

                        Drawable favouriteIcon = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        favouriteIcon.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(favouriteIcon);

                        Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Runs only when the action is tapped; it sets the flag
                                        // false itself because the handler's own update ran
                                        // earlier.
                                        routineStore.deleteExercise(exercise);
                                        favouriteButton.setTag("empty");
                                        favouriteToggled = false;

                                        Drawable favouriteIcon = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                        favouriteIcon.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(favouriteIcon);
                                    }
                                })
                                .show();

                    }
                    else {
                        // The exercise is fetched by the holder's adapter position at click time.
                        routineStore.deleteExercise(exercises.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");

                        Drawable favouriteIcon = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        favouriteIcon.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(favouriteIcon);
                    }
                    // Derives the flag from the tag just set, so both branches end with tag and
                    // flag agreeing: "filled" gives true, "empty" gives false.
                    favouriteToggled = favouriteButton.getTag().toString().equalsIgnoreCase("filled");

                }
            });
        }

        @Override
        public void onClick(final View v) {
            if(WorkoutAdapter2.this.itemClickListener != null) {
                // No listener means the click is ignored.
                itemClickListener.onItemClick(v, this.getAdapterPosition());
            }
        }
    }
}
