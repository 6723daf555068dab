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
import com.veldanex.womengym.R;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper5;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each exercise of exerciseList in a list_row_mirutina row with a +/x button that adds it to
 * or deletes it from the routine kept by ExerciseDbHelper5.
 */
@SuppressLint("NewApi")
public class RoutineExerciseAdapter3 extends RecyclerView.Adapter {
    public List<Exercise> items = new ArrayList<>();

    int selectedIndex = -1;

    private List<Exercise> exerciseList;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    ExerciseClickListener clickListener;
    Context context;
    ExerciseDbHelper5 routineManager;

    public ArrayList<Exercise> exercises = new ArrayList<>();

    public RoutineExerciseAdapter3(Context context, List<Exercise> exerciseList) {
        this.exerciseList = exerciseList;
        this.context = context;
        routineManager = new ExerciseDbHelper5(this.context);
        // No copy is made: exercises and exerciseList are the same object. The cast throws
        // ClassCastException unless the caller passes an ArrayList or null.
        exercises = (ArrayList) exerciseList;
    }

    //Devuelve el número total de elementos en la lista
    @Override
    public int getItemCount() {
        // exerciseList must be non-null. Rows are counted from it, not from items or exercises.
        return exerciseList.size();
    }

    // Inflar el layout list_row_mirutina.xml
    public ExerciseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        return new ExerciseViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }


    // Rellenar cada fila con datos
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder ignores viewType and always builds an ExerciseViewHolder, which is
        // what keeps this cast valid.
        bindRow((ExerciseViewHolder) viewHolder, position);
    }

    public void setOnItemClickListener(ExerciseClickListener clickListener) {
        this.clickListener = clickListener;
    }
    // Extendemos esta clase de un ViewHolder
    public class ExerciseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Flips on every button click; the bind sets it to match the row's tag.
         */
        boolean isToggled = false;
        TextView wordView;
        TextView partOfSpeechView;
        ImageButton favouriteButton;

        ImageView exerciseImage;
        public ExerciseViewHolder(View view) {
            // itemView es el objeto list_row_mirutina.xml
            super(view);

            wordView = (TextView) view.findViewById(R.id.txtView_Word);
            partOfSpeechView = (TextView) view.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) view.findViewById(R.id.imgButton_Favourite);
            exerciseImage = (ImageView) view.findViewById(R.id.imageView);

            //Listener para el clic en la fila
            view.setOnClickListener(this);

            //Botón añadir o eliminar un ejercicio de la rutina
            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Si el botón no está pintado, es decir, si aparece el simbolo + significa que no está añadida a la rutina y se añadirá
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !isToggled) {
                        final Exercise added = exerciseList.get(getAdapterPosition());
                        routineManager.insertExercise(added);
                        favouriteButton.setTag("filled");
                        Drawable ic = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        ic.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(ic);

                        // The Eliminar action deletes the exercise that was just inserted and puts
                        // the + icon back.
                        Snackbar snackbar = Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG).setAction(R.string.eliminar, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Borra el ejercicio si el usuario ha seleccionado la opción Eliminar en el Snackbar, justo tras añadirla
                                routineManager.deleteExercise(added);
                                favouriteButton.setTag("empty");
                                isToggled = false;
                                // funcion cambio botón +/x
                                Drawable ic = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                ic.setBounds(0, 0, 24, 24);
                                favouriteButton.setBackground(ic);
                            }
                        });
                        snackbar.show();
                    }
                    else { // Si se ha seleccionado previamente el botón para eliminar
                        routineManager.deleteExercise(exerciseList.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");

                        // Vuelve a mostrar el botón +
                        Drawable ic = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        ic.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(ic);
                    }

                    // Flips on every click, whichever branch ran.
                    isToggled = !isToggled;
                }
            });
        }

        // Notifica el clic en un ejercicio según su posición
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


    // Interfaz para el clic en un ejercicio
    public interface ExerciseClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * position must be in 0..exerciseList.size()-1 or get() throws.
     */
    public void bindRow(ExerciseViewHolder holder, int position) {
        Exercise exercise = exerciseList.get(position);
        holder.wordView.setText(exercise.getWord());
        holder.partOfSpeechView.setText(exercise.getPartOfSpeech());

        Glide.with(holder.itemView.getContext())
                .load(exercise.getImageResId())
                .centerCrop()
                .into(holder.exerciseImage);

        // Si está añadido a la rutina pone x (borar) y si no +
        if (isFavourite(exercise)) {
            Drawable ic = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            ic.setBounds(0, 0, 24, 24); //tamaño botón
            holder.favouriteButton.setBackground(ic);
            holder.favouriteButton.setTag("filled");
            holder.isToggled = true;
        }
        else {
            Drawable ic = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            ic.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(ic);
            holder.favouriteButton.setTag("empty");
            holder.isToggled = false;
        }
    }

    /**
     * Reads the whole routine through routineManager on every call, once per bound row. A null or
     * empty result means false.
     */
    public boolean isFavourite(Exercise exercise) {
        ArrayList<Exercise> routines = routineManager.getExercises();
        if (routines != null) {
            for (Exercise object : routines) {
                if (object.getWord() == exercise.getWord()) {
                    return true;
                }
            }
        }
        return false;
    }
}
