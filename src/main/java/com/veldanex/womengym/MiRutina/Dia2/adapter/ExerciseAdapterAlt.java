package com.veldanex.womengym.MiRutina.Dia2.adapter;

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
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper2;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a list of exercises; each row has a button that adds the exercise
 * to the routine or removes it again.
 */
@SuppressLint("NewApi")
public class ExerciseAdapterAlt extends RecyclerView.Adapter {

    public List<Exercise> items = new ArrayList<>();
    ExerciseDbHelper2 store;
    Context context;
    int selectedPosition = -1;
    private List<Exercise> exercises;
    public ArrayList<Exercise> displayed = new ArrayList<>();
    ExerciseAdapterAlt.OnItemClickListenerAlt listener;

    /**
     * The list must be an ArrayList. For any other List, the cast below throws ClassCastException.
     */
    public ExerciseAdapterAlt(Context context, List<Exercise> exercises) {
        this.exercises = exercises;
        this.context = context;
        store = new ExerciseDbHelper2(this.context);
        // displayed and exercises are the same list object, not two separate copies.
        this.displayed = (ArrayList<Exercise>) exercises;
    }

    /**
     * The row count comes from the list passed to the constructor; items does not affect it.
     */
    @Override
    public int getItemCount() {
        return exercises.size();
    }

    /**
     * Creates a new {@link ExerciseAdapterAlt.ExerciseViewHolderAlt} for a row.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    public ExerciseAdapterAlt.ExerciseViewHolderAlt createHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        return new ExerciseAdapterAlt.ExerciseViewHolderAlt(view);
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param viewHolder The ViewHolder which should be updated to represent the contents of the
     *                   item at the given position in the data set.
     * @param position   The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast is valid because onCreateViewHolder() only ever creates ExerciseViewHolderAlt instances.
        this.bindViewHolder((ExerciseAdapterAlt.ExerciseViewHolderAlt) viewHolder, position);

    }


    /**
     * Define the listener which is called when a recycler item is clicked.
     */
    public void setOnItemClickListener(final ExerciseAdapterAlt.OnItemClickListenerAlt listener) {
        this.listener = listener;
    }

    /**
     * A custom RecyclerView ViewHolder that will be used to populate items in the RecyclerView.
     * It will cache the individual views in a layout.
     */
    public class ExerciseViewHolderAlt extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Flips on every button click, whichever branch runs. Starting from "empty": the first
         * click inserts, the second deletes because the tag is now "filled", and the third inserts
         * again.
         */
        boolean toggled = false;
        TextView wordView;
        TextView partOfSpeechView;
        ImageButton favouriteButton;
        ImageView imageView;


        /**
         * Constructor for the ExerciseViewHolderAlt
         *
         * @param itemView The parent layout view object which will be used for interaction
         */
        public ExerciseViewHolderAlt(View itemView) {

            super(itemView);
            // Locate the views in the row layout.
            wordView = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(this);
            favouriteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {

                    // bindViewHolder always sets the tag before the row is shown, so getTag() is
                    // not null here.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !toggled) {

                        final Exercise added = exercises.get(getAdapterPosition());

                        store.insertExercise(added);
                        favouriteButton.setTag("filled");
                        Drawable drawableX = ResourcesCompat.getDrawable(v.getResources(),
                                R.drawable.ic_delete, null);
                        drawableX.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawableX);

                        // The Snackbar action calls deleteExercise, restores the add icon and
                        // resets the tag and toggled.
                        Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {

                                        store.deleteExercise(added);

                                        favouriteButton.setTag("empty");

                                        toggled = false;
                                        Drawable drawableY = ResourcesCompat.getDrawable(v.getResources(),
                                                R.drawable.ic_add, null);
                                        drawableY.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(drawableY);
                                        favouriteButton.setTag("empty");
                                        toggled = false;

                                    }
                                }).show();
                    } else {
                        store.deleteExercise(exercises.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable drawableY = ResourcesCompat.getDrawable(v.getResources(),
                                R.drawable.ic_add, null);
                        drawableY.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawableY);

                    }

                    toggled = !toggled;


                }
            });

        }

        @Override
        public void onClick(View v) {

            // Clicks that happen before a listener is set do nothing.
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
            }

        }
    }

    /**
     * Binds the data from an Exercise object into the fields in the ViewHolder.
     *
     * @param holder   The ViewHolder that will hold the data
     * @param position The position of the ViewHolder
     */

    public void bindViewHolder(ExerciseAdapterAlt.ExerciseViewHolderAlt holder, int position) {

        // Set the title.
        Exercise exercise = exercises.get(position);
        holder.wordView.setText(exercise.getNameRes());


        // Set the muscle group.
        holder.partOfSpeechView.setText(exercise.getMuscleRes());
        Glide
                .with(holder.itemView.getContext())
                .load(exercise.getImageRes())
                .centerCrop()
                .into(holder.imageView);

        // Check if this exercise is already in the routine.
        if (isFavourite(exercise)) {


            Drawable drawableX = ResourcesCompat.getDrawable(context.getResources(),
                    R.drawable.ic_delete, null);
            drawableX.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawableX);

            holder.favouriteButton.setTag("filled");
            holder.toggled = true;
        } else {

            Drawable drawableY = ResourcesCompat.getDrawable(context.getResources(),
                    R.drawable.ic_add, null);
            drawableY.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawableY);
            holder.favouriteButton.setTag("empty");
            holder.toggled = false;
        }


    }

    /**
     * Comprueba si el ejercicio ya esta en la rutina guardada
     *
     * @param exercise , este es un objeto de la clase Exercise
     * @return true si ya esta guardado
     */

    public boolean isFavourite(Exercise exercise) {

        // The store is read once per bind. If it returns null, the exercise is treated as not
        // saved.
        ArrayList<Exercise> exercises = store.getExercises();
        if (exercises != null) {
            for (Exercise otherEntry : exercises) {
                // Only the name resource is compared, so exercises sharing a name resource count
                // as one. The loop returns at the first match.
                if (otherEntry.getNameRes() == exercise.getNameRes()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Define the callback interface
     */
    public interface OnItemClickListenerAlt {

        void onItemClick(View itemView, int position);

    }

    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent
     * an item.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always produces ExerciseViewHolderAlt, which keeps the cast in onBindViewHolder(RecyclerView.ViewHolder, int)
        // valid.
        return createHolder(parent, viewType);
    }
}
