/*
 * Binds a list of Exercise objects to rows, each showing two texts from resource IDs, an image and
 * a button that adds the exercise to, or removes it from, an ExerciseDbHelper5 store. bindRow()
 * checks the store for each row and sets the button's icon and an "empty" or "filled" tag. The
 * button's click handler reads that tag to choose between insertExercise() and deleteExercise(),
 * then updates the tag and icon itself. After an insert, a Snackbar offers an action that deletes
 * the same exercise again. A tap elsewhere on the row goes to the OnItemClickListener as an
 * adapter position, if a listener is set.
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
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper5;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so the overridden callbacks work on the base ViewHolder
 * type and cast to RoutineViewHolder.
 */
@SuppressLint("NewApi")
public class RoutineAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Built once per adapter from the constructor's context and shared by isFavourite() and every
     * holder's button handler.
     */
    ExerciseDbHelper5 store;
    int selectedPosition = -1;
    public List<Exercise> items = new ArrayList<Exercise>();
    public ArrayList<Exercise> displayedItems = new ArrayList<>();
    /**
     * The list that rows are read from: getItemCount(), bindRow() and the click handlers all index
     * into it.
     */
    private List<Exercise> exercises;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener itemClickListener;

    public RoutineAdapter(Context context, List<Exercise> exercises) {
        this.exercises = exercises;
        this.context = context;
        this.store = new ExerciseDbHelper5(this.context);
        // The caller's list must be an ArrayList, or this cast throws ClassCastException. After
        // it, displayedItems and exercises refer to the same list object.
        this.displayedItems = (ArrayList<Exercise>) exercises;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    /**
     * Inflates list_row_mirutina without attaching it to parent, because RecyclerView attaches row
     * views itself.
     */
    public RoutineAdapter.RoutineViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        RoutineAdapter.RoutineViewHolder viewHolder = new RoutineAdapter.RoutineViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder() only ever returns RoutineViewHolder
        // instances.
        bindRow((RoutineAdapter.RoutineViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void bindRow(RoutineAdapter.RoutineViewHolder holder, int position) {
        Exercise exercise = exercises.get(position);
        // getWord() and getPartOfSpeech() are resource IDs, so setText(int) looks up their
        // strings.
        holder.wordText.setText(exercise.getWord());
        holder.partOfSpeechText.setText(exercise.getPartOfSpeech());
        // Glide loads the image resource ID into the row's ImageView, center-cropped to fill it.
        Glide.with(holder.itemView.getContext())
                .load(exercise.getImage())
                .centerCrop()
                .into(holder.image);
        // The tag set here decides what the next button press does. Setting it on every bind
        // matters because holders are recycled and would otherwise keep the previous row's tag.
        if (isFavourite(exercise)) {
            Drawable myIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            myIcon.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(myIcon);
            holder.favouriteButton.setTag("filled");
        } else {
            Drawable myIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            myIcon.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(myIcon);
            holder.favouriteButton.setTag("empty");
        }
    }

    /**
     * Returns true when any stored exercise has the same getWord() int, so two Exercise objects
     * with equal word IDs count as the same. A null or empty store list gives false. Each call
     * fetches the whole list with store.getExercises(), and bindRow() makes one call per bound
     * row.
     */
    public boolean isFavourite(Exercise exercise) {
        boolean favourite = false;

        ArrayList<Exercise> dbExercises = store.getExercises();
        if (dbExercises != null) {
            for (Exercise m : dbExercises) {
                if (m.getWord() == exercise.getWord()) {
                    favourite = true;
                    break;
                }
            }
            return favourite;
        } else {
            return false;
        }
    }

    public class RoutineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView wordText;
        TextView partOfSpeechText;
        ImageButton favouriteButton;
        ImageView image;

        /**
         * Flipped on every button press. Insertion needs tag "empty".
         */
        boolean toggled = false;

        public RoutineViewHolder(View itemView) {
            super(itemView);
            wordText = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechText = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            image = (ImageView) itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(this);
            favouriteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v) {

                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty")) {
                        // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) while the
                        // holder is not tied to data, and exercises.get(-1) would then throw.
                        final Exercise added = exercises.get(getAdapterPosition());
                        store.insertExercise(added);
                        favouriteButton.setTag("filled");
                        Drawable myIcon = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        myIcon.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(myIcon);
                        // The Snackbar action deletes the captured exercise rather than whatever
                        // now sits at this position, so it removes the right entry even if rows
                        // have shifted. It also puts the tag and icon back to "empty".
                        Snackbar
                                .make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        store.deleteExercise(added);
                                        favouriteButton.setTag("empty");
                                        Drawable myIcon2 = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                        myIcon2.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(myIcon2);
                                    }
                                }).show();
                    } else {
                        // Reached when the tag is "filled". Deletes the row's
                        // exercise.
                        store.deleteExercise(exercises.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable myIcon3 = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        myIcon3.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(myIcon3);
                    }
                    toggled = !toggled;

                }
            });
        }

        @Override
        public void onClick(View v) {
            // With no listener set, row taps do nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Implemented by whoever handles row taps; position is the adapter position at the moment of
     * the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
