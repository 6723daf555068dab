/*
 * Displays exercises in a RecyclerView whose rows each carry a name, a second text line, an image
 * loaded by Glide and a button that adds the exercise to an ExerciseDbHelper7 store or takes it
 * out. When a row is bound, isFavourite consults the stored exercises to pick the delete icon with
 * the tag "filled" or the add icon with the tag "empty". A button press inserts or deletes through
 * the same store and updates the tag and the holder's toggled flag; inserts show a Snackbar whose
 * action reverses them. Whole-row taps are forwarded with their position to the listener from
 * setOnItemClickListener.
 */
package com.veldanex.womengym.MiRutina.Dia7.adapter;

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
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper7;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineExerciseAdapter extends RecyclerView.Adapter{

    public List<Exercise> items = new ArrayList<>();
    int selectedPosition = -1;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    RoutineClickListener itemClickListener;
    /**
     * Notified of a tap on a row, with the holder's adapter position at tap time.
     */
    public static interface RoutineClickListener {
        public void onItemClick(View view, int position);
    }

    public ArrayList<Exercise> exercises = new ArrayList<>();

    /**
     * Used for the count, for binding and for the button actions; stored as given, so later
     * changes by the caller are visible through it.
     */
    private List<Exercise> exerciseList;

    Context context;
    /**
     * One store per adapter, shared by isFavourite, the insert and both deletes.
     */
    ExerciseDbHelper7 routineStore;
    public RoutineExerciseAdapter(Context context, List<Exercise> exerciseList) {
        this.exerciseList = exerciseList;
        this.context=context;
        routineStore = new ExerciseDbHelper7(this.context);
        // Requires an ArrayList argument; any other List makes this cast throw ClassCastException.
        exercises = (ArrayList<Exercise>) exerciseList;
    }



    @Override
    public int getItemCount() {
        return exerciseList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRowHolder(parent, viewType);
    }

    /**
     * The row view is left unattached because the RecyclerView attaches it; viewType is unused, so
     * the same layout serves every row.
     */
    public RoutineExerciseHolder createRowHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_row_mirutina, parent, false);
        RoutineExerciseHolder rowHolder = new RoutineExerciseHolder(view);

        return rowHolder;
    }

    /**
     * One row's views and favourite state; bindRow overwrites the tag and toggled whenever the
     * holder is reused.
     */
    public class RoutineExerciseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView word;
        TextView partOfSpeech;
        ImageView image;
        ImageButton favouriteButton;

        // flips on every press of the favourite button
        boolean toggled = false;

        public RoutineExerciseHolder(View itemView) {
            super(itemView);
            word = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeech = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            image=(ImageView)itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(this);
            // A single listener per holder, so the pressed exercise is fetched by
            // getAdapterPosition at click time.
            favouriteButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The add path requires the tag "empty" and toggled false. getTag() is
                    // non-null because bindRow sets a tag first.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !toggled) {
                        // Made final so the undo deletes this exercise, whichever row the holder
                        // shows by then.
                        final Exercise added = exerciseList.get(getAdapterPosition());
                        routineStore.insertExercise(added);
                        favouriteButton.setTag("filled");
                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);
                        // The undo action deletes the exercise that was added, shows the add icon
                        // again and sets the tag back to "empty".
                        Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        routineStore.deleteExercise(added);
                                        favouriteButton.setTag("empty");
                                        toggled = false;
                                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                                        drawable.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(drawable);

                                    }
                                })
                                .show();
                    } else {
                        // A filled row, or a tag and toggled that disagree, deletes the current
                        // exercise immediately, without an undo.
                        routineStore.deleteExercise(exerciseList.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);

                    }
                    // Example: empty row, first press inserts and toggled becomes true; second
                    // press deletes and toggled becomes false. Undo resets toggled later,
                    // separately.
                    toggled = !toggled;
                }
            });
        }

        @Override
        public void onClick(View view){

            // No-op until setOnItemClickListener has supplied a listener.
            if (itemClickListener != null){
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
    public void setOnItemClickListener(final RoutineClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Valid because every holder is built by createRowHolder as a RoutineExerciseHolder.
        bindRow((RoutineExerciseHolder) holder, position);
    }


    /**
     * Icon, tag and toggled are set together in both branches, or a recycled holder would show the
     * previous row's favourite state.
     */
    public void bindRow(RoutineExerciseHolder holder, int position) {
        Exercise exercise = exerciseList.get(position);
        holder.word.setText(exercise.getWord());
        holder.partOfSpeech.setText(exercise.getPartOfSpeech());
        // loads the exercise image into the row
        Glide.with(holder.itemView.getContext())
                .load(exercise.getImageRes())
                .centerCrop()
                .into(holder.image);



        // Reads the store on each bind, so the button reflects the stored state at that moment.
        if (isFavourite(exercise)){
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);
            holder.favouriteButton.setTag("filled");
            holder.toggled = true;

        }else{

            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);
            holder.favouriteButton.setTag("empty");
            holder.toggled = false;

        }


    }


 /**
  * Walks all stored exercises and returns true at the first whose getWord() is == to item's; a
  * null result or no match yields false.
  */
 public boolean isFavourite(Exercise item){
        ArrayList<Exercise> readExercises = routineStore.getExercises();
        if (readExercises != null ){
            for (Exercise exercise : readExercises){
                if (exercise.getWord() == item.getWord()){
                    return true;
                }
            }
        }
        return false;
    }


}
