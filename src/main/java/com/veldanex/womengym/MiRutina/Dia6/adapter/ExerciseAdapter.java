/*
 * Adapts a list of Exercise objects to rows that show a title, a muscle text and an image. Each
 * row has a button that adds the exercise to, or removes it from, the store behind
 * ExerciseDbHelper6. onCreateViewHolder inflates a row into an ExerciseViewHolder, and bindRow
 * fills it and asks isFavorite whether the exercise is already stored. The button's state lives in
 * two places that bindRow keeps in step: the view tag, "filled" or "empty", and the holder's
 * toggling flag. The click handler reads both to choose between add and remove, and row taps go
 * with their adapter position to the listener set through setItemClickListener.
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
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper6;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

//Heredo del adapter
@SuppressLint("NewApi")
public class ExerciseAdapter extends RecyclerView.Adapter{

    /**
     * Callback for taps on a whole row; the position is the adapter position at the moment of the
     * tap.
     */
    public interface ExerciseClickListener {  //Interfaz
        void onItemClick(View view , int position);
    }

    //miembros
    private List<Exercise> exercises; //lista de exercise.class
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    ExerciseClickListener listener;

    // a variable to store the selected position
    public List<Exercise> items = new ArrayList<Exercise>();
    int selectedPosition = -1;

    /**
     * One helper per adapter, built from the constructor's context; isFavorite, the add branch and
     * the remove branch all go through it.
     */
    ExerciseDbHelper6 routineManager;
    public ArrayList<Exercise> itemList = new ArrayList<>();
    Context context;

    public ExerciseAdapter(Context context, List<Exercise> exercises) {
        this.exercises = exercises;
        this.context = context;
        this.routineManager = new ExerciseDbHelper6(this.context);
        // The list passed in must be an ArrayList, or this cast throws ClassCastException. A cast
        // does not copy, so itemList and exercises refer to the same list object.
        this.itemList = (ArrayList<Exercise>)exercises;
    }

    //Esto podriamos llamarlo calse interna
    public class ExerciseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        /**
         * Flips on every button click; the bind sets it to match the row's tag.
         */
        boolean toggling = false;
        //variables
        TextView wordView;
        TextView partOfSpeechView;
        ImageButton favouriteButton;
        ImageView exerciseImage;

        //constructor -- esta clase ruta contiene uno contructor que necesita una view
        public ExerciseViewHolder(View itemView) {
            super(itemView);

            //variables declaradas
            wordView = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            exerciseImage = (ImageView) itemView.findViewById(R.id.imageView);
            // Taps on the row itself go to onClick below; the favourite button has its own
            // listener, so its taps do not reach onClick.
            itemView.setOnClickListener(this);
            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    // Removal runs when the tag is anything but "empty" or when toggling is true;
                    // otherwise the exercise is added. getTag is only non-null once bindRow or
                    // this handler has set it. Trace for a stored exercise: bind sets "filled" and
                    // true, a tap removes the exercise and sets "empty", and the flip at the end
                    // turns toggling false, so the next tap adds it again.
                    if ((!favouriteButton.getTag().toString().equalsIgnoreCase("empty")) || toggling) {
                        // The position is read at tap time, so the row's current position is used,
                        // not the one it was bound with.
                        routineManager.deleteExercise(exercises.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);
                    } else {
                        // Kept in a final local so the undo action deletes this exact object, even
                        // if the holder is later bound to another row.
                        final Exercise added = exercises.get(getAdapterPosition());
                        routineManager.insertExercise(added);
                        favouriteButton.setTag("filled");
                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_delete, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);
                        //mostrar un mensaje//
                        final Snackbar snackbar = Snackbar.make(view, R.string.addToRoutine, Snackbar.LENGTH_LONG);
                        // The undo action deletes the exercise that was added, shows the add icon
                        // again and sets the tag back to "empty".
                        snackbar.setAction(R.string.eliminar, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                routineManager.deleteExercise(added);
                                favouriteButton.setTag("empty");
                                // Needed because the flip at the end of the outer handler already
                                // set toggling to true when the add ran; without this reset, the
                                // next tap would take the removal branch for an exercise that is
                                // no longer stored.
                                toggling = false;
                                Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                drawable.setBounds(0, 0, 24, 24);
                                favouriteButton.setBackground(drawable);
                            }
                        }).show();
                    }
                    // Runs after either branch: a removal turns true into false and an add turns
                    // false into true, which matches what bindRow would set for the new state.
                    toggling = !toggling;
                }
            });
        }

        @Override
        public void onClick(View view) {
            //todos los itemClick se dean  aqui
            if (listener != null) {
                // The position is passed on as it is; it is RecyclerView.NO_POSITION (-1) when the
                // row no longer has an adapter position.
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    //SOBREESCRIBIR LOS TRES METODOS IMPORTANTES PARA EL RECICLADOR

        @Override
        public int getItemCount() {
        // The count follows the list given to the constructor, so changes to that list change the
        // row count.
        return exercises.size();
        }

    //Para Crear el ViewHolder
    //Luego se llama al método createRowHolder en el onCreateViewHolder=>

    public ExerciseViewHolder createRowHolder(ViewGroup parent, int viewType) {
        //Instanciamos
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ExerciseViewHolder(itemView);
    }

    @Override//esta heredado de RecyclerView
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRowHolder(parent, viewType);  //aqui llamo al createRowHolder de mi propia clase
    }

    //HACER BIND Y SETEAR DATOS
    @Override//esta heredado de RecycleView
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever builds an ExerciseViewHolder.
        bindRow((ExerciseViewHolder) holder, position);
    }

    public void setItemClickListener(ExerciseClickListener listener) {
        this.listener = listener;
    }

    /**
     * getWord and getPartOfSpeech return string resource IDs, so setText(int) looks up the text.
     * The icon, tag and toggling flag are reset on every bind, because a recycled holder still
     * carries the state of the row it showed before.
     */
    public void bindRow(ExerciseViewHolder holder, int position) {
        Exercise exercise = exercises.get(position);
        holder.wordView.setText(exercise.getWord());
        holder.partOfSpeechView.setText(exercise.getPartOfSpeech());
        // load the exercise image
        Glide.with(holder.itemView.getContext()).load(exercise.getImage()).centerCrop().into(holder.exerciseImage);

        // Each bind reads the full stored list through isFavorite.
        if (isFavorite(exercise)) {
            Drawable mDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            mDrawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(mDrawable);
            holder.favouriteButton.setTag("filled");
            holder.toggling = true;
        } else {
            Drawable mDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            mDrawable.setBounds(0, 0, 24, 24
            );
            holder.favouriteButton.setBackground(mDrawable);
            holder.favouriteButton.setTag("empty");
            holder.toggling = false;
        }
    }

    /**
     * Matches by the getWord resource ID compared as an int, not by object identity, so any stored
     * exercise with the same title ID counts. A null list, an empty list or no match all return
     * false.
     */
    public boolean isFavorite(Exercise exercise) {
        ArrayList<Exercise> exercises = routineManager.getExercises();
        if (exercises != null) {
            for (Exercise ex : exercises) {
                if (ex.getWord() == exercise.getWord()) {
                    return true;
                }
            }
        }else{
            return false;
        }
        return false;
    }
}
