/*
 * Lists exercises in a RecyclerView, each row showing a name, a second text line, a Glide-loaded
 * thumbnail and a button that adds the exercise to or removes it from the routine kept by
 * ExerciseDbHelper6. onCreateViewHolder inflates list_row_mirutina and builds an
 * ExerciseViewHolder, whose constructor sends row taps to the optional OnItemClickListener and
 * button presses to a database insert or delete. On each bind, bindRow asks isFavourite whether
 * the exercise is already stored and sets the button icon, its tag ("filled" or "empty") and the
 * holder's toggled flag to match. Bind, button press and Snackbar undo each update the tag and
 * flag together, and that pair decides what the next press does.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Class responsible for managing the recycler views.
 */

@SuppressLint("NewApi")
public class FavouriteExerciseAdapter extends RecyclerView.Adapter {


    Context context;
    /**
     * Backing list for the rows; getItemCount, bindRow and both click handlers read it by
     * position.
     */
    private List<Exercise> items;
    /**
     * One helper per adapter, built in the constructor from the given context; every insert,
     * delete and isFavourite lookup goes through it.
     */
    com.veldanex.womengym.MiRutina.data.ExerciseDbHelper6 routineManager;
    public List<Exercise> exercises = new ArrayList<>();
    int selectedPosition = RecyclerView.NO_POSITION;
    public ArrayList<Exercise> favourites = new ArrayList<>();


    public FavouriteExerciseAdapter(Context context, List<Exercise> items) {

        this.items = items;
        this.context = context;
        this.routineManager = new com.veldanex.womengym.MiRutina.data.ExerciseDbHelper6(this.context);
        // The cast needs items to be an ArrayList or it throws ClassCastException; favourites then
        // refers to the same list object as items, not a copy.
        this.favourites = (ArrayList<Exercise>) items;

    }

    /**
     * Holds one row's views; its listeners are set once here and read the position at click time,
     * so a recycled holder acts on whichever row it is currently bound to.
     */
    public class ExerciseViewHolder extends RecyclerView.ViewHolder implements OnClickListener {
        TextView wordText;
        TextView partOfSpeechText;
        ImageButton favouriteButton;
        ImageView thumbnail;
        /**
         * Flips on every button click; the bind sets it to match the row's tag.
         */
        boolean toggled = false;


        public ExerciseViewHolder(View itemView) {
            super(itemView);
            this.wordText = (TextView) itemView.findViewById(R.id.txtView_Word);
            this.partOfSpeechText = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            this.favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.imageView);

            // A tap on the row itself, outside the button, goes to the onClick method further
            // down.
            itemView.setOnClickListener(this);

            favouriteButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(final View v) {

                    // Adds only when the tag is "empty" and toggled is false, the state bindRow
                    // sets for an exercise not in the routine; any other combination takes the
                    // remove branch.
                    if((favouriteButton.getTag().toString().equalsIgnoreCase("empty")) && !toggled){
                        // Kept in a final local so the undo action deletes this same object even
                        // if the holder is later rebound to another row.
                        final Exercise added = items.get(getAdapterPosition());
                        routineManager.insertExercise(added);

                        favouriteButton.setTag("filled");

                        Drawable draw = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        // Gives the drawable 24 by 24 pixel bounds before it becomes the button
                        // background.
                        draw.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(draw);


                        // The Snackbar's action is the undo for this add.
                        Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // The undo action deletes the exercise that was added,
                                        // shows the add icon again and sets the tag back to
                                        // "empty".
                                        routineManager.deleteExercise(added);
                                        favouriteButton.setTag("empty");
                                        // Clearing toggled together with the tag puts the holder
                                        // back in the add state, so the next press inserts again.
                                        toggled = false;
                                        Drawable draw = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                        draw.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(draw);

                                    }
                                }).show();

                    }
                    else {
                        // Remove path; it fetches the item at the current position instead of
                        // reusing any earlier added object.
                        routineManager.deleteExercise(items.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");

                        Drawable draw = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        draw.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(draw);
                    }

                    // Flips after either branch, so an add leaves toggled true and a remove leaves
                    // it false. Example: bound as "empty"/false, a press inserts and flips to
                    // true; the next press takes the else branch, deletes and flips back to false.
                    toggled = !toggled;
                }
            });
        }



        /**
         * Forwards a row tap with its current adapter position; does nothing while no listener is
         * set.
         */
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the size of items at the moment of the call.
        return this.items.size();
    }

    /**
     * Inflates the row without attaching it to parent, since RecyclerView attaches it; viewType is
     * ignored, so every row uses the same layout.
     */
    public ExerciseViewHolder createRowHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        return new ExerciseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRow((ExerciseViewHolder) holder, position);
    }
    /**
     * Set through setItemClickListener and may stay null.
     */
    OnItemClickListener clickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Fills the row from items at position and resets the button from the routine, so a recycled
     * holder keeps none of its previous row's icon, tag or flag.
     */
    public void bindRow(ExerciseViewHolder holder, int position) {
        Exercise exercise = items.get(position);
        holder.wordText.setText(exercise.getName());
        holder.partOfSpeechText.setText(exercise.getPartOfSpeech());

        // Glide loads the image resource into the thumbnail, cropped to fill it.
        Glide.with(holder.itemView.getContext())
                .load(exercise.getImageResource())
                .centerCrop()
                .into(holder.thumbnail);


        // Queries the routine through the helper again on every bind.
        boolean inRoutine = isFavourite(exercise);
        if (inRoutine) {

            Drawable draw = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            draw.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(draw);

            holder.favouriteButton.setTag("filled");
            holder.toggled = true;
        } else {

            Drawable draw = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            draw.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(draw);

            holder.favouriteButton.setTag("empty");

            holder.toggled = false;
        }

    }

    /**
     * Reads the routine from the helper and returns true on the first entry whose getName() result
     * is the same object (==) as this exercise's; a null list or no match gives false.
     */
    public boolean isFavourite(Exercise exercise) {
        ArrayList<Exercise> routine = routineManager.getExercises();
        if (routine != null) {
            for (Exercise e : routine) {
                if ((e.getName()) == (exercise.getName())) {
                    return true;
                }
            }
            return false;


        }

        return false;
    }

    /**
     * Delegates to createRowHolder, which builds the only holder type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createRowHolder(parent, viewType);
    }
}
