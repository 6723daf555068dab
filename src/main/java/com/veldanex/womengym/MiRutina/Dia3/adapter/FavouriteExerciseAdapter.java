/*
 * Displays exercises in a RecyclerView, each row with two texts, a thumbnail and a button that
 * adds the exercise to the routine held through ExerciseDbHelper3 or removes it.
 * onCreateViewHolder and onBindViewHolder pass the work to createHolder and bindHolder. Binding
 * checks isInRoutine and sets the icon, the button tag and the holder's isFavourite flag together.
 * A button tap updates the store and those three, with a Snackbar undo after an add. Any other tap
 * on the row goes to an optional FavouriteClickListener.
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
import android.view.View.OnClickListener;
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
public class FavouriteExerciseAdapter extends RecyclerView.Adapter<FavouriteExerciseAdapter.FavouriteViewHolder> {

    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    FavouriteClickListener clickListener;
    public List<Exercise> items = new ArrayList<Exercise>();
    int selectedPosition = -1;
    public ArrayList<Exercise> itemList = new ArrayList<Exercise>();
    Context context;
    ExerciseDbHelper3 routineStore;
    private List<Exercise> exercises;

    public FavouriteExerciseAdapter(Context context, List<Exercise> exercises) {
        this.exercises = exercises;
        this.context = context;
        // A dedicated ExerciseDbHelper3 is built per adapter on the given context and serves all
        // lookups and writes. The following cast does not copy, so itemList and exercises share
        // one list object, and a List that is not an ArrayList causes ClassCastException.
        routineStore = new ExerciseDbHelper3(this.context);
        this.itemList = (ArrayList<Exercise>) exercises;
    }

    @Override
    public int getItemCount() {
        // The size comes from the caller's own list, so changes to it show on screen only after
        // the caller notifies the adapter.
        return exercises.size();
    }

    public FavouriteViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView adds the row itself; passing the parent still
        // gives the row the right layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        return new FavouriteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FavouriteViewHolder holder, final int position) {
        bindHolder(holder, position);
    }

    public void setOnItemClickListener(FavouriteClickListener mClickListener) {
        this.clickListener = mClickListener;
    }

    public void bindHolder(FavouriteViewHolder holder, final int position) {

        Exercise exercise = exercises.get(position);

        holder.wordView.setText(exercise.getWordResId());
        holder.partOfSpeechView.setText(exercise.getPartOfSpeechResId());
        // A new Glide request into the same ImageView replaces the previous one, so a recycled row
        // does not keep its former image.
        Glide.with(holder.itemView.getContext()).load(exercise.getImageResId()).centerCrop().into(holder.thumbnailView);
        //Reset favourite button
        if (isInRoutine(exercise)) {
            // The icon, the tag and isFavourite change together here because the button handler
            // checks the tag and the flag. Example: a holder rebound from a routine row ("filled",
            // true) to one outside the routine becomes "empty" and false, so its next tap adds.
            Drawable drawabl = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            drawabl.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawabl);
            holder.favouriteButton.setTag("filled");
            holder.isFavourite = true;
        } else {
            Drawable drawabl = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            drawabl.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawabl);
            holder.favouriteButton.setTag("empty");
            holder.isFavourite = false;
        }

    }

    /**
     * Reads the complete routine each call, costing one store read per bind. Entries match on
     * equal getWordResId values rather than on object identity. A null or empty routine returns
     * false.
     */
    public boolean isInRoutine(Exercise exercise) {

        List<Exercise> exercises = routineStore.getExercises();

        if (exercises != null) {

            for (Exercise e : exercises) {
                if (e.getWordResId() == exercise.getWordResId()) {
                    return true;
                }
            }
            return false;
        }

        return false;
    }

    @Override
    public FavouriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class FavouriteViewHolder extends RecyclerView.ViewHolder implements OnClickListener {

        TextView wordView;
        TextView partOfSpeechView;
        ImageButton favouriteButton;
        ImageView thumbnailView;
        /**
         * Reset in bindHolder, so it follows the row the holder currently shows.
         */
        boolean isFavourite = false;

        public FavouriteViewHolder(View itemView) {
            super(itemView);

            wordView = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            thumbnailView = (ImageView) itemView.findViewById(R.id.imageView);


            // Taps on the row go to onClick below; the button has a separate listener and handles
            // its own taps.
            itemView.setOnClickListener(this);

            favouriteButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View view) {

                    // An add needs both the "empty" tag and a false flag; all other states remove.
                    // Example: a freshly bound row outside the routine ("empty", false) is added
                    // by one tap, and the next tap ("filled", true) removes it.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !isFavourite) {

                        // Fetched by adapter position when tapped and held final, so the undo
                        // deletes this exact exercise even if the rows have moved in between.
                        final Exercise added = exercises.get(getAdapterPosition());

                        routineStore.insertExercise(added);

                        favouriteButton.setTag("filled");

                        Drawable drawabl = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_delete, null);
                        drawabl.setBounds(0, 0, 24, 24);

                        favouriteButton.setBackground(drawabl);

                        Snackbar.make(view, R.string.addToRoutine, Snackbar.LENGTH_LONG).setAction(R.string.eliminar,
                                new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Undo swaps the icon and the tag back, so the next tap
                                        // adds again.
                                        routineStore.deleteExercise(added);
                                        favouriteButton.setTag("empty");
                                        isFavourite = false;

                                        Drawable drawabl = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                                        drawabl.setBounds(0, 0, 24, 24);

                                        favouriteButton.setBackground(drawabl);
                                    }
                                }).show();
                    } else {

                        // This branch deletes the exercise at the current adapter position and
                        // offers no undo.
                        routineStore.deleteExercise(exercises.get(getAdapterPosition()));

                        favouriteButton.setTag("empty");

                        Drawable drawabl = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                        drawabl.setBounds(0, 0, 24, 24);

                        favouriteButton.setBackground(drawabl);
                    }

                    // Sets the flag from the tag just written instead of inverting it: "filled"
                    // after an add gives true, and "empty" after a remove gives false, so flag and
                    // tag agree after every tap.
                    isFavourite = favouriteButton.getTag().toString().equalsIgnoreCase("filled");
                }
            });

        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Called with the tapped row's view and its adapter position at that moment; taps made with no
     * listener set are dropped.
     */
    public interface FavouriteClickListener {

        void onItemClick(View v, int position);
    }

}
