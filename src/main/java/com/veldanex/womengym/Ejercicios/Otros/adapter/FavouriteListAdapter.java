/*
 * Shows exercises in list_row rows and lets the user unmark them, removing each unmarked row from
 * the list at once. onBindViewHolder passes the work to bindViewHolder, which fills the row and
 * sets the button tag from isFavourite. The button handler then reads that tag to choose between
 * adding to and deleting from the WordDatabase. The delete path also removes the exercise from
 * exerciseList and notifies RecyclerView. Row taps go to the FavouriteListActivity registered as
 * the listener.
 */
package com.veldanex.womengym.Ejercicios.Otros.adapter;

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
import com.veldanex.womengym.Ejercicios.Otros.favouriteList.FavouriteListActivity;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

//ADAPTADOR FAVORITOS
public class FavouriteListAdapter extends RecyclerView.Adapter {
    /**
     * This is the list the caller passed in. The delete branch removes entries from it, so the
     * caller sees those removals too.
     */
    private List<Exercise> exerciseList;
    public List<Exercise> items = new ArrayList<>();
    int selectedPosition = -1;
    Context context;
    /**
     * Created per adapter from the given context and used for every insert, delete and favourite
     * check.
     */
    WordDatabase favouriteStore;

    public FavouriteListAdapter(Context context, List<Exercise> exerciseList) {
        this.exerciseList = exerciseList;
        this.context = context;
        favouriteStore = new WordDatabase(this.context);
    }

    @Override
    public int getItemCount() {
        return exerciseList.size();
    }

    @Override
    public FavouriteListViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row, parent, false);
        return new FavouriteListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates FavouriteListViewHolder
        // instances.
        bindViewHolder((FavouriteListViewHolder) viewHolder, i);
    }

    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener clickListener;

    /**
     * Takes the activity itself. The assignment compiles only because FavouriteListActivity
     * implements OnItemClickListener.
     */
    public void setOnItemClickListener(FavouriteListActivity clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class FavouriteListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView wordView, partOfSpeechView;
        ImageButton favouriteButton;
        ImageView exerciseImage;
        /**
         * Flipped after every press; bindViewHolder never touches it.
         */
        boolean toggled = false;

        public FavouriteListViewHolder(View itemView) {
            super(itemView);
            wordView = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            exerciseImage = (ImageView) itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(this);
            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v1) {
                    // The add branch runs only when the tag reads empty and the flag is false;
                    // otherwise the press deletes the entry and drops the row. Example: a row
                    // bound as empty with the flag false adds and flips the flag to true; a second
                    // press then deletes.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && toggled == false) {
                        // Kept final so that the undo action deletes this same exercise, even
                        // after positions shift.
                        final Exercise added = exerciseList.get(getAdapterPosition());
                        favouriteStore.insertWord(added);
                        favouriteButton.setTag("filled");
                        Drawable img = ResourcesCompat.getDrawable(v1.getResources(), R.drawable.press, null);
                        img.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(img);
                        Snackbar.make(v1, R.string.addToFavorites, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Undo deletes the entry and restores the empty tag and
                                        // icon. It leaves the row in the list and does not change
                                        // the flag.
                                        favouriteStore.deleteWord(added);
                                        favouriteButton.setTag("empty");
                                        Drawable img = ResourcesCompat.getDrawable(v.getResources(), R.drawable.pres, null);
                                        img.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(img);
                                    }

                                }).show();
                    } else {
                        // Order matters here. The exercise is read and deleted from the store
                        // before the list removal, which would otherwise shift a different
                        // exercise into this position.
                        favouriteStore.deleteWord(exerciseList.get(getAdapterPosition()));
                        final int position = getAdapterPosition();
                        exerciseList.remove(position);
                        // notifyItemRemoved animates the row out. The range change then asks
                        // RecyclerView to rebind rows from the removed position onward, with the
                        // list's new size as the item count, so those holders pick up their
                        // shifted positions.
                        FavouriteListAdapter.this.notifyItemRemoved(position);
                        FavouriteListAdapter.this.notifyItemRangeChanged(position, exerciseList.size());
                        favouriteButton.setTag("empty");
                        Drawable img = ResourcesCompat.getDrawable(v1.getResources(), R.drawable.pres, null);
                        img.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(img);
                    }
                    // Flipped rather than derived from the tag, so it follows the number of
                    // presses on this holder, not the stored state.
                    toggled = !toggled;
                }
            });
        }

        @Override
        public void onClick(View v) {
            // With no listener set, row taps are ignored; otherwise the activity receives the
            // holder's current adapter position.
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


    public void bindViewHolder(FavouriteListViewHolder holder, int position) {
        Exercise word = exerciseList.get(position);
        holder.wordView.setText(word.getName());
        holder.partOfSpeechView.setText(word.getDescription());
        Glide.with(holder.itemView.getContext()).load(word.getImage()).centerCrop().into(holder.exerciseImage);
        // The tag and icon mirror the database on each bind, not the last press on this holder.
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
        // Fetches all stored exercises on each call and scans them for a matching name; a null
        // result counts as not a favourite.
        ArrayList<Exercise> exercises = favouriteStore.getAllWords();
        if (exercises != null) {
            for (Exercise f : exercises) {
                if (f.getName() == obj.getName()) {
                    return true;
                }
            }
        }
        return false;
    }

}
