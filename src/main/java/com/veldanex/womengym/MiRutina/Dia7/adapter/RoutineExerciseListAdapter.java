/*
 * Shows a list of exercises in a RecyclerView and lets each row add its exercise to, or remove it
 * from, the routine kept by ExerciseDbHelper7. The list passed to the constructor supplies the
 * rows. onCreateViewHolder inflates a row and wires its clicks, and onBindViewHolder fills in the
 * text and image and asks isInRoutine whether to show the delete or the add icon. Each row's
 * button keeps its state in two places, the view tag ("filled" or "empty") and the holder's
 * toggled flag, which the bind and the click handler keep in step. Row taps go to the listener set
 * through setOnItemClickListener.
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
public class RoutineExerciseListAdapter extends
		RecyclerView.Adapter {
	public List<Exercise> items = new ArrayList<Exercise>();
	// handle onclick
	OnItemClickListener listener;
	int selectedPosition = -1;
	// exercises shown in the list
	private List<Exercise> exercises;
	Context context;
	public ArrayList<Exercise> exerciseList = new ArrayList<>();

	// store of the exercises in the routine.
	ExerciseDbHelper7 routineStore;

	/**
	 * exercises and exerciseList both point at the same list object, so changes the caller makes
	 * to it show up in getItemCount and in binding.
	 */
	public RoutineExerciseListAdapter(Context context, List<Exercise> arrayList) {
		super();
		this.exercises = arrayList;
		this.context = context;
		// init our global exerciseDbHelper
		routineStore = new ExerciseDbHelper7(this.context);
		// The cast needs the caller to pass an ArrayList; any other List implementation throws
		// ClassCastException here.
		this.exerciseList = (ArrayList<Exercise>) arrayList;
	}

	@Override
	public int getItemCount() {
		return this.exercises.size();
	}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(
				ViewGroup parent, int viewType) {
			return createRowHolder(parent, viewType);

	}

	public ViewHolder createRowHolder(ViewGroup parent,
			int viewType) {
		Context context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		// attachToRoot is false because RecyclerView attaches the row view itself.
		View rowView = inflater.inflate(
				R.layout.list_row_mirutina, parent, false);
		ViewHolder dh = new ViewHolder(rowView);
		return dh;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
			int position) {
		// The cast holds because createRowHolder is the only source of holders for this adapter.
		bindViewHolder((ViewHolder) holder, position);
	}

	// option to get the position that we have clicked
	public static interface OnItemClickListener {
		public void onItemClick(View view, int position);
	}

	public void setOnItemClickListener(OnItemClickListener mListener) {
		this.listener = mListener;
	}

	public class ViewHolder extends RecyclerView.ViewHolder
	    implements View.OnClickListener {
		// define elements in a row.
		ImageView exerciseImage;
		TextView word;
		TextView partOfSpeech;
		ImageButton favouriteButton;
		/**
		 * Mirrors the tag: true when the row's exercise is in the routine. The bind sets it, and
		 * each button click flips it.
		 */
		boolean toggled = false;

		// constructor
		public ViewHolder(View itemView) {
			super(itemView);
			word = (TextView) itemView
					.findViewById(R.id.txtView_Word);
			partOfSpeech = (TextView) itemView
					.findViewById(R.id.txtView_PartOfSpeech);
			favouriteButton = (ImageButton) itemView
					.findViewById(R.id.imgButton_Favourite);
			exerciseImage = (ImageView) itemView
					.findViewById(R.id.imageView);
			itemView.setOnClickListener(this);
			favouriteButton.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(final View v) {

					// Removes when the tag is anything other than "empty" or toggled is set.
					// Example: a bound row that is in the routine has tag "filled" and toggled
					// true, so a click deletes it, and the flip below leaves toggled false. The
					// next click then sees "empty" and false and adds it.
					if (!(favouriteButton.getTag().toString().equalsIgnoreCase("empty")) || toggled) {
						// delete the exercise at the given postion.
						routineStore.deleteExercise(exercises.get(getAdapterPosition()));
						favouriteButton.setTag("empty");
						Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), com.veldanex.womengym.R.drawable.ic_add, null);
						drawable.setBounds(0, 0, 24, 24);
						favouriteButton.setBackground(drawable);

					} else {
						// add the exercise toMyRoutine List
						final Exercise added = exercises.get(getAdapterPosition());
						routineStore.insertExercise(added);
						// change the image button to delete exercise
						favouriteButton.setTag("filled");
						Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), com.veldanex.womengym.R.drawable.ic_delete, null);
						drawable.setBounds(0, 0, 24, 24);
						favouriteButton.setBackground(drawable);

						// The snackbar action undoes this add using the captured exercise, so it
						// removes the right exercise even if the row is later rebound to another
						// position.
						Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG)
								.setAction(R.string.eliminar, new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// The undo action deletes the exercise that was added,
										// shows the add icon again and sets the tag back to
										// "empty".
										routineStore.deleteExercise(added);
										favouriteButton.setTag("empty");
										// This runs after the click handler's flip has already set
										// toggled to true, so it must be cleared here to match the
										// "empty" tag.
										toggled = false;
										Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), com.veldanex.womengym.R.drawable.ic_add, null);
										drawable.setBounds(0, 0, 24, 24);
										favouriteButton.setBackground(drawable);

									}
								}).show();
					}

					toggled = !toggled;

				}
			});

		}

		// handle the onclick event.
		@Override
		public void onClick(View v) {
			if (listener != null) {
				// The position is read at click time, so it reflects the row's current place in
				// the adapter.
				listener.onItemClick(v, getAdapterPosition());
			}
		}
	}

		public void bindViewHolder(ViewHolder holder, int i) {
		final Exercise exerciseRow = exercises.get(i);
		holder.word.setText(exerciseRow.getWord());
		holder.partOfSpeech.setText(exerciseRow.getPartOfSpeech());
		Glide.with(holder.itemView.getContext())
				.load(exerciseRow.getImageResource())
				.centerCrop().into(holder.exerciseImage);

		// check to see if it is in the list
			if (isInRoutine(exerciseRow)) {
				// Sets the tag and toggled together so the click handler starts from a state that
				// matches the store.
				Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), com.veldanex.womengym.R.drawable.ic_delete, null);
				drawable.setBounds(0, 0, 24, 24);
				holder.favouriteButton.setBackground(drawable);
				holder.favouriteButton.setTag("filled");
				holder.toggled = true;
		} else {
				Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), com.veldanex.womengym.R.drawable.ic_add, null);
				drawable.setBounds(0, 0, 24, 24);
				holder.favouriteButton.setBackground(drawable);
				holder.favouriteButton.setTag("empty");
				holder.toggled = false;
			}

	}

	// check to see if an exercise is in the db.
	public boolean isInRoutine(Exercise exercise) {
		// get all the exercises of the routine
		ArrayList<Exercise> myRoutineList = routineStore.getExercises();

		// A null result from the store is treated as an empty routine, so the row shows the add
		// icon.
		if (myRoutineList != null) {
			// check to see if the word is available
			for (Exercise eFound : myRoutineList) {
				// Matches with ==, so a hit needs the two getWord() values to be the same
				// reference; the first match returns true.
				if (eFound.getWord() == exercise.getWord()) {
					return true;
				}
			}
		}
		return false;

	}

}
