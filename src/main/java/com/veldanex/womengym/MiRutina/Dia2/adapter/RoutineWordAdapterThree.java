/*
 * Fills a RecyclerView with exercises; each row has a name, a description, a Glide image and a
 * button that writes the exercise into the ExerciseDbHelper2 routine store or deletes it from
 * there. When a row is bound, isInRoutine tells whether the exercise is already stored, which
 * selects the delete or add icon. Two values track the button and must agree: the view tag "empty"
 * or "filled", and the holder's toggled flag. Binding sets them, and the button listener changes
 * them alongside each store write. Other taps on the row reach an optional ItemClickListener.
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

@SuppressLint("NewApi")
public class RoutineWordAdapterThree extends RecyclerView.Adapter {
	
	/**
	 * Rows come from this list: its size gives the item count, and positions index into it on bind
	 * and on button taps.
	 */
	private List<Exercise> exercises;
	Context context;    
	ExerciseDbHelper2 routineStore;
	int selectedIndex = -1;
	public ArrayList<Exercise> itemList = new ArrayList<>();
	public List<Exercise> items = new ArrayList<>();


	public RoutineWordAdapterThree(Context context, List<Exercise> exercises) {
		this.exercises = exercises;
		this.context = context;
		routineStore = new ExerciseDbHelper2(this.context);
		// Assigns the same list object to itemList. The cast needs an ArrayList argument; any
		// other List type throws ClassCastException.
		this.itemList = (ArrayList<Exercise>) exercises;

    }

    @Override
    public int getItemCount() {
        return this.exercises.size();
    }

    /**
     * Inflated without attaching, as RecyclerView attaches row views on its own.
     */
    public WordViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_mirutina, parent, false);
        WordViewHolder videoViewHolder = new WordViewHolder(view);
        return videoViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WordViewHolder videoViewHolder = (WordViewHolder) holder;
        bindViewHolder(videoViewHolder, position);
    }


    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    
    /**
     * Reached for new and recycled holders alike, so both the tag and toggled are set each time. A
     * value carried over from another row would misroute the next tap.
     */
    public void bindViewHolder(RoutineWordAdapterThree.WordViewHolder holder, int position) {
        Exercise exercise = this.exercises.get(position);
        holder.wordView.setText(exercise.getName());
        holder.partOfSpeechView.setText(exercise.getDescription());
        Glide.with(holder.itemView.getContext()).load(exercise.getImage()).centerCrop().into(holder.pictureView);

        //Obtenemos el valor del botón de ese ejercicio

        if (isInRoutine(exercise)) {
        	// This branch follows the store's present content, so rebinding shows inserts and
        	// deletes made since the previous bind.
        	final Drawable deleteButton = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
        	deleteButton.setBounds( 0, 0, 24, 24);
        	
        	holder.favouriteButton.setBackground(deleteButton);
        	holder.favouriteButton.setTag("filled");
        	holder.toggled = true;
        } else {
        	final Drawable addButton = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
        	addButton.setBounds( 0, 0, 24, 24);
        	
        	holder.favouriteButton.setBackground(addButton);
        	holder.favouriteButton.setTag("empty");
        	holder.toggled = false;
        }
    }
    
    /**
     * Fetches the entire routine on every call and checks each stored exercise's name against the
     * given one's. A null or empty routine gives false.
     */
    public boolean isInRoutine(Exercise exercise) {
    	final ArrayList<Exercise> exercises = routineStore.getExercises();
    	if (exercises != null) {
    		for (Exercise exercise2 : exercises) {
    			if (exercise2.getName() == exercise.getName()) {
    				return true;
    			}
    		}
    		return false;
    	}
    	return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }


    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    ItemClickListener clickListener;


    public class WordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView wordView;
        TextView partOfSpeechView;
        ImageButton favouriteButton;
        ImageView pictureView;
        /**
         * Flips on every button click; the bind sets it to match the row's tag.
         */
        boolean toggled = false;

       

        public WordViewHolder(View itemView) {
            super(itemView);

            wordView = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            pictureView = (ImageView) itemView.findViewById(R.id.imageView);

            itemView.setOnClickListener(this);
            
            favouriteButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(final View v) {
					
					// Inserts only on an empty tag together with toggled false; all other states
					// delete. Example: a row bound outside the routine is empty and false, so the
					// first tap inserts, and the flip at the end makes toggled true.
					if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && (toggled == false)) {
						
							// Held so that the undo action deletes this same exercise even if the
							// row's position changes before undo is pressed.
							final Exercise addedExercise = exercises.get(getAdapterPosition());
							routineStore.insertExercise(addedExercise);
							favouriteButton.setTag("filled");
							
							final Drawable deleteButton = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        	deleteButton.setBounds( 0, 0, 24, 24);
                        	favouriteButton.setBackground(deleteButton);
                        	
                        	Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG).
                        	setAction(R.string.eliminar, new View.OnClickListener() {
                    			
                    			@Override
                    			public void onClick(View clickedView) {
                    				
                    		    	// Undo resets the tag and toggled to empty and false rather
                    		    	// than flipping, because the outer handler's flip already set
                    		    	// toggled true before undo can run.
                    		    	routineStore.deleteExercise(addedExercise);
                    		    	favouriteButton.setTag("empty");
                    		    	toggled = false;
                    		    	
                    		    	final Drawable addButton = ResourcesCompat.getDrawable(clickedView.getResources(), R.drawable.ic_add, null);
                                	addButton.setBounds( 0, 0, 24, 24);
                                	favouriteButton.setBackground(addButton);
                    				
                    			}
                    		}).show();
						
                        
					} else {
						// Removes the exercise at the current position. From filled and true, the
						// flip below lands on empty and false.
						routineStore.deleteExercise(exercises.get(getAdapterPosition()));
						favouriteButton.setTag("empty");
						final Drawable addButton = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                    	addButton.setBounds( 0, 0, 24, 24);
                    	favouriteButton.setBackground(addButton);
					}
					
					// Common to both branches so toggled mirrors the tag: true once added, false
					// once removed.
					toggled = !toggled;	
					
				}
			});	
            
        }


		@Override
        public void onClick(View v) {
            // Sends the position as of the tap; with no listener, the tap is dropped.
            if(clickListener != null) clickListener.onItemClick(v, this.getAdapterPosition());
        }
    }
}
