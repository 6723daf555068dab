/*
 * Shows a RecyclerView list of exercises. Each row has a name, a second text line, a Glide-loaded
 * image and a button that stores the exercise in ExerciseDbHelper7 or removes it again. When a row
 * is bound, isFavourite checks the stored exercises to choose the delete icon with the tag
 * "filled", or the add icon with the tag "empty". Button presses insert or delete through that
 * same store and update the tag and the holder's toggled flag; an insert also shows a Snackbar
 * whose action undoes it. Taps on a whole row are passed with their position to the listener from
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
public class CardioAdapter extends RecyclerView.Adapter{

    public List<Exercise> items = new ArrayList<>();
    int selectedPosition = -1;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    CardioClickListener itemClickListener;
    /**
     * Receives row taps together with the tapped holder's current adapter position.
     */
    public static interface CardioClickListener {
        public void onItemClick(View view, int position);
    }

    public ArrayList<Exercise> exercises = new ArrayList<>();

    /**
     * Drives getItemCount, bindRow and both button actions; it is the list the caller passed in,
     * not a copy.
     */
    private List<Exercise> exerciseList;

    Context context;
    /**
     * Created once per adapter and used for the favourite lookup, insertion and deletion.
     */
    ExerciseDbHelper7 routineStore;
    public CardioAdapter(Context context, List<Exercise> exerciseList) {
        this.exerciseList = exerciseList;
        this.context=context;
        routineStore = new ExerciseDbHelper7(this.context);
        // Throws ClassCastException unless the caller's list is an ArrayList.
        exercises = (ArrayList<Exercise>) exerciseList;
    }



    @Override
    public int getItemCount() {
        return exerciseList.size();
    }


    /**
     * Inflated with attachToRoot false because the RecyclerView adds the row itself; every
     * viewType gets the same layout.
     */
    public CardioHolder createRowHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_row_mirutina, parent, false);
        CardioHolder rowHolder = new CardioHolder(view);

        return rowHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRowHolder(parent, viewType);
    }


    /**
     * Holds one row's views and its favourite state, which bindRow overwrites each time the holder
     * is reused.
     */
    public class CardioHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView word;
        TextView partOfSpeech;
        ImageView image;
        ImageButton favouriteButton;

        // flips on every press of the favourite button
        boolean toggled = false;

        public CardioHolder(View itemView) {
            super(itemView);
            word = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeech = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            image=(ImageView)itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(this);
            // Because one listener serves every position the holder is reused for, the exercise is
            // looked up by getAdapterPosition when pressed.
            favouriteButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Adds only if the tag reads "empty" and toggled is false. The tag set by
                    // bindRow keeps getTag() from being null.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !toggled) {
                        // Captured as final so a later undo removes exactly this exercise,
                        // whatever the holder shows by then.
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
                        // Any other state deletes the row's current exercise and shows the add
                        // icon right away, without a Snackbar.
                        routineStore.deleteExercise(exerciseList.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);

                    }
                    // Example: an empty row pressed twice goes insert with toggled true, then
                    // delete with toggled false. Undo resets toggled itself, when pressed.
                    toggled = !toggled;
                }
            });
        }

        @Override
        public void onClick(View view){

            // Does nothing while no listener is registered.
            if (itemClickListener != null){
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
    public void setOnItemClickListener(final CardioClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe only because createRowHolder creates every holder as a CardioHolder.
        bindRow((CardioHolder) holder, position);
    }


    /**
     * Each branch sets the icon, tag and toggled together, because a recycled holder would
     * otherwise carry over another row's favourite state.
     */
    public void bindRow(CardioHolder holder, int position) {
        Exercise exercise = exerciseList.get(position);
        holder.word.setText(exercise.getWord());
        holder.partOfSpeech.setText(exercise.getPartOfSpeech());
        // loads the exercise image into the row
        Glide.with(holder.itemView.getContext())
                .load(exercise.getImageRes())
                .centerCrop()
                .into(holder.image);


        // Queries the store for every bind, so the icon reflects the stored state at bind time.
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
     * Scans every stored exercise and stops at the first whose getWord() is == to item's; returns
     * false for a null result or no match.
     */
    public boolean isFavourite(Exercise item ){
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
