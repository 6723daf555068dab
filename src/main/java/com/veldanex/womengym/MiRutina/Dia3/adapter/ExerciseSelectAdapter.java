/*
 * Drives a RecyclerView of Exercise rows and uses each row's button to add its exercise to the
 * ExerciseDbHelper3 store or remove it. Binding sets the text and a Glide thumbnail, then looks
 * the exercise up in the store. The result sets the button icon, a "filled"/"empty" tag and the
 * holder's isToggled flag. The button's click handler reads those two values to choose insert or
 * delete, and after an insert it shows a Snackbar whose action reverses it. Taps on the rest of
 * the row are forwarded to an optional item listener.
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

/**
 * The class-wide lint suppression hides API-level warnings for calls like setBackground.
 */
@SuppressLint("NewApi")
public class ExerciseSelectAdapter extends RecyclerView.Adapter {


    public List<Exercise> items = new ArrayList<Exercise>();
    int selectedPosition = -1;
    Context context;
    ExerciseDbHelper3 routineStore;
    /**
     * Overwritten in the constructor with the caller's list, so it becomes the same object as
     * exercises.
     */
    public ArrayList<Exercise> itemList = new ArrayList<>();
    private List<Exercise> exercises;
    /**
     * Per instance: the listener belongs to this adapter and stays until it is replaced.
     */
    ExerciseSelectItemClickListener clickListener;


    /**
     * The list is kept by reference, and a separate ExerciseDbHelper3 is opened from the context
     * for this adapter.
     */
    public ExerciseSelectAdapter(Context context, List<Exercise> exercises) {
        this.exercises = exercises;
        this.context = context;
        routineStore = new ExerciseDbHelper3(this.context);
        // Callers must pass an ArrayList; any other List makes this cast throw ClassCastException.
        itemList = (ArrayList<Exercise>)exercises;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }


    /**
     * The row is inflated with the parent's layout params and left unattached for RecyclerView to
     * add.
     */
    public ExerciseSelectViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        return new ExerciseSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast depends on onCreateViewHolder here being the only source of holders for this
        // adapter.
        bindViewHolder((ExerciseSelectViewHolder)holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    public void setOnItemClickListener(ExerciseSelectItemClickListener clickListener){
        this.clickListener = clickListener;
    }


    /**
     * Glide fills the thumbnail from the exercise's image resource id, center-cropped, in the row
     * view's context, before the store is checked.
     */
    public void bindViewHolder(final ExerciseSelectViewHolder h, final int position) {
        Exercise currentWordObject = exercises.get(position);
        int exerciseImageResource;
        h.titleView.setText(currentWordObject.getTitle());
        h.subtitleView.setText(currentWordObject.getSubtitle());
        exerciseImageResource = currentWordObject.getImageResource();

        Glide.with(h.itemView.getContext())
                .load(exerciseImageResource)
                .centerCrop()
                .into(h.thumbView);
        // Both branches must set the icon, tag and flag, because a recycled holder still carries
        // whatever the previous row left there.
        if(isInRoutine(currentWordObject)) {
            Drawable d =
                    ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            d.setBounds(0,0,24,24);
            h.favouriteButton.setBackground(d);
            h.favouriteButton.setTag("filled");
            h.isToggled = true;
        } else {
            Drawable d =
                    ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            d.setBounds(0,0,24,24);
            h.favouriteButton.setBackground(d);
            h.favouriteButton.setTag("empty");
            h.isToggled = false;
        }
    }


    /**
     * A fresh read of every stored exercise happens on each call, one per bound row. A null list
     * yields false, and the loop stops at the first match.
     */
    public boolean isInRoutine(Exercise currentWordObject) {
        ArrayList<Exercise> mfav = routineStore.getExercises();
        boolean isInFavourite = false;
        if(mfav != null) {
            for (Exercise favWord: mfav) {
                if (favWord.getTitle() == currentWordObject.getTitle()) {
                    isInFavourite = true;
                    break;
                }
            }
        }
        return  isInFavourite;

    }


    public interface ExerciseSelectItemClickListener {
        public void onItemClick(View v, int position);

    }



    public class ExerciseSelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView titleView;
        TextView subtitleView;
        ImageButton favouriteButton;
        ImageView thumbView;
        /**
         * Held per holder, not per row, flipped on every button press whichever branch ran, and
         * cleared on bind and on undo.
         */
        boolean isToggled = false;

        public ExerciseSelectViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.txtView_Word);
            subtitleView = (TextView) view.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) view.findViewById(R.id.imgButton_Favourite);
            thumbView = (ImageView) view.findViewById(R.id.imageView);

            view.setOnClickListener(this);

            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Inserting needs both tag "empty" and isToggled false; anything else deletes.
                    // Example: bound as not stored gives "empty"/false, so the first press
                    // inserts.
                    if(favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !isToggled) {
                        // The row's exercise is resolved from its position at press time and kept
                        // final, so the undo action removes exactly that object.
                        final Exercise added = exercises.get(getAdapterPosition());
                        routineStore.insertExercise(added);
                        favouriteButton.setTag("filled");
                        Drawable d =
                                ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        d.setBounds(0,0,24,24);
                        favouriteButton.setBackground(d);
                        // The Snackbar hangs off the pressed button, and its R.string.eliminar
                        // action resets the icon, tag and flag to the not-stored look.
                        Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The exercise captured at the press is removed when
                                        // the action is tapped.
                                        routineStore.deleteExercise(added);
                                        favouriteButton.setTag("empty");
                                        isToggled = false;
                                        Drawable de =
                                                ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                        de.setBounds(0,0,24,24);
                                        favouriteButton.setBackground(de);
                                    }
                                })
                                .show();

                    }else{
                        routineStore.deleteExercise(exercises.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable de =
                                ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        de.setBounds(0,0,24,24);
                        favouriteButton.setBackground(de);
                    }
                    // Example: "empty"/false inserts and flips to "filled"/true, then the next
                    // press deletes and flips back to "empty"/false.
                    isToggled=!isToggled;
                }
            });
        }

        @Override
        public void onClick(View view) {
            // As an inner class the holder reads the adapter's clickListener directly; with none
            // set, row taps do nothing.
            if(clickListener !=null) {
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }

    }


}
