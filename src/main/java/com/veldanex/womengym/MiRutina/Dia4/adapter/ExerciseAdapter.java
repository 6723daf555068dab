/*
 * Binds a list of Exercise items to rows that show a title, a subtitle, a Glide-loaded image and a
 * button that adds the exercise to, or removes it from, an ExerciseDbHelper4 routine store. At
 * bind time each row asks the store whether an exercise with the same title resource is saved, and
 * sets the button icon, its "empty"/"filled" tag and the holder's toggled flag to match. Button
 * taps then insert or delete through the same store and update tag and flag, and an insert offers
 * a Snackbar action that deletes it again. Row taps go with their adapter position to an optional
 * OnItemClickListener.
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
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper4;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ExerciseAdapter extends RecyclerView.Adapter {


    /**
     * The caller's list itself, not a copy; getItemCount, bindHolder and both click handlers read
     * it.
     */
    private List<Exercise> exercises;
    public List<Exercise> items = new ArrayList<>();
    int selectedPosition = -1;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener clickListener;

    public ArrayList<Exercise> exerciseList = new ArrayList<>();

    Context context;
    /**
     * Built in the constructor from the given context and queried on every bind through
     * isFavourite.
     */
    ExerciseDbHelper4 routineStore;



    /**
     * data must be an ArrayList, because it is cast for exerciseList and any other List type
     * throws ClassCastException here; exercises and exerciseList then refer to the same object.
     */
    public ExerciseAdapter(Context context, List<Exercise> data) {

        this.exercises = data;
        this.context = context;
        routineStore = new ExerciseDbHelper4(this.context);
        exerciseList = (ArrayList<Exercise>) data;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    public ExerciseViewHolder createHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);

        return new ExerciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only returns ExerciseViewHolder instances.
        bindHolder((ExerciseViewHolder) holder, position);
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Holds a row's views plus its own toggled flag, which together with the button tag records
     * whether the shown exercise is in the store.
     */
    public class ExerciseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView wordText;
        TextView partOfSpeechText;
        ImageButton favouriteButton;
        ImageView exerciseImage;

        boolean toggled = false;

        public ExerciseViewHolder(View itemView) {
            super(itemView);

            wordText = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechText = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            exerciseImage = (ImageView) itemView.findViewById(R.id.imageView);

            itemView.setOnClickListener(this);
            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Inserts only when the tag is "empty" and toggled is false; after a bind both
                    // agree, so a saved exercise (tag "filled", toggled true) goes to the delete
                    // branch.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !toggled) {

                        // Captured as final so the Snackbar action deletes this same exercise even
                        // if the holder is rebound before the action is tapped.
                        final Exercise added = exercises.get(getAdapterPosition());

                        routineStore.insertExercise(added);

                        favouriteButton.setTag("filled");
                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_delete, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);

                        // The undo action deletes the exercise that was added, shows the add icon
                        // again and sets the tag back to "empty".
                        Snackbar.make(view, R.string.addToRoutine, Snackbar.LENGTH_LONG)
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
                                }).show();

                    } else {


                        // Deletes the exercise at the current position and shows the add icon; the
                        // flip below turns toggled from true to false, matching the "empty" tag.
                        routineStore.deleteExercise(exercises.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);

                    }

                    // Flips on every button click; the bind sets it to match the row's tag.
                    toggled = !toggled;
                }
            });
        }

        @Override
        public void onClick(View v) {
            // With no listener set, row taps do nothing.
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }


    }


    /**
     * Reads the store on every bind, so a recycled holder takes the saved state of its new
     * exercise, not the one it showed before.
     */
    public void bindHolder(ExerciseViewHolder holder, final int position) {
        Exercise word = exercises.get(position);
        // getWord and getPartOfSpeech hold string resource ids, so these are setText(int) resource
        // lookups.
        holder.wordText.setText(word.getWord());
        holder.partOfSpeechText.setText(word.getPartOfSpeech());

        Glide.with(holder.itemView.getContext())
                .load(word.getImage())
                .centerCrop()
                .into(holder.exerciseImage);

        if (isFavourite(word)) {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);
            holder.favouriteButton.setTag("filled");
            holder.toggled = true;
        } else {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);
            holder.favouriteButton.setTag("empty");
            holder.toggled = false;
        }
    }

    /**
     * Loads the whole saved list on every call and compares getWord resource ids, so exercises
     * sharing a title id count as one; if the store holds an exercise with R.string.Biceps3, only
     * rows with that title return true. A null list counts as nothing saved.
     */
    public boolean isFavourite(Exercise word) {
        ArrayList<Exercise> list = routineStore.getExercises();
        if (list != null) {
            for (Exercise exercise1 : list) {
                if (exercise1.getWord() == word.getWord()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to createHolder, which builds the only holder type bindHolder accepts.
        return createHolder(parent, viewType);
    }

}
