/*
 * Binds a list of exercises to RecyclerView rows, where each row's button puts its exercise into,
 * or takes it out of, the routine stored in ExerciseDbHelper6. RecyclerView reaches createHolder
 * through onCreateViewHolder to inflate a row, and bindHolder through onBindViewHolder to fill
 * text and image and set the button icon, tag and toggled flag according to isInRoutine. The
 * button handler inserts or deletes through the store and changes the icon; an insert also shows a
 * Snackbar with an action that deletes again. Row taps go to an optional OnItemClickListener.
 */
package com.veldanex.womengym.MiRutina.Dia6.adapter;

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
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper6;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineAdapterTwo extends RecyclerView.Adapter {

    public List<Exercise> exercises = new ArrayList();
    int selectedIndex = -1;
    public ArrayList<Exercise> items = new ArrayList<>();
    Context context;
    /**
     * One store for all rows: isInRoutine reads it while binding, and the button handlers insert
     * into and delete from it.
     */
    ExerciseDbHelper6 routineStore;
    /**
     * Backs every row: getItemCount returns its size and adapter positions index into it.
     */
    private List<Exercise> routineExercises;

    public RoutineAdapterTwo(Context context, List<Exercise> exercises) {
        routineExercises = exercises;
        this.context = context;
        routineStore = new ExerciseDbHelper6(this.context);
        // Only an ArrayList argument survives this cast; any other List type throws
        // ClassCastException.
        items = (ArrayList<Exercise>) exercises;
    }

    //create a new ViewHolder
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        return new ViewHolder(view);
    }

    //populate the data in the listiew row.
    public void bindHolder(ViewHolder holder, int position) {
        //Get data model based on the position
        final Exercise exercise = routineExercises.get(position);

        //update this viewHolder's view
        holder.wordText.setText(exercise.getName());
        holder.partOfSpeechText.setText(exercise.getDescription());

        Glide.with(holder.itemView.getContext()).load(exercise.getImageResource()).centerCrop().into(holder.exerciseImage);

        // Recycled holders keep old state, so the icon, tag and toggled flag are all set on each
        // bind: delete icon, "filled" and true when in the routine, add icon, "empty" and false
        // otherwise.
        if (isInRoutine(exercise)) {
            Drawable icon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            icon.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(icon);
            holder.favouriteButton.setTag("filled");
            holder.toggled = true;
        } else {
            Drawable icon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            icon.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(icon);
            holder.favouriteButton.setTag("empty");
            holder.toggled = false;
        }
    }

    /**
     * Pulls the full stored routine on every call, one store query per bound row; false when the
     * store returns null or no stored name matches, true as soon as one does.
     */
    public boolean isInRoutine(Exercise exercise) {
        ArrayList<Exercise> localRoutine = routineStore.getExercises();
        if (localRoutine == null) {
            return false;
        } else {
            for (Exercise e : localRoutine) {
                if (e.getName() == exercise.getName()) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return routineExercises.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }


    /**
     * Views are found once at creation; the click handlers ask getAdapterPosition when pressed, so
     * they affect the exercise bound now rather than the one bound at creation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        ImageView exerciseImage;
        TextView wordText;
        TextView partOfSpeechText;
        ImageButton favouriteButton;
        // flipped on every click of the favourite button
        boolean toggled = false;

        public ViewHolder(final View itemView) {

            super(itemView);

            wordText = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechText = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            exerciseImage = (ImageView) itemView.findViewById(R.id.imageView);

            itemView.setOnClickListener(this);

            favouriteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    // Deletes when the tag differs from "empty" or toggled is true. Example: bound
                    // as in the routine (tag "filled", toggled true), a press deletes and leaves
                    // tag "empty" and toggled false, so the next press inserts.
                    if (!favouriteButton.getTag().toString().equalsIgnoreCase("empty") || toggled) {
                        routineStore.deleteExercise(routineExercises.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable icon = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        icon.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(icon);
                    } else {
                        final Exercise added = routineExercises.get(getAdapterPosition());
                        routineStore.insertExercise(added);
                        favouriteButton.setTag("filled");
                        Drawable icon = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        icon.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(icon);
                        // The undo action deletes the exercise captured in added, whatever the row
                        // displays when the action is tapped.
                        Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    public void onClick(View view) {
                                        routineStore.deleteExercise(added);
                                        favouriteButton.setTag("empty");
                                        toggled = false;
                                        Drawable icon = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                        icon.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(icon);
                                    }
                                })
                                .show();

                    }
                    // Executes after both branches, so toggled is true after an insert and false
                    // after a delete; the undo action clears it to false separately.
                    toggled = !toggled;
                }
            });
        }

        @Override
        public void onClick(View view) {
            // Passes the tap and current adapter position on only when a listener has been set;
            // without one the tap is ignored.
            if (listener != null) listener.onItemClick(view, getAdapterPosition());

        }
    }

    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for taps on a row outside its button, taking the tapped view and its adapter
     * position.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

}
