/*
 * Shows a list of exercises in a RecyclerView, and each row's button adds that exercise to the
 * routine stored through ExerciseDbHelper5 or removes it. onCreateViewHolder inflates
 * list_row_mirutina through createHolder. onBindViewHolder fills the row's text, image and button
 * state through bindViewHolder, which asks isInRoutine. The button's tag ("empty" or "filled") and
 * the holder's ifClick flag together decide whether a click adds or removes. Adding shows a
 * Snackbar whose action undoes the add, and plain row taps go with their position to an optional
 * OnItemClickListener.
 */
package com.veldanex.womengym.MiRutina.Dia5.adapter;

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
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper5;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineExerciseAdapter2 extends RecyclerView.Adapter {

    /**
     * The caller's list, held by reference. Row count, binding and button clicks all index into
     * it.
     */
    private List<Exercise> routineExercises;
    public List<Exercise> items = new ArrayList<>();
    Context context;
    int selectedIndex = -1;
    ExerciseDbHelper5 mRepository;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener mItemClickListener;
    /**
     * The constructor points this at the same list object as routineExercises, so it is not a
     * separate copy.
     */
    public ArrayList<Exercise> mFilteredList = new ArrayList<>();


    public class ExerciseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView;
        TextView subtitleView;
        ImageButton favouriteButton;
        ImageView exerciseImage;
        /**
         * A click adds only while this is false and the tag reads "empty". bindViewHolder resets
         * it along with the tag, so a recycled holder starts from the bound exercise's state.
         */
        boolean ifClick = false;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.txtView_Word);
            subtitleView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            exerciseImage = (ImageView) itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(this);
            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: a row bound as not in the routine has tag "empty" and ifClick
                    // false. Its first click adds, and the toggle at the end turns ifClick true,
                    // so the second click removes.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !ifClick){
                        // The exercise is kept in a final local so the Snackbar action later
                        // removes this same object.
                        final Exercise added = routineExercises.get(getAdapterPosition());
                        mRepository.addExercise(added);
                        favouriteButton.setTag("filled");
                        Drawable removebkg = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete,null);
                        removebkg.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(removebkg);
                        // Snackbar whose action removes the exercise again
                        Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mRepository.removeExercise(added);
                                        Drawable addbkg = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add,null);
                                        addbkg.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(addbkg);
                                        favouriteButton.setTag("empty");
                                        // This is set directly because the outer handler already
                                        // flipped ifClick to true. False with tag "empty" lets the
                                        // next click add again.
                                        ifClick = false;
                                    }
                                }).show();
                    } else {
                        // This path runs when the tag is "filled" or ifClick is true, and it
                        // removes the exercise without offering an undo.
                        mRepository.removeExercise(routineExercises.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable addbkg = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add,null);
                        addbkg.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(addbkg);
                    }
                    ifClick = !ifClick;
                }
            });
        }

        @Override
        public void onClick(View v) {
            // With no listener set, row taps do nothing. The position is read at the moment of the
            // tap.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * exercises must be an ArrayList or null, otherwise the cast throws ClassCastException. Each
     * adapter opens its own ExerciseDbHelper5.
     */
    public RoutineExerciseAdapter2(Context context, List<Exercise> exercises) {
        routineExercises = exercises;
        this.context = context;
        mRepository = new ExerciseDbHelper5(this.context);
        mFilteredList = (ArrayList<Exercise>) exercises;
    }

    // Number of rows
    @Override
    public int getItemCount() {
        return routineExercises.size();
    }

    /**
     * This always inflates list_row_mirutina. attachToRoot is false because RecyclerView adds the
     * view itself.
     */
    public ExerciseViewHolder createHolder(ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        return new ExerciseViewHolder(itemView);
    }

    // Binds the row at the given position
    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only ExerciseViewHolder.
        bindViewHolder((ExerciseViewHolder) holder, position);
    }

    public void setOnItemClickListener(RoutineExerciseAdapter2.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void bindViewHolder(ExerciseViewHolder holder, int pos) {

        Exercise item = routineExercises.get(pos);

        holder.titleView.setText(item.getName());
        holder.subtitleView.setText(item.getDescription());
        // Load the exercise image
        Glide.with(holder.itemView.getContext()).load(item.getImage()).centerCrop().into(holder.exerciseImage);
        // The state comes from storage, not from earlier clicks. An exercise in the routine gets
        // the delete icon, "filled" and true; otherwise the row gets the add icon, "empty" and
        // false.
        if (isInRoutine(item)){
            Drawable removeBkg = ResourcesCompat.getDrawable(context.getResources(),R.drawable.ic_delete,null);
            removeBkg.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(removeBkg);
            holder.favouriteButton.setTag("filled");
            holder.ifClick = true;
        } else {
            Drawable addBkg = ResourcesCompat.getDrawable(context.getResources(),R.drawable.ic_add,null);
            addBkg.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(addBkg);
            holder.favouriteButton.setTag("empty");
            holder.ifClick = false;
        }
    }

    // Creates a row view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * This fetches the stored routine on every call, so each bind costs one lookup. It returns
     * true at the first entry whose getName() result is == to the argument's. A null list or no
     * match gives false.
     */
    public boolean isInRoutine(Exercise exercise){
        ArrayList<Exercise> temp = mRepository.getRoutineExercises();
        if (temp != null){
            for (Exercise fav : temp){
                if (fav.getName() == exercise.getName()){
                    return true;
                }
            }
        }
        return false;
    }
}
