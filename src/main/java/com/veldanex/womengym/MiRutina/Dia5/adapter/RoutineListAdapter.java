/*
 * Binds rows and handles the add/remove button just as RoutineAdapter does, over its own list and
 * its own ExerciseDbHelper5 store. Each holder also keeps a toggled flag that shadows the button
 * tag. bindRow() sets the tag and toggled together from isFavourite(). The button handler inserts
 * only when the tag is "empty" and toggled is false, and deletes in every other case. Each press
 * flips toggled, and the Snackbar's delete action resets it to false so the tag and the flag agree
 * again.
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
 * Raw RecyclerView.Adapter, so the overridden callbacks cast the base ViewHolder to
 * RoutineListViewHolder.
 */
@SuppressLint("NewApi")
public class RoutineListAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * One store per adapter, used by isFavourite() and every holder's button handler.
     */
    ExerciseDbHelper5 store;
    int selectedPosition = -1;
    public List<Exercise> items = new ArrayList<Exercise>();
    public ArrayList<Exercise> displayedItems = new ArrayList<>();
    private List<Exercise> exercises;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    ItemClickListener itemClickListener;

    public RoutineListAdapter(Context context, List<Exercise> exercises) {
        this.exercises = exercises;
        this.context = context;
        this.store = new ExerciseDbHelper5(this.context);
        // Requires the caller's list to be an ArrayList, or the cast throws ClassCastException.
        // displayedItems then refers to the same object as exercises.
        this.displayedItems = (ArrayList<Exercise>) exercises;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    public RoutineListAdapter.RoutineListViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        RoutineListAdapter.RoutineListViewHolder viewHolder = new RoutineListAdapter.RoutineListViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe cast: onCreateViewHolder() only returns RoutineListViewHolder instances.
        bindRow((RoutineListAdapter.RoutineListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void bindRow(RoutineListAdapter.RoutineListViewHolder holder, int position) {
        Exercise exercise = exercises.get(position);
        // Both getters return resource IDs, which setText(int) resolves to strings.
        holder.wordText.setText(exercise.getWord());
        holder.partOfSpeechText.setText(exercise.getPartOfSpeech());
        Glide.with(holder.itemView.getContext())
                .load(exercise.getImage())
                .centerCrop()
                .into(holder.image);
        // The tag and toggled are set as a pair. Resetting toggled matters because a recycled
        // holder would otherwise keep the flag of the row it last showed, and a press on an
        // unsaved row would then go to the delete branch.
        if (isFavourite(exercise)) {
            Drawable myIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            myIcon.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(myIcon);
            holder.favouriteButton.setTag("filled");
            holder.toggled = true;
        } else {
            Drawable myIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            myIcon.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(myIcon);
            holder.favouriteButton.setTag("empty");
            holder.toggled = false;
        }
    }

    /**
     * True only if some stored exercise has an equal getWord() int. A null or empty store list
     * yields false. bindRow() calls this once per bound row, and each call fetches the full list.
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

    public class RoutineListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView wordText;
        TextView partOfSpeechText;
        ImageButton favouriteButton;
        ImageView image;

        /**
         * Tracks the tag: true alongside "filled", false alongside "empty". For example, an
         * unsaved row binds as "empty"/false; one press inserts and leaves "filled"/true, and a
         * second press deletes and leaves "empty"/false.
         */
        boolean toggled = false;

        public RoutineListViewHolder(View itemView) {
            super(itemView);
            wordText = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechText = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            image = (ImageView) itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(this);
            favouriteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v) {

                    // An insert needs both conditions to hold. If the tag and the flag ever
                    // disagree, the press falls through to the delete branch.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !toggled) {
                        // getAdapterPosition() can return RecyclerView.NO_POSITION (-1), in which
                        // case get() throws.
                        final Exercise added = exercises.get(getAdapterPosition());
                        store.insertExercise(added);
                        favouriteButton.setTag("filled");
                        Drawable myIcon = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        myIcon.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(myIcon);
                        // The Snackbar action deletes the captured exercise rather than the
                        // current occupant of this position, so shifted rows do not change what it
                        // removes.
                        Snackbar
                                .make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        store.deleteExercise(added);
                                        favouriteButton.setTag("empty");
                                        // The press that showed this Snackbar already flipped
                                        // toggled to true. Without this reset, the holder would be
                                        // left "empty"/true, and the next press would delete
                                        // instead of insert.
                                        toggled = false;
                                        Drawable myIcon2 = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                        myIcon2.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(myIcon2);
                                    }
                                }).show();
                    } else {
                        // Reached for a "filled" tag, or for any press made while toggled is true.
                        store.deleteExercise(exercises.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable myIcon3 = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        myIcon3.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(myIcon3);
                    }
                    // Flips after either branch, so an insert leaves toggled true and a delete
                    // leaves it false.
                    toggled = !toggled;

                }
            });
        }

        @Override
        public void onClick(View v) {
            // Row taps are ignored until a listener is set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Receives row taps as the adapter position at the moment of the tap.
     */
    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }
}
