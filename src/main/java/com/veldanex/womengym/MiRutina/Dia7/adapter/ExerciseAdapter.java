/*
 * Binds a list of exercises to RecyclerView rows, each with a name, a second line of text, an
 * image loaded with Glide, and a button that adds or removes the exercise in an ExerciseDbHelper7
 * store. bindRow uses isFavourite, which reads the stored exercises, to start the row as filled
 * with the delete icon or as empty with the add icon. The button's listener then inserts into or
 * deletes from that store and updates the tag and the toggled flag; inserting also shows an undo
 * Snackbar. Row taps reach the listener set with setOnItemClickListener.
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
public class ExerciseAdapter extends RecyclerView.Adapter{

    public List<Exercise> items = new ArrayList<>();
    int selectedPosition = -1;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener itemClickListener;
    /**
     * Row tap callback; position comes from getAdapterPosition when the tap happens.
     */
    public static interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public ArrayList<Exercise> exercises = new ArrayList<>();

    /**
     * Backing data for counts, binding and both button actions; the caller's list object itself,
     * so its later changes are seen here.
     */
    private List<Exercise> exerciseList;

    Context context;
    /**
     * Opened per adapter in the constructor; isFavourite, the insert and both deletes all go
     * through it.
     */
    ExerciseDbHelper7 routineStore;
    public ExerciseAdapter(Context context, List<Exercise> exerciseList) {
        this.exerciseList = exerciseList;
        this.context=context;
        routineStore = new ExerciseDbHelper7(this.context);
        // Only an ArrayList argument survives this cast; other List types throw
        // ClassCastException.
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
     * Not attached to parent here, since the RecyclerView attaches each row; viewType has no
     * effect on the layout used.
     */
    public ExerciseHolder createRowHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_row_mirutina, parent, false);
        ExerciseHolder rowHolder = new ExerciseHolder(view);

        return rowHolder;
    }

    /**
     * Keeps a row's views plus the favourite state in the button tag and toggled, both reset by
     * bindRow on each reuse.
     */
    public class ExerciseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView word;
        TextView partOfSpeech;
        ImageView image;
        ImageButton favouriteButton;

        // flips on every press of the favourite button
        boolean toggled = false;

        public ExerciseHolder(View itemView) {
            super(itemView);
            word = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeech = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            image=(ImageView)itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(this);
            // Registered once, so the clicked exercise is found by the holder's adapter position
            // when pressed, not at bind time.
            favouriteButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Inserts only when the tag reads "empty" and toggled is false. bindRow sets
                    // the tag, so getTag() has a value here.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !toggled) {
                        // Final capture lets the undo delete this exercise even after the holder
                        // shows a different row.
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
                        // Covers a filled row and any mismatch of tag and toggled; removes the
                        // current exercise at once, with no undo offered.
                        routineStore.deleteExercise(exerciseList.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);

                    }
                    // Example: an empty row pressed once inserts and sets toggled true; pressed
                    // again, it deletes and sets toggled false. Undo sets false itself, later.
                    toggled = !toggled;
                }
            });
        }

        @Override
        public void onClick(View view){

            // Taps are dropped when no listener is set.
            if (itemClickListener != null){
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
    public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createRowHolder builds every holder as an ExerciseHolder.
        bindRow((ExerciseHolder) holder, position);
    }


    /**
     * Both branches must set the icon, tag and toggled, since a recycled holder otherwise keeps
     * the favourite state of its previous row.
     */
    public void bindRow(ExerciseHolder holder, int position) {
        Exercise exercise = exerciseList.get(position);
        holder.word.setText(exercise.getWord());
        holder.partOfSpeech.setText(exercise.getPartOfSpeech());
        // loads the exercise image into the row
        Glide.with(holder.itemView.getContext())
                .load(exercise.getImageRes())
                .centerCrop()
                .into(holder.image);



       // The stored state is read again on every bind, so the icon matches the store at that
       // moment.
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
     * Reads the stored exercises and returns true at the first whose getWord() is == to item's; a
     * null result or no match returns false.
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
