/*
 * Shows exercises as rows with a name, a description, an image and a button that adds the exercise
 * to, or removes it from, the routine held by an ExerciseDbHelper3. bindItem fills a row and asks
 * isInRoutine whether the store holds that exercise, then sets the button's icon and its "empty"
 * or "filled" tag to match. The button's click handler reads that tag to choose between insert and
 * delete, then updates tag and icon. After an insert it shows a Snackbar whose action deletes the
 * same exercise again. Taps on the row itself go to an optional OnItemClickListener with the row's
 * adapter position.
 */
package com.veldanex.womengym.MiRutina.Dia3.adapter;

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
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper3;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")

public class RoutineExerciseAdapter2 extends RecyclerView.Adapter{
    /**
     * Backing list for every row; bind and both click handlers index it with RecyclerView
     * positions, so those positions must stay within its size.
     */
    private List<Exercise> items;
    Context context;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener clickListener;
    /**
     * Created once per adapter from the constructor's context; isInRoutine reads from it on every
     * bind, and the button handlers insert into it and delete from it.
     */
    ExerciseDbHelper3 routineStore;
    public List<Exercise> exercises = new ArrayList<>();
    int selectedIndex = -1;
    public ArrayList<Exercise> filteredExercises = new ArrayList<>();


    public RoutineExerciseAdapter2(Context context, List<Exercise> items) {
        this.items = items;
        this.context = context;
        routineStore =  new ExerciseDbHelper3(context);
        // The cast needs items to be an ArrayList at run time, or construction throws
        // ClassCastException; no copy is made, so both fields refer to the same list object.
        filteredExercises = (ArrayList<Exercise>) items;
    }

    @Override
    public int getItemCount() {
        // The row count comes from items alone, so the list on screen follows items only after the
        // adapter is notified of a change.
        return items.size();
    }


    /**
     * Inflates with attachToRoot false because RecyclerView adds the row view to the parent
     * itself; viewType is not read, so every row uses one layout.
     */
    public ExerciseViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_mirutina, parent, false);
        return new ExerciseViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an ExerciseViewHolder.
        bindItem((ExerciseViewHolder) holder, position);
    }

    /**
     * Replaces any earlier listener; with null, row taps do nothing because onClick checks for it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }



    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public class ExerciseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView wordText;
        TextView partOfSpeechText;
        ImageView exerciseImage;
        ImageButton favouriteButton;
        /**
         * Flips on every button click; the bind sets it to match the row's tag.
         */
        boolean pendingToggle = false;

        public ExerciseViewHolder(View view) {
            super(view);

            wordText = (TextView) view.findViewById(R.id.txtView_Word);
            partOfSpeechText = (TextView) view.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) view.findViewById(R.id.imgButton_Favourite);
            exerciseImage = (ImageView) view.findViewById(R.id.imageView);

            // The holder itself receives taps on the whole row, while the button gets its own
            // listener below.
            view.setOnClickListener(this);
            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Adds when the tag is "empty"; every other case
                    // deletes. On a fresh empty row, click one adds and sets pending, and click
                    // two deletes and clears it.
                    if(favouriteButton.getTag().toString().equalsIgnoreCase("empty")) {
                        // Kept in a final local so the undo action deletes this same exercise
                        // object, not whatever sits at the holder's position when the action runs.
                        final Exercise added = items.get(getAdapterPosition());
                        routineStore.insertExercise(added);
                        // The new tag sends the next button click into the delete branch.
                        favouriteButton.setTag("filled");
                        Drawable highlight = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_delete, null);
                        highlight.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(highlight);

                        // Action that removes the exercise again right after adding it
                        Snackbar undo = Snackbar.make(view, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Restores the add icon and the "empty" tag, so the next
                                        // button click takes the add branch.
                                        routineStore.deleteExercise(added);
                                        favouriteButton.setTag("empty");
                                        Drawable remove = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                        remove.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(remove);

                                    }
                                });
                        // The undo action can be tapped only while the Snackbar is shown, for
                        // LENGTH_LONG.
                        undo.show();
                    }

                    else {
                        // Deletes the exercise at the holder's current position and resets tag and
                        // icon, so the next click adds again.
                        routineStore.deleteExercise(items.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable remove = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                        remove.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(remove);
                    }
                    pendingToggle = !pendingToggle;
                }
            });
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read at tap time, so the listener gets the row's current
            // position rather than the one it was bound at.
            if (clickListener != null) {
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }


    }

    public void bindItem(ExerciseViewHolder holder, int position) {
        // Runs for each new or reused holder, so every view in the row is set here from the item
        // at position.
        Exercise item = items.get(position);
        holder.wordText.setText(item.getName());
        holder.partOfSpeechText.setText(item.getDescription());
        // Glide loads the item's image resource id and crops it to fill the ImageView.
        Glide.with(holder.itemView.getContext())
                .load(item.getImageResId())
                .centerCrop()
                .into(holder.exerciseImage);

        // The tag is reset on each bind because holders are reused: a holder left at "filled" by
        // an earlier row would, on its first click in an unstored row, take the delete branch
        // instead of adding. Stored rows get the delete icon and "filled", all others the add icon
        // and "empty".
        if (isInRoutine(item)) {
            Drawable highlight = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            highlight.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(highlight);
            holder.favouriteButton.setTag("filled");

        }
        else {
            Drawable remove = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            remove.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(remove);
            holder.favouriteButton.setTag("empty");
        }
    }

    /**
     * Fetches the whole stored routine on each call, so every bind queries the store. A null list
     * counts as not in the routine, and the loop returns true at the first stored exercise that
     * the name comparison accepts.
     */
    public boolean isInRoutine(Exercise exercise) {
        ArrayList<Exercise> routine =  routineStore.getExercises();

        if (routine != null) {
            for (Exercise current : routine) {
                if (current.getName() == exercise.getName())
                    return true;
            }
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Delegates to createHolder and passes the view type through.
        return createHolder(viewGroup, i);
    }


}
