/*
 * Adapts a list of Exercise objects to RecyclerView rows whose button stores or removes the
 * exercise through ExerciseDbHelper2. bindRow fills each row and, from isFavourite, gives the
 * button its icon and "empty"/"filled" tag and gives the holder its busy flag. A button click
 * inserts only when the tag is "empty" and busy is false, and otherwise deletes. An insert also
 * shows a Snackbar whose action deletes it again. Taps on the rest of the row are passed, with the
 * adapter position, to an optional ItemClickListener.
 */
package com.veldanex.womengym.MiRutina.Dia2.adapter;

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
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper2;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that provides the list of exercises to the RecyclerView
 */

@SuppressLint("NewApi") public class RoutineListAdapter extends RecyclerView.Adapter {


  public List<Exercise> exercises = new ArrayList<>();
  ExerciseDbHelper2 repository;
  int selectedPosition = -1;
  public ArrayList<Exercise> items = new ArrayList<>();
  /**
   * This field belongs to each adapter instance, so it lives only as long as the adapter.
   */
  ItemClickListener listener;
  private List<Exercise> routine;
  Context context;

  public RoutineListAdapter(Context context, List<Exercise> routine) {
    super();
    this.routine = routine;
    this.context = context;
    repository = new ExerciseDbHelper2(this.context);
    // A non-ArrayList argument makes this cast throw ClassCastException; on success items is the
    // same list object as routine.
    items = (ArrayList<Exercise>) routine;
  }

  @Override public int getItemCount() {
    return routine.size();
  }

  public static interface ItemClickListener {
    void onItemClick(View view, int position);
  }

  public RoutineListAdapter.ExerciseViewHolder inflateRow(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
    return new RoutineListAdapter.ExerciseViewHolder(view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    this.bindRow((RoutineListAdapter.ExerciseViewHolder) holder, position);
  }

  // Setter for listener
  public void setOnItemClickListener(ItemClickListener listener) {
    this.listener = listener;
  }

  public class ExerciseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView titleView;
    TextView subtitleView;
    ImageButton favouriteButton;
    ImageView thumbnail;
    /**
     * True while the exercise is stored: set by bindRow from isFavourite, then re-derived from the
     * tag after each button click.
     */
    boolean busy = false;

    public ExerciseViewHolder(View itemView) {
      super(itemView);
      titleView = (TextView) itemView.findViewById(R.id.txtView_Word);
      subtitleView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
      favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
      thumbnail = (ImageView) itemView.findViewById(R.id.imageView);

      itemView.setOnClickListener(this);
      // The button's tag ("empty" / "filled") records whether the exercise is in the routine
      favouriteButton.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Example: an unstored row has "empty" and false, so a click inserts and ends with
          // "filled" and true; the next click goes to the else branch, deletes, and ends with
          // "empty" and false.
          if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && busy == false) {
            // Final so the undo action deletes this exact exercise even if the holder has been
            // rebound by the time the action is tapped.
            final Exercise added = routine.get(getAdapterPosition());
            repository.insertExercise(added);
            favouriteButton.setTag("filled");
            Drawable dr = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
            dr.setBounds(0, 0, 24, 24);
            favouriteButton.setBackground(dr);
            Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG).setAction(R.string.eliminar, new View.OnClickListener() {
              @Override public void onClick(View v) {
                // The action runs after the handler has already set busy from the "filled" tag, so
                // it clears busy as well as resetting the icon and tag; otherwise the next click
                // on the "empty" button would take the delete branch.
                repository.deleteExercise(added);

                Drawable dr = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                dr.setBounds(0, 0, 24, 24);
                favouriteButton.setBackground(dr);
                favouriteButton.setTag("empty");
                busy = false;
              }
            }).show();
          } else {
            // Taken when the tag is "filled" or busy is true; it looks the exercise up by the
            // holder's current position.
            repository.deleteExercise(routine.get(getAdapterPosition()));
            favouriteButton.setTag("empty");
            Drawable dr = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
            dr.setBounds(0, 0, 24, 24);
            favouriteButton.setBackground(dr);
          }
          // Set after either branch to follow the tag: an add leaves busy true and a remove leaves
          // it false, so clicks alternate.
          busy = favouriteButton.getTag().toString().equalsIgnoreCase("filled");
        }
      });
    }

    @Override public void onClick(View v) {
      if (listener != null) {
        listener.onItemClick(v, getAdapterPosition());
      }
    }
  }

  /**
   * Writes icon, tag and busy on every bind, so a recycled holder never keeps its previous row's
   * state.
   */
  public void bindRow(RoutineListAdapter.ExerciseViewHolder holder, int pos) {
    Exercise exercise = routine.get(pos);
    holder.titleView.setText(exercise.getTitle());
    holder.subtitleView.setText(exercise.getSubtitle());

    Glide.with(holder.itemView.getContext()).load(exercise.getImageResource()).centerCrop().into(holder.thumbnail);

    if (isFavourite(exercise)) {
      Drawable dr = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
      dr.setBounds(0, 0, 24, 24);
      holder.favouriteButton.setBackground(dr);
      holder.favouriteButton.setTag("filled");
      holder.busy = true;
    } else {
      Drawable dr = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
      dr.setBounds(0, 0, 24, 24);
      holder.favouriteButton.setBackground(dr);
      holder.favouriteButton.setTag("empty");
      holder.busy = false;
    }
  }

  /**
   * Loads the whole stored list through repository.getExercises on each call; a null list means
   * false, and the first title comparing == to the given one returns true.
   */
  public boolean isFavourite(Exercise exercise) {
    ArrayList<Exercise> allRows = null;
    allRows = repository.getExercises();
    if (allRows != null) {
      for (Exercise e : allRows) {
        if (e.getTitle() == exercise.getTitle()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * The same row layout is used whatever viewType is.
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateRow(parent, viewType);
  }

}
