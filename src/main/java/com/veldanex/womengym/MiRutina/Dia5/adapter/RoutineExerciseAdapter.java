/*
 * Lists exercises in a RecyclerView and lets each row add its exercise to, or remove it from, the
 * routine kept by ExerciseDbHelper5. Binding fills a row's text and image. It also runs a
 * repository lookup in isInRoutine to set the button's icon, its "empty" or "filled" tag and the
 * holder's busy flag. The button listener reads the tag and busy to choose insert or delete, then
 * redraws the icon. After an insert, a Snackbar offers an undo. Row taps go to an optional
 * OnItemClickListener.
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

@SuppressLint("NewApi")
public class RoutineExerciseAdapter extends RecyclerView.Adapter {

    public List<Exercise> items = new ArrayList<>();
    int selectedPosition = -1;
    public ArrayList<Exercise> exerciseList = new ArrayList<>();
    private List<Exercise> exercises;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener listener;
    /**
     * Created once from the constructor's context; binding, isInRoutine and every button click
     * read or write the routine through it.
     */
    ExerciseDbHelper5 routineRepository;
    Context context;

    public RoutineExerciseAdapter(Context context, List<Exercise> exercises){
        this.exercises = exercises;
        this.context = context;
        routineRepository = new ExerciseDbHelper5(this.context);
        // Same list object as exercises, cast rather than copied, so the caller must pass an
        // ArrayList or this throws ClassCastException.
        exerciseList = (ArrayList<Exercise>) exercises;

    }

    // number of rows
    @Override
    public int getItemCount(){
        // Row count follows the constructor's list, which must not be null.
        return exercises.size();
    }


    public RoutineExerciseViewHolder createHolder(ViewGroup parent, int viewType){

        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's size parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false );
        RoutineExerciseViewHolder viewHolder = new RoutineExerciseViewHolder(view);
        return viewHolder;
    }

    // binds a row
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){

        // The cast holds because onCreateViewHolder only returns RoutineExerciseViewHolder.
        bindExercise((RoutineExerciseViewHolder) holder, position);

    }

    /**
     * Until this runs, row taps do nothing, since onClick skips a null listener.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Sets every view plus the tag and busy, so a recycled holder keeps nothing from its previous
     * row.
     */
    public void bindExercise(RoutineExerciseViewHolder holder, int position){

        Exercise exercise = exercises.get(position);


        holder.title.setText(exercise.getTitle());
        holder.subtitle.setText(exercise.getSubtitle());

        Glide.with(holder.itemView.getContext()).load(exercise.getImageResource()).centerCrop().into(holder.image);

        // A stored exercise gets the delete icon, tag "filled" and busy true, so its next click
        // deletes. An unstored one gets the add icon, tag "empty" and busy false, so its next
        // click adds.
        if(isInRoutine(exercise)){
            Drawable img = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            img.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(img);
            holder.favouriteButton.setTag("filled");
            holder.busy = true;

        }else{
            Drawable img = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            img.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(img);
            holder.favouriteButton.setTag("empty");
            holder.busy = false;

        }
    }

    /**
     * Method to determine if exercise already exists or not
     */
    public boolean isInRoutine(Exercise exercise){
        // Reads the whole routine on every call, so binding ten rows runs ten reads; a null result
        // counts as not stored.
        ArrayList<Exercise> routine = routineRepository.getExercises();
        if(routine != null){
            //compares against the exercises stored in the routine
            for(Exercise routineExercise : routine){
                // Returns at the first stored entry matching by title.
                if(routineExercise.getTitle () == exercise.getTitle()){

                    return true;
                }
            }
        }
        return false;
    }

    // creates a row holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return createHolder(parent, viewType);
    }

    public class RoutineExerciseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView title;
        TextView subtitle;
        ImageButton favouriteButton;
        ImageView image;
        /**
         * Flipped after every button click, whichever branch runs, and cleared when the holder is
         * bound or an addition is undone.
         */
        boolean busy = false;


        public RoutineExerciseViewHolder(View view){
            super(view);
            title = (TextView) view.findViewById(R.id.txtView_Word);
            subtitle= (TextView) view.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) view.findViewById(R.id.imgButton_Favourite);
            image = (ImageView) view.findViewById(R.id.imageView);
            // Row taps reach onClick below; the favourite button has its own listener.
            view.setOnClickListener(this);

            /**
             * listener that adds the exercise to or removes it from the routine
             */
            favouriteButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View v) {


                    // Trace from an unstored bind: tag "empty" and busy false, so this adds, sets
                    // "filled", and busy then flips to true. The next click fails this test,
                    // deletes, sets "empty", and busy flips back to false.
                    if(favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !busy){
                        // Final so the undo action deletes exactly this object even if the holder
                        // shows another row by then.
                        final Exercise added = exercises.get(getAdapterPosition());
                        routineRepository.insertExercise(added);
                        favouriteButton.setTag("filled");
                        final Drawable img = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        img.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(img);

                        // The undo action removes the exercise that was added here.
                        Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Undo also resets the tag and busy to the unstored state,
                                        // so the next click on this holder adds again.
                                        routineRepository.deleteExercise(added);
                                        favouriteButton.setTag("empty");
                                        busy = false;
                                        Drawable img = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                        img.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(img);
                                    }
                                }).show();

                    }else{
                        // Deletes whichever exercise sits at the holder's current position.
                        routineRepository.deleteExercise(exercises.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable img = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        img.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(img);

                    }
                    // Runs after either branch: an add leaves busy true, and a delete from the
                    // "filled" state, where busy is true, leaves it false.
                    busy = !busy;
                }
            });
        }

        @Override
        public void onClick(View view){
            if (listener!= null) {
                // The position is RecyclerView.NO_POSITION while the row is being removed; it is
                // passed on unchanged.
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    /**
     * Row-tap callback, given the tapped view and its adapter position.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

}
