/*
 * Shows exercises as rows with a name, a description and a Glide thumbnail, plus a button that
 * inserts the exercise into the routine kept by ExerciseDbHelper or deletes it from there. On each
 * bind, isFavourite checks the stored list; the bind then sets the button's icon and a tag of
 * "filled" or "empty". In this adapter the button's choice rests on that tag alone: "empty"
 * inserts and offers a Snackbar undo, and any other tag deletes. In both cases the listener
 * rewrites the tag and icon, so the next press takes the opposite path. Row clicks go to an
 * optional OnItemClickListener.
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
public class RoutineWordAdapterTwo extends RecyclerView.Adapter<RoutineWordAdapterTwo.ViewHolder> {
    /**
     * Shared with the caller and with routineItems, and indexed by position in the bind and in the
     * button listener.
     */
    private List<Exercise> exercises;
    public List<Exercise> items = new ArrayList<>();
    int selectedPosition = -1;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener clickListener;
    public ArrayList<Exercise> routineItems = new ArrayList<>();
    Context context;

    /**
     * Created once in the constructor; isFavourite, insert and delete all go through this one
     * helper.
     */
    ExerciseDbHelper routineStore;

    public RoutineWordAdapterTwo(Context context, List<Exercise> items) {
        exercises = items;
        this.context = context;
    
        routineStore = new ExerciseDbHelper(this.context);
        // The cast needs an ArrayList at runtime; any other List type throws ClassCastException
        // here.
        routineItems = (ArrayList<Exercise>) items;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Get the data model based on position
        Exercise current = exercises.get(position);

        // Set item views based on views and data model
        holder.wordView.setText(current.getName());

        holder.partOfSpeechView.setText(current.getDescription());

        Glide.with(holder.itemView.getContext()).load(current.getImage()).centerCrop().into(holder.thumbnail);

        // Each bind queries the store again, so a reused holder gets the tag and icon of its new
        // exercise, not of the one it showed before.
        if(isFavourite(current)) {
            Drawable d = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            d.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(d);
            holder.favouriteButton.setTag("filled");
        }
        else{
            Drawable d = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            d.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(d);
            holder.favouriteButton.setTag("empty");
        }
    }

    public void setOnItemClickListener(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener{
        public void onItemClick(View view, int position);
    }

    /**
     * Inner class, so click handling uses the adapter's list, store and listener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView wordView;
        TextView partOfSpeechView;
        ImageButton favouriteButton;
        ImageView thumbnail;


        /**
         * Flips on every button click; the bind sets it to match the row's tag.
         */
        boolean toggled = false;

        public ViewHolder(View itemView) {
            super(itemView);

            wordView = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            thumbnail = (ImageView) itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(this);

            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    String buttonTag = favouriteButton.getTag().toString();

                    // Inserts only when the row shows "empty". Otherwise it takes the delete path.
                    if (buttonTag.equalsIgnoreCase("empty")) {
                        // Looked up by the row's current adapter position at click time, then held
                        // as added so the undo acts on this same object.
                        final Exercise added = exercises.get(getAdapterPosition());
                        routineStore.insertExercise(added);

                        favouriteButton.setTag("filled");
                        Drawable d = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        d.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(d);
                        // The action deletes the exercise captured when it was added.
                        Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The undo resets the tag to "empty", so a later press on
                                        // this row takes the insert path again.
                                        routineStore.deleteExercise(added);
                                        favouriteButton.setTag("empty");
                                        Drawable d = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                        d.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(d);
                                        // Delete from routine
                                    }
                                }).show();
                    } else {
                        // Reached when the tag is "filled", for example on a row bound as already
                        // stored, and on the second press after an insert.
                        routineStore.deleteExercise(exercises.get(getAdapterPosition()));

                        favouriteButton.setTag("empty");
                        Drawable d = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        d.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(d);
                    }

                    // Flips after either branch; the insert or delete choice above does not read
                    // it.
                    toggled = !toggled;
                }


            });
        }

        @Override
        public void onClick(View v) {
            // Passes the clicked view and the current adapter position; nothing happens when no
            // listener is registered.
            if(clickListener != null)
                clickListener.onItemClick(v, getAdapterPosition());
        }
    }

    /**
     * Reads the stored list on every call and returns true at the first name that passes the ==
     * test; a null list or no match gives false.
     */
    public boolean isFavourite(Exercise exercise) {
        ArrayList<Exercise> favourites = routineStore.getExercises();

        if(favourites != null) {
            for (Exercise e : favourites) {
                if (e.getName() == exercise.getName())
                    return true;
            }
        }
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        return new ViewHolder(view);
    }


}
