/*
 * Lists exercises in rows showing a title, a muscle label, a Glide-loaded picture and a button
 * that stores the exercise in, or removes it from, an ExerciseDbHelper3. Each bind asks
 * isFavorite, which walks the store's list comparing word ids, and sets the button tag and the
 * holder's selected flag together, "filled" with true or "empty" with false. A button tap uses
 * that pair to insert or delete, changes icon and tag to match, and after an insert shows a
 * snackbar whose action removes the entry again. A tap on the rest of the row goes to the
 * OnItemClickListener.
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
public class ExerciseListAdapter extends RecyclerView.Adapter {

    public List<Exercise> items = new ArrayList<Exercise>();

    /**
     * The caller's list, read for the item count, for binding and for the lookups in the favourite
     * click handler.
     */
    private List<Exercise> exercises;

    int selectedIndex = -1;

    public ArrayList<Exercise> exerciseList = new ArrayList<Exercise>();

    Context context;
    /**
     * Created once in the constructor and used by isFavorite and by every holder's click handler.
     */
    ExerciseDbHelper3 favoritesStore;

    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    ExerciseListAdapter.OnItemClickListener clickListener;

    /**
     * The position given is getAdapterPosition at tap time, which is RecyclerView.NO_POSITION (-1)
     * if the holder has no current position.
     */
    public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

    public ExerciseListAdapter(Context context, List<Exercise> exercises) {
            this.exercises = exercises;
            this.context = context;
            this.favoritesStore = new ExerciseDbHelper3(this.context);
            // Requires an ArrayList at run time; passing another List implementation throws
            // ClassCastException here.
            this.exerciseList = (ArrayList<Exercise>) exercises;
        }

        @Override
        public int getItemCount() {
            return exercises.size();
        }

        public ExerciseListViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
            return new ExerciseListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Safe to cast because onCreateViewHolder returns only ExerciseListViewHolder objects.
            ExerciseListViewHolder exerciseHolder = (ExerciseListViewHolder) holder;
            bindHolder(exerciseHolder, position);
        }

        public void setOnItemClickListener(ExerciseListAdapter.OnItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        /**
         * Called for fresh and recycled holders alike, so the button's icon, tag and selected flag
         * are always set from the store instead of kept from the row shown before.
         */
        public void bindHolder(ExerciseListViewHolder holder, int position) {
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
     * Reads the whole stored list on each call and stops at the first entry with the same getWord
     * id; a null list or no match returns false. Example: with stored entries for R.string.Biceps1
     * and R.string.Biceps4, an item with Biceps4 returns true and one with Biceps2 returns false.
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

    public class ExerciseListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView wordView, partOfSpeechView;
        ImageButton favoriteButton;
        ImageView exerciseImage;
        /**
         * Per-holder flag, toggled on each favourite click and set by bindHolder from the store,
         * so it matches the row the holder currently shows.
         */
        boolean selected = false;

            public ExerciseListViewHolder(View i) {
                super(i);
                wordView = (TextView) i.findViewById(R.id.txtView_Word);
                partOfSpeechView = (TextView) i.findViewById(R.id.txtView_PartOfSpeech);
                favoriteButton = (ImageButton) i.findViewById(R.id.imgButton_Favourite);
                exerciseImage = (ImageView) i.findViewById(R.id.imageView);

                // Clicks on the row outside the button are handled by onClick at the end of this
                // class.
                i.setOnClickListener(this);

                favoriteButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(final View v)
                    {
                        // The add path needs both the "empty" tag and selected false; every other
                        // pair takes the delete path. Trace: bind of a non-favourite gives
                        // empty/false, a tap inserts and the final toggle sets true, a second tap
                        // finds "filled" and deletes.
                        if (favoriteButton.getTag().toString().equalsIgnoreCase("empty") && !selected) {
                            // Kept in a final local so the later snackbar action removes exactly
                            // the exercise inserted here.
                            final Exercise added = exercises.get(getAdapterPosition());
                            favoritesStore.insertExercise(added);
                            favoriteButton.setTag("filled");
                            Drawable drawable = ResourcesCompat.getDrawable(v.getResources(),
                                    R.drawable.ic_delete,
                                    null);
                            drawable.setBounds(0, 0, 24, 24);
                            favoriteButton.setBackground(drawable);
                            // The snackbar's action deletes the just-added row and, if this holder
                            // still shows it, resets the icon, tag and flag to the add state.
                            Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG).setAction(R.string.eliminar, new View.OnClickListener() {

                                @Override
                                public void onClick(final View v) {
                                    favoritesStore.deleteExercise(added);
                                    int pos = getAdapterPosition();
                                    // NO_POSITION is tested before get so a detached holder does
                                    // not index with -1; == checks it is the very same object, not
                                    // merely an equal one.
                                    if (pos != RecyclerView.NO_POSITION && exercises.get(pos) == added) {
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
                            // Removes the exercise found at the holder's position at the moment of
                            // this tap.
                            favoritesStore.deleteExercise(exercises.get(getAdapterPosition()));
                            favoriteButton.setTag("empty");
                            Drawable drawable = ResourcesCompat.getDrawable(v.getResources(),
                                    R.drawable.ic_add,
                                    null);
                            drawable.setBounds(0, 0, 24, 24);
                            favoriteButton.setBackground(drawable);
                        }
                        // Toggled after both branches; the snackbar action sets selected to false
                        // itself because it fires after this handler has returned.
                        selected = !selected;
                    }
                });
            }

        /**
         * Reports the row tap with the current adapter position; nothing happens if no listener
         * has been set.
         */
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }

        }
    }
}
