/*
 * Shows a list of exercises as RecyclerView rows, each with a name, a description, a picture
 * loaded through Glide and a button whose icon and tag show whether the exercise is in a database
 * helper's store. bindHolder asks isFavourite, which reads the whole stored list, to choose
 * between the add icon with tag "empty" and the delete icon with tag "filled". A button click on
 * an "empty" row inserts the exercise and offers a Snackbar action that deletes it again. A click
 * in any other state deletes the exercise from the store and from the adapter's list, then
 * notifies the RecyclerView. Row clicks go to a listener set through setOnItemClickListener.
 */
package com.veldanex.womengym.MiRutina.adapter;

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
import com.veldanex.womengym.MiRutina.favouriteList.FavouriteListActivity5;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

public class RoutineAdapter5 extends RecyclerView.Adapter {
    /**
     * The caller's list itself, not a copy: the button's removal branch deletes from it, so the
     * caller's list shrinks too.
     */
    private List<Exercise> exercises;
    Context context;
    public List<Exercise> items = new ArrayList();
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * Created once in the constructor; bindHolder, isFavourite and both button branches read or
     * write it.
     */
    com.veldanex.womengym.MiRutina.data.ExerciseDbHelper5 store;
    int selectedPosition = -1;
    /**
     * Stays null until setOnItemClickListener is called; the row click checks for null before
     * forwarding.
     */
    RoutineAdapter5.OnItemClickListener clickListener;
    public RoutineAdapter5(Context context, List<Exercise> exercises) {
        this.exercises = exercises;
        this.context = context;
        store = new com.veldanex.womengym.MiRutina.data.ExerciseDbHelper5(this.context);
    }

    /**
     * Caches the row's views and wires both click handlers once, at creation; the handlers look
     * the exercise up through getAdapterPosition at click time, so they serve whichever exercise
     * the row is bound to later.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView imageView;
        TextView wordView;
        TextView partOfSpeechView;
        ImageButton favouriteButton;
        /**
         * Belongs to the row, not to the exercise; bindHolder resets it, so a recycled row does not
         * keep the value left by the exercise it showed before.
         */
        boolean pending=false;
        public ViewHolder(View itemView) {
            super(itemView);
            wordView = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton  = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            imageView  = (ImageView) itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(this);
            // Adds the exercise to the routine (with an undo action) or removes it from the list
            favouriteButton.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(final View v) {
                    // Only a row showing the add icon and not waiting on an earlier add takes the
                    // insert branch; a "filled" tag, or pending set to true, falls through to
                    // removal.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !pending)
                    {
                        // Held as a final local so the undo action deletes exactly this object,
                        // even if the row has been rebound to another exercise by then.
                        final Exercise added = exercises.get(getAdapterPosition());
                        store.insertExercise(added);
                        favouriteButton.setTag("filled");
                        Drawable drawableFilled = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        drawableFilled.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawableFilled);
                        Snackbar.make(v, R.string.addToRoutine,Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        store.deleteExercise(added);
                                        // The store entry is always deleted, but the icon is reset
                                        // only while this holder still has a position and still
                                        // shows the same object; a row recycled for another
                                        // exercise keeps that exercise's icon.
                                        if (getAdapterPosition() != RecyclerView.NO_POSITION && exercises.get(getAdapterPosition()) == added) {
                                            favouriteButton.setTag("empty");
                                            pending = false;
                                            Drawable drawableEmpty = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                            drawableEmpty.setBounds(0, 0, 24, 24);
                                            favouriteButton.setBackground(drawableEmpty);
                                        }
                                    }
                                }).show();
                    }
                    else {
                        // The exercise is fetched and deleted before the list removal, while it
                        // still sits at this position.
                        store.deleteExercise(exercises.get(getAdapterPosition()));
                        final int position = getAdapterPosition();
                        exercises.remove(position);
                        // notifyItemRemoved takes the row out, and notifyItemRangeChanged rebinds
                        // the rows after it so they see their shifted positions. Example: with 5
                        // items, removing position 1 leaves 4 and calls notifyItemRangeChanged(1,
                        // 4).
                        RoutineAdapter5.this.notifyItemRemoved(position);
                        RoutineAdapter5.this.notifyItemRangeChanged(position, exercises.size());
                        favouriteButton.setTag("empty");
                        Drawable drawableEmpty = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        drawableEmpty.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawableEmpty);
                    }
                    // Flips after either branch, so after an add the next click on this row removes
                    // unless the add is undone: the add sets it to true and the removal sets it back to false.
                    pending=!pending;
                }
            });
        }

        @Override
        public void onClick(View view) {
            // During adapter changes getAdapterPosition can return RecyclerView.NO_POSITION (-1),
            // and that value is passed on unchanged.
            if (clickListener!=null) clickListener.onItemClick(view,getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public RoutineAdapter5.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        RoutineAdapter5.ViewHolder holder = new RoutineAdapter5.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RoutineAdapter5.ViewHolder exerciseHolder = (RoutineAdapter5.ViewHolder) holder;
        bindHolder(exerciseHolder, position);

    }

    public void bindHolder (RoutineAdapter5.ViewHolder holder, int position) {
        final Exercise exercise = exercises.get(position);
        holder.pending = false;
        // Name, description and picture of the exercise
        holder.wordView.setText(exercise.getName());
        holder.partOfSpeechView.setText(exercise.getDescription());
        Glide.with(holder.itemView.getContext()).load(exercise.getImageRes()).centerCrop().into(holder.imageView);

        // Check the database whether the item is already in the routine
        if(isFavourite(exercise)){
            // In the routine: show the delete icon
            Drawable drawableFilled = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            drawableFilled.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawableFilled);
            // The click handler reads this tag to choose between insert and removal, so it must
            // match the icon set just above.
            holder.favouriteButton.setTag("filled");
        }
        else
        {
            // Not in the routine: show the add icon
            Drawable drawableEmpty = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            drawableEmpty.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawableEmpty);
            holder.favouriteButton.setTag("empty");
        }
    }

    /**
     * The parameter is the activity type, which has to implement OnItemClickListener for this
     * assignment to compile; a later call replaces the earlier listener.
     */
    public void setOnItemClickListener(FavouriteListActivity5 itemClickListener) {
        this.clickListener=itemClickListener;
    }

    /* Whether the exercise is already stored in the routine database. */
    public boolean isFavourite(Exercise exercise)
    {
        // Reads the whole stored list on every call, so each row bind costs one store read.
        ArrayList<Exercise> favouriteExerciseList = store.getExercises();

        // A null result counts as an empty routine and gives false.
        if(favouriteExerciseList!= null)
        {
            for (Exercise fav : favouriteExerciseList)
            {
                // Returns true at the first stored exercise that passes the name test; if none
                // does, the loop ends and the method returns false.
                if(fav.getName() == exercise.getName()) return true;
            }
        }

        return false;
    }

}
