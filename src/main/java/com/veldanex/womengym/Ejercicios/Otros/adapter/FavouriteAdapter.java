/*
 * Binds a list of Exercise objects into list_row rows and lets the user mark or unmark each one as
 * a favourite in a WordDatabase. RecyclerView builds a FavouriteViewHolder through
 * onCreateViewHolder, then calls onBindViewHolder, which passes the work to bindViewHolder to fill
 * the text and image and to paint the button from isFavourite. The button's tag, "filled" or
 * "empty", carries that state from bind to the button's click handler, which writes to the store
 * and repaints. Taps on the row itself go to an optional OnItemClickListener along with the
 * adapter position.
 */
package com.veldanex.womengym.Ejercicios.Otros.adapter;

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
import com.veldanex.womengym.Ejercicios.Otros.database.WordDatabase;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

//ADAPTADOR FAVORITOS
@SuppressLint("NewApi")
public class FavouriteAdapter extends RecyclerView.Adapter {
    /**
     * Backing list for the rows; adapter positions index straight into it, and visibleExercises
     * refers to this same object.
     */
    private List<Exercise> exerciseList;
    public List<Exercise> items = new ArrayList<>();
    int selectedPosition = -1;
    Context context;
    /**
     * Created once per adapter from the given context; every insert, delete and lookup in this
     * adapter goes through it.
     */
    WordDatabase favouriteStore;
    public ArrayList<Exercise> visibleExercises = new ArrayList<>();

//Constructor
    public FavouriteAdapter(Context context, List<Exercise> exerciseList) {
        this.exerciseList = exerciseList;
        this.context = context;
        favouriteStore = new WordDatabase(this.context);
        // This is a cast, not a copy, so both fields name one list. The constructor therefore
        // needs an ArrayList, and any other List type throws ClassCastException here.
        visibleExercises = (ArrayList<Exercise>) exerciseList;
    }

    @Override
    public int getItemCount() {
        // The adapter keeps no count of its own, so the size always tracks the shared list.
        return exerciseList.size();
    }

    /**
     * Every row uses list_row. The int argument receives the view type from RecyclerView and is
     * not used.
     */
    public FavouriteViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_row, viewGroup, false);
        return new FavouriteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates FavouriteViewHolder
        // instances.
        bindViewHolder((FavouriteViewHolder) viewHolder, i);
    }

    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callback for taps on a whole row, kept apart from the favourite button, which has its own
     * handler.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

//color de favoritos si es pulsado y si no
    public class FavouriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView wordView, partOfSpeechView;
        ImageButton favouriteButton;
        ImageView exerciseImage;
        /**
         * Set after every press to whether the button is filled, and cleared on bind. Together
         * with the tag it gates the add branch.
         */
        boolean toggled = false;

        public FavouriteViewHolder(View itemView) {
            super(itemView);
            wordView = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            exerciseImage = (ImageView) itemView.findViewById(R.id.imageView);
            // The row passes its taps to onClick below, while the button gets its own listener so
            // that a press on it toggles the favourite instead.
            itemView.setOnClickListener(this);
            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v1) {
                    // The add branch runs only when the tag reads empty and the flag is false;
                    // every other press falls to the delete branch. Example: a row bound as empty
                    // adds, which leaves the tag filled and the flag true, so the next press
                    // deletes.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && toggled == false) {
                        //evento si se añade a favoritos
                        final Exercise added = exerciseList.get(getAdapterPosition());
                        // The exercise is captured as final so that the undo action below deletes
                        // this exact object, even if the holder is later rebound to another row.
                        favouriteStore.insertWord(added);
                        favouriteButton.setTag("filled");
                        Drawable img = ResourcesCompat.getDrawable(v1.getResources(), R.drawable.press, null);
                        img.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(img);
                        // The undo action deletes the entry, restores the "pres" icon and
                        // sets the tag back to "empty".
                        Snackbar.make(v1, R.string.addToFavorites, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        favouriteStore.deleteWord(added);
                                        favouriteButton.setTag("empty");
                                        toggled = false;
                                        Drawable img = ResourcesCompat.getDrawable(v.getResources(), R.drawable.pres, null);
                                        img.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(img);
                                    }

                                }).show();
                    } else {
                        //evento si se elimina de favoritos
                        favouriteStore.deleteWord(exerciseList.get(getAdapterPosition()));
                        // This branch only unmarks the exercise; the row stays in the list with an
                        // empty button.
                        favouriteButton.setTag("empty");
                        Drawable img = ResourcesCompat.getDrawable(v1.getResources(), R.drawable.pres, null);
                        img.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(img);
                    }
                    // The flag is derived from the tag rather than flipped, so it ends true after
                    // an add and false after a delete.
                    toggled = favouriteButton.getTag().toString().equalsIgnoreCase("filled");
                }
            });
        }

        @Override
        public void onClick(View v) {
            // With no listener set, row taps are ignored.
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


    public void bindViewHolder(FavouriteViewHolder holder, int position) {
        Exercise word = exerciseList.get(position);
        // Holders are recycled, so a flag left over from another row would otherwise block the add
        // branch for this one.
        holder.toggled = false;
        //evento de si está almacenado en la base de datos añadir a favoritos
        holder.wordView.setText(word.getName());
        holder.partOfSpeechView.setText(word.getDescription());
        // Glide loads the image asynchronously into the ImageView, cropped to fill it, using the
        // row's context.
        Glide.with(holder.itemView.getContext()).load(word.getImage()).centerCrop().into(holder.exerciseImage);
        // The icon and tag are rebuilt from the store on every bind, so a recycled holder never
        // shows the previous row's state.
        if (isFavourite(word)) {
            Drawable img = ResourcesCompat.getDrawable(context.getResources(), R.drawable.press, null);
            img.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(img);
            holder.favouriteButton.setTag("filled");
        } else {
            Drawable img = ResourcesCompat.getDrawable(context.getResources(), R.drawable.pres, null);
            img.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(img);
            holder.favouriteButton.setTag("empty");
        }
    }


    //evento de si un ejercicio está almacenado en la base de datos
    public boolean isFavourite(Exercise obj) {
        // Each call reads every stored exercise, and bindViewHolder calls this once per bound row,
        // so the cost grows with the size of the store.
        ArrayList<Exercise> exercises = favouriteStore.getAllWords();
        // A null result from the store counts as no favourites, and the method returns false.
        if (exercises != null) {
            for (Exercise f : exercises) {
                // Only the name is compared; no other field of Exercise is checked.
                if (f.getName() == obj.getName()) {
                    return true;
                }
            }
        }
        return false;
    }
}
