/*
 * Lists exercises in a RecyclerView and lets each row add its exercise to, or remove it from, a
 * routine kept through ExerciseDbHelper7. Rows are inflated from list_row_mirutina. bindViewHolder
 * fills in the name, description and image, then asks isInRoutine whether the stored routine
 * already holds the exercise, and picks the delete or add icon from the answer. The button's tag
 * string and the holder's busy flag together carry each row's state: bindViewHolder sets both, and
 * the button listener reads and changes them on every tap. Taps elsewhere on the row go to an
 * optional ExerciseClickListener along with the row's adapter position.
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
public class RoutineExerciseAdapter3
        extends RecyclerView.Adapter {

    public List<Exercise> exercises = new ArrayList<>();
    int selectedPosition = -1; // no selection by default
    public ArrayList<Exercise> exerciseList = new ArrayList<>();
    ExerciseClickListener itemClickListener;
    Context context;
    /**
     * Created once in the constructor from the passed context; every insert, delete and lookup in
     * this adapter goes through this instance.
     */
    ExerciseDbHelper7 routineStore;
    /**
     * Backing list for the item count and for binding; it is held by reference, not copied.
     */
    private List<Exercise> items;

    public RoutineExerciseAdapter3(Context context, List<Exercise> items) {
        this.items = items;
        this.context = context;
        this.routineStore = new ExerciseDbHelper7(this.context);
        // The cast needs the passed list to be an ArrayList, otherwise the constructor throws
        // ClassCastException; after it, both fields refer to the same list object.
        this.exerciseList = (ArrayList) items;
    }

    @Override
    public RoutineExerciseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((RoutineExerciseViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every row uses the same layout, and viewType is not read.
     */
    public RoutineExerciseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_mirutina, parent, false);
        return new RoutineExerciseViewHolder(v);
    }

    // define clickListener for entire itemView
    public  class RoutineExerciseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView wordText, partOfSpeechText;
        ImageButton favouriteButton;
        ImageView exerciseImage;
        /**
         * True while the row's exercise counts as stored; bindViewHolder seeds it from the
         * database and each button tap flips it.
         */
        boolean busy = false;


        public RoutineExerciseViewHolder(View v) {
            super(v);
            wordText = (TextView) v.findViewById(R.id.txtView_Word);
            partOfSpeechText = (TextView) v.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) v.findViewById(R.id.imgButton_Favourite);
            exerciseImage = (ImageView) v.findViewById(R.id.imageView);
            // The holder itself handles taps on the whole row and forwards them to
            // itemClickListener.
            v.setOnClickListener(this);
            // Example: a freshly bound row that is not in the routine has tag "empty" and busy
            // false, so a tap inserts the exercise, sets "filled", and the final flip makes busy
            // true; the next tap takes the delete branch, sets "empty" and flips busy back to
            // false.
            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Toggle the exercise in the routine
                      if(favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !busy) {
                          // Captured as final so the undo action below deletes this same object,
                          // even if the row is later rebound to another position.
                          final Exercise added = items.get(getAdapterPosition());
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
                                      public void onClick(View view) {
                                          // Sets busy to false outright instead of flipping it,
                                          // because this runs outside the tap handler and must
                                          // leave the row ready for a fresh add.
                                          routineStore.deleteExercise(added);
                                          favouriteButton.setTag("empty");
                                          busy = false;
                                          Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                          drawable.setBounds(0, 0, 24, 24);
                                          favouriteButton.setBackground(drawable);
                                      }
                                  }).show();

                    }else{ // delete
                          // Looks up the exercise by the row's current position rather than by a
                          // captured object.
                          routineStore.deleteExercise(items.get(getAdapterPosition()));
                          favouriteButton.setTag("empty");
                          Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                          drawable.setBounds(0, 0, 24, 24);
                          favouriteButton.setBackground(drawable);
                      }
                    // Runs after either branch, so busy ends true after an add and false after a
                    // delete.
                    busy =!busy;
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The position is read at tap time, so it follows the adapter's current data
                // rather than the position used at bind time.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface ExerciseClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(final ExerciseClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void bindViewHolder(RoutineExerciseViewHolder holder, int pos) {
        Exercise current = items.get(pos);
        holder.wordText.setText(current.getName());
        holder.partOfSpeechText.setText(current.getDescription());

        // Glide loads the image asynchronously into the row's ImageView, cropped to fill it.
        Glide.with(holder.itemView.getContext())
                .load(current.getImage())
                .centerCrop()
                .into(holder.exerciseImage);

        // Check the routine in database
        if (isInRoutine(current)) {
            // Each bind queries the store through isInRoutine, and the tag and busy values set
            // here are what the button listener reads later.
            Drawable drawable = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_delete, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);
            holder.favouriteButton.setTag("filled");
            holder.busy = true;
        } else {
            Drawable drawable = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_add, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);
            holder.favouriteButton.setTag("empty");
            holder.busy = false;
        }

    }

    /**
     * Fetches the whole stored routine on each call and scans it. It returns true at the first
     * entry whose name compares equal to current's name under ==, and false when nothing matches
     * or the store returns null.
     */
    public boolean isInRoutine(Exercise current) {
        // get All exercises
        ArrayList<Exercise> exercisesRoutine = routineStore.getExercises();
        if (exercisesRoutine != null) {
            for (Exercise e : exercisesRoutine) {
                if (e.getName() == current.getName())
                    return true;
            }
            return false;
        } else {
            return false;
        }
    }
}
