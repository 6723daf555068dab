/*
 * Renders exercises as rows with a title, a muscle label, an image loaded through Glide and a
 * button that adds the exercise to, or removes it from, an ExerciseDbHelper3 store. bindHolder
 * sets the button from isFavorite, which scans the store's list for a matching word id, and pairs
 * the button tag with the holder's selected flag: "filled" with true, "empty" with false. The
 * button's click handler reads that pair to choose insert or delete, swaps icon and tag, and after
 * an insert shows a snackbar whose action deletes the row again. Taps elsewhere on a row go to the
 * registered OnItemClickListener.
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
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper3;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ExerciseAdapter extends RecyclerView.Adapter {

    public List<Exercise> items = new ArrayList<Exercise>();

    private List<Exercise> exercises;

    int selectedIndex = -1;

    public ArrayList<Exercise> exerciseList = new ArrayList<Exercise>();

    Context context;
    /**
     * One store helper per adapter, built from the constructor's context and shared by every
     * holder.
     */
    ExerciseDbHelper3 favoritesStore;

    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    ExerciseAdapter.OnItemClickListener clickListener;


    /**
     * Positions passed in come from getAdapterPosition and can be RecyclerView.NO_POSITION (-1)
     * while an adapter update is pending.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public ExerciseAdapter(Context context, List<Exercise> exercises) {
        this.exercises = exercises;
        this.context = context;
        this.favoritesStore = new ExerciseDbHelper3(this.context);
        // The caller's list must be an ArrayList; any other List type makes this cast throw
        // ClassCastException.
        this.exerciseList = (ArrayList<Exercise>) exercises;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    public ExerciseViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        return new ExerciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ExerciseViewHolder
        // instances.
        ExerciseViewHolder exerciseHolder = (ExerciseViewHolder) holder;
        bindHolder(exerciseHolder, position);
    }

    public void setOnItemClickListener(ExerciseAdapter.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Runs on every bind, including when a recycled holder takes a new row, so both branches set
     * tag and selected; otherwise a recycled holder would keep the previous row's state.
     */
    public void bindHolder(ExerciseViewHolder holder, int position) {
        Exercise item = exercises.get(position);
        holder.wordView.setText(item.getWord());
        holder.partOfSpeechView.setText(item.getPartOfSpeech());
        Glide.with(holder.itemView.getContext())
            .load(item.getImage())
            .centerCrop()
            .into(holder.exerciseImage);

        if (isFavorite(item)) {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(),
                    R.drawable.ic_delete,
                    null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favoriteButton.setBackground(drawable);
            holder.favoriteButton.setTag("filled");
            holder.selected = true;
        } else {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(),
                    R.drawable.ic_add,
                    null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favoriteButton.setBackground(drawable);
            holder.favoriteButton.setTag("empty");
            holder.selected = false;
        }
    }

    /**
     * Fetches the store's full list on each call and returns true at the first entry whose word id
     * equals p's; a null list or no match gives false. Example: an item whose word is
     * R.string.Biceps3 counts as a favourite when any stored exercise carries that id, whatever
     * its other fields.
     */
    public boolean isFavorite(Exercise p) {
        ArrayList<Exercise> exercises = favoritesStore.getExercises();
        if (exercises != null) {
            for (Exercise e : exercises) {
                if (e.getWord() == p.getWord()) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public class ExerciseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView wordView, partOfSpeechView;
        ImageButton favoriteButton;
        ImageView exerciseImage;
        /**
         * Flipped on every favourite click and reset when a row is bound.
         */
        boolean selected = false;

        public ExerciseViewHolder(View i) {
            super(i);
            wordView = (TextView) i.findViewById(R.id.txtView_Word);
            partOfSpeechView = (TextView) i.findViewById(R.id.txtView_PartOfSpeech);
            favoriteButton = (ImageButton) i.findViewById(R.id.imgButton_Favourite);
            exerciseImage = (ImageView) i.findViewById(R.id.imageView);

            i.setOnClickListener(this);

            favoriteButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    // Inserts only for the pair bindHolder sets on a non-favourite, tag "empty"
                    // and selected false; any other pair deletes. Trace: a fresh non-favourite row
                    // inserts, the toggle at the end makes selected true, and the next tap sees
                    // "filled" and deletes.
                    if (favoriteButton.getTag().toString().equalsIgnoreCase("empty") && !selected) {
                        // Captured once, so the snackbar action deletes this same exercise even if
                        // the holder is later bound to another row.
                        final Exercise added = exercises.get(getAdapterPosition());
                        favoritesStore.insertExercise(added);
                        favoriteButton.setTag("filled");
                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(),
                                R.drawable.ic_delete,
                                null);
                        drawable.setBounds(0, 0, 24, 24);
                        favoriteButton.setBackground(drawable);
                        // The undo action deletes the added row and, if this holder still shows it,
                        // restores the add icon, the "empty" tag and selected false.
                        Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG).setAction(R.string.eliminar, new View.OnClickListener() {

                            @Override
                            public void onClick(final View v) {
                                favoritesStore.deleteExercise(added);
                                int position = getAdapterPosition();
                                // Checking NO_POSITION first keeps get from being called with -1
                                // once the holder is detached, and == compares object identity
                                // rather than equal content.
                                if (position != RecyclerView.NO_POSITION && exercises.get(position) == added) {
                                    Drawable drawable = ResourcesCompat.getDrawable(v.getResources(),
                                            R.drawable.ic_add,
                                            null);
                                    drawable.setBounds(0, 0, 24, 24);
                                    favoriteButton.setBackground(drawable);
                                    favoriteButton.setTag("empty");
                                    selected = false;
                                }

                            }
                        }).show();
                    } else {
                        // Deletes whatever exercise sits at the current position, not an object
                        // captured earlier.
                        favoritesStore.deleteExercise(exercises.get(getAdapterPosition()));
                        favoriteButton.setTag("empty");
                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(),
                                R.drawable.ic_add,
                                null);
                        drawable.setBounds(0, 0, 24, 24);
                        favoriteButton.setBackground(drawable);
                    }
                    // Flips after either branch; the snackbar action sets selected to false
                    // directly instead, since it runs later, outside this click.
                    selected = !selected;
                }
            });
        }

        /**
         * Passes on the tap with the holder's current adapter position; with no listener set the
         * tap is ignored.
         */
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }

        }
    }
}
