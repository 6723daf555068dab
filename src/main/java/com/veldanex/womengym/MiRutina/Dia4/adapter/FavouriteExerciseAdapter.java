/*
 * Binds a list of exercises to rows in a RecyclerView, showing title, subtitle and a Glide
 * thumbnail. Each row also has a button that puts the exercise into the ExerciseDbHelper4 routine
 * or takes it out. bindHolder decides the button's icon and its "filled" or "empty" tag by asking
 * isInRoutine. The click handler in FavouriteViewHolder later uses that tag to pick insert or
 * delete, and offers an undo after an insert. Taps elsewhere on a row are passed with their
 * position to the FavouriteItemClickListener, if one is set.
 */
package com.veldanex.womengym.MiRutina.Dia4.adapter;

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
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper4;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class FavouriteExerciseAdapter extends RecyclerView.Adapter {

    public List<Exercise> exercises = new ArrayList<Exercise>();
    ExerciseDbHelper4 routineStore;
    Context context;
    int selectedPosition = -1;
    public ArrayList<Exercise> items = new ArrayList<Exercise>();
    private List<Exercise> exerciseList;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    FavouriteItemClickListener clickListener;


    /**
     * exerciseList and items both point at the list that was passed in, not at a copy. The
     * argument has to be an ArrayList, otherwise the cast throws ClassCastException.
     */
    public FavouriteExerciseAdapter(Context context, List<Exercise> items) {
        super();
        this.exerciseList = items;
        this.context = context;
        // The store is created once here, and the binds and button clicks of this adapter share
        // it.
        routineStore = new ExerciseDbHelper4(this.context);
        this.items = (ArrayList<Exercise>) items;

    }


    @Override
    public int getItemCount() {
        // Follows the constructor's list, so an empty list gives zero rows.
        return exerciseList.size();
    }

    public FavouriteViewHolder createHolder(ViewGroup parent, int viewType) {

        // RecyclerView attaches the row view itself, hence attachToRoot false. The parent is still
        // passed so that layout params from the row layout apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent,
                false );

        FavouriteViewHolder holder = new FavouriteViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe to cast because createHolder is the only source of holders and returns
        // FavouriteViewHolder.
        bindHolder((FavouriteViewHolder) holder, position);

    }

    public interface FavouriteItemClickListener {
        /**
         * Gets the tapped row view and its adapter position at the moment of the tap.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Passing null turns off row clicks.
     */
    public void setOnItemClickListener(FavouriteItemClickListener clickListener) {
        this.clickListener = clickListener;

    }

    public void bindHolder(FavouriteViewHolder holder, final int position) {
        final Exercise w = exerciseList.get(position);
        holder.wordText.setText(w.getTitle());
        holder.partOfSpeechText.setText(w.getSubtitle());

        // centerCrop fills the thumbnail, and a reused holder's old image request is replaced by
        // this one.
        Glide.with(holder.itemView.getContext())
                .load(w.getImage()).centerCrop()
                .into(holder.thumbnail);

        // The tag must be set on every bind: the click handler calls toString on it, and a reused
        // holder would otherwise carry another row's state. A row not in the routine gets ic_add
        // and "empty", so its first click inserts it.
        if (isInRoutine(w)) {
            Drawable d = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            d.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(d);
            holder.favouriteButton.setTag("filled");
        } else {
            Drawable d = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            d.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(d);
            holder.favouriteButton.setTag("empty");
        }

    }

    // An exercise counts as part of the routine when a stored one has the same title
    public boolean isInRoutine(Exercise word) {
        // Fetches the complete stored routine on each call, so every bound row triggers one read.
        // A null result returns false.
        ArrayList<Exercise> wordsInRoutine = routineStore.getExercises();

        if (wordsInRoutine != null) {
            for (Exercise w : wordsInRoutine) {
                if (w.getTitle() == word.getTitle()) {
                    return true;
                }
            }
        }
        return false;
    }

    public class FavouriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView wordText;
        TextView partOfSpeechText;
        ImageButton favouriteButton;
        ImageView thumbnail;
        boolean toggled = false;

        public FavouriteViewHolder(final View itemView) {
            super(itemView);
            wordText = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechText = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            thumbnail = (ImageView) itemView.findViewById(R.id.imageView);

            // Row taps reach onClick below; the button has its own listener, so its clicks do not
            // go there.
            itemView.setOnClickListener(this);

            // Adds the exercise to the routine (with an undo action) or removes it again
            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // Inserts only when the tag is "empty". Otherwise it deletes.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty")) {
                        // Taken from the holder's current adapter position, so it names the row
                        // the user sees even after list changes.
                        final Exercise added = exerciseList.get(getAdapterPosition());
                        routineStore.insertExercise(added);
                        favouriteButton.setTag("filled");
                        Drawable d = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        d.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(d);

                        // The undo action removes exactly the exercise captured in added and
                        // restores ic_add and "empty" on this button.
                        Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        routineStore.deleteExercise(added);
                                        favouriteButton.setTag("empty");
                                        Drawable d = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                        d.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(d);
                                    }
                                }).show();

                    } else {
                        // Removing the exercise leaves the button in the "empty" state, so the
                        // following click adds it back.
                        routineStore.deleteExercise(exerciseList.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable d = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        d.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(d);
                    }

                    toggled = !toggled;
                }
            });

        }


        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // Reports the adapter position as of the tap, which can differ from the bind
                // position.
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView calls this only when it has no holder to recycle, and createHolder does the
        // inflating.
        return createHolder(parent, viewType);
    }
}
