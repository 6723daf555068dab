/*
 * Displays exercises in a RecyclerView, each row holding two texts, an image and a button that
 * saves the exercise to a store or deletes it from there. The list from the constructor is kept by
 * reference and decides the row count and what each row binds. At bind time, the store picks
 * either the delete icon with tag "filled" or the add icon with tag "empty". Tapping an "empty"
 * button inserts the exercise and shows a Snackbar whose action deletes it again; any other tap
 * deletes it from the store and removes the row from the list. Whole-row taps are forwarded to the
 * listener from setListener.
 */
package com.veldanex.womengym.MiRutina.adapter;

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
import com.veldanex.womengym.MiRutina.favouriteList.FavouriteListActivity3;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

public class FavouriteListAdapter3 extends RecyclerView.Adapter {


    public List<Exercise> exercises = new ArrayList<>();
    /**
     * The caller's list by reference; removing a row below removes it from the caller's list too.
     */
    private List<Exercise> routineExercises;
    /**
     * Created once in the constructor and used by isFavourite, both button branches and the
     * Snackbar action.
     */
    ExerciseDbHelper3 routineStore;
    Context context;

    int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener clickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    // Put the necessary arguments (data that needs to be displayed) into the constructor
    public FavouriteListAdapter3(Context context, List<Exercise> routineExercises) {
        this.routineExercises = routineExercises;
        this.context = context;
        // Every row of this adapter shares this one helper.
        routineStore = new ExerciseDbHelper3(this.context);
    }

    @Override
    public int getItemCount() {
        // The size comes from the list, not the store, so stored exercises missing from the list
        // have no row.
        return this.routineExercises.size();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to createHolder, which returns the concrete holder type.
        return createHolder(parent, viewType);
    }

    public FavouriteViewHolder3 createHolder(ViewGroup parent, int viewType)
    {

        // attachToRoot is false because RecyclerView attaches the row; passing the parent still
        // lets the row's layout params match it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_mirutina, parent, false);
        FavouriteViewHolder3 mh = new FavouriteViewHolder3(v);
        return mh;

    }



    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int kk) {
        // The cast is sound because every holder comes from createHolder via onCreateViewHolder.
        bindHolder((FavouriteViewHolder3)holder, kk);
    }
    public void bindHolder(final FavouriteViewHolder3 holder, int kk)
    {


        // kk lies in 0 to getItemCount() - 1, so it indexes the same list the count came from.
        Exercise exercise = routineExercises.get(kk);

        // Both texts are string resource ids taken from the Exercise.
        holder.wordText.setText(exercise.getNameResId());
        holder.partOfSpeechText.setText(exercise.getPartOfSpeechResId());
        // Glide loads the image resource into the row's ImageView, center-cropped, using the row
        // view's context.
        Glide.with(holder.itemView.getContext()).load(exercise.getImageResId()).centerCrop().into((holder.exerciseImage));
        // A recycled holder may keep pending from an earlier row; resetting it means only the tag
        // set below decides the next tap.
        holder.pending = false;


        // Runs a store lookup on each bind. The tag written here is what the button handler reads
        // to choose between add and remove.
        if(isFavourite(exercise)){
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);

            holder.favouriteButton.setTag("filled");
        }else{
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);

            holder.favouriteButton.setTag("empty");
        }
    }


    /**
     * The assignment compiles only because FavouriteListActivity3 implements OnItemClickListener;
     * a new call replaces the listener.
     */
    public void setListener(FavouriteListActivity3 favouriteListFragment) {
        clickListener = favouriteListFragment;
    }

    /**
     * Holds one row's views and button state, which is the tag plus pending; both are reset by
     * bindHolder whenever the holder is reused.
     */
    public class FavouriteViewHolder3 extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView wordText;
        TextView partOfSpeechText;
        ImageView exerciseImage;

        /**
         * Toggled at the end of each button tap. Trace: bound "empty" with pending false, the
         * first tap adds and leaves pending true; a second tap sees "filled", takes the remove
         * branch and leaves pending false.
         */
        boolean pending = false;
        ImageButton favouriteButton;

        public FavouriteViewHolder3(View itemView) {
            super(itemView);

            wordText = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechText = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            exerciseImage = (ImageView) itemView.findViewById(R.id.imageView);

            // Row taps go to onClick below; the button has its own handler, so its taps don't
            // reach the row listener.
            itemView.setOnClickListener(this);

            favouriteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {

                    // Only tag "empty" with no pending add leads to the add branch; all other
                    // combinations remove.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !pending) {
                        // Held final so the Snackbar action deletes this object even after the
                        // holder shows another exercise.
                        final Exercise added = routineExercises.get(getAdapterPosition());
                        routineStore.insertExercise(added);
                        favouriteButton.setTag("filled");

                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_delete, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);

                        // Made from the tapped button's view; its action undoes the add without
                        // removing the row.
                        Snackbar.make(view, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // This action deletes the exercise that was added. While
                                        // the row still shows it, the tag goes back to "empty"
                                        // and pending to false, so the next tap adds it again.
                                        routineStore.deleteExercise(added);
                                        // Reference equality ensures only a holder still showing
                                        // the added exercise resets its button. NO_POSITION means
                                        // the row is gone, and the check ends before get is
                                        // called.
                                        if (getAdapterPosition() != RecyclerView.NO_POSITION && routineExercises.get(getAdapterPosition()) == added) {
                                            favouriteButton.setTag("empty");
                                            pending = false;
                                            Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                                            drawable.setBounds(0, 0, 24, 24);
                                            favouriteButton.setBackground(drawable);
                                        }

                                    }
                                }).show();
                    } else {
                        // The store delete happens first, while the adapter position still maps to
                        // this row's exercise.
                        routineStore.deleteExercise(routineExercises.get(getAdapterPosition()));
                        final int position = getAdapterPosition();
                        // Removes by index, so the exercise leaves the caller's list as well as
                        // the store.
                        routineExercises.remove(position);
                        FavouriteListAdapter3.this.notifyItemRemoved(position);

                        // Rebinds the rows from the removed position on, using the new size as the
                        // count; removing index 2 of 5 passes (2, 4). Each rebind goes through
                        // bindHolder, resetting tag and pending from the store.
                        FavouriteListAdapter3.this.notifyItemRangeChanged(position,routineExercises.size());

                        favouriteButton.setTag("empty");

                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);
                    }
                    pending = !pending;
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // Can send RecyclerView.NO_POSITION (-1) if the row is being removed; the listener
                // receives it as is.
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Fetches the whole store on each call and matches on name resource id rather than object
     * identity, so an equal id stored from another object still counts. It returns false on null
     * or no match; with ids 7 and 9 stored, an exercise whose id is 9 gives true.
     */
    public boolean isFavourite(Exercise e) {

        boolean isFav = false;
        ArrayList<Exercise> dbFavorites;
        dbFavorites = routineStore.getExercises();
        if (dbFavorites != null) {
            for (Exercise fav : dbFavorites) {
                if (fav.getNameResId() == e.getNameResId()) {

                    isFav = true;
                    break;

                }

            }

        }
        return isFav;

    }
}
