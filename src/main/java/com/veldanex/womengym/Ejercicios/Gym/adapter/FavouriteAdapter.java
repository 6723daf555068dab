/*
 * Shows the saved favourite exercises in a RecyclerView and lets each row be unfavourited in
 * place. The adapter keeps the list it was given and a WordDatabase opened on the same context.
 * bindFavourite fills each recycled holder, and through isFavourite it reads the database to pick
 * the press or pres drawable and store "filled" or "empty" as the button tag. The favourite
 * button's click handler reads that tag and the holder's busy flag. It then either inserts the
 * exercise and offers a Snackbar undo, or deletes it and removes the row from the list. Row taps
 * go to the registered listener with the adapter position.
 */
package com.veldanex.womengym.Ejercicios.Gym.adapter;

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
import com.veldanex.womengym.Ejercicios.Gym.database.WordDatabase;
import com.veldanex.womengym.Ejercicios.Gym.favouriteList.FavouriteListActivity;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FavouriteAdapter extends RecyclerView.Adapter {
    // Member variables.
    private List<Exercise> favouriteList;
    /**
     * Used by bindFavourite to resolve drawables. Click handlers use the clicked view's resources
     * instead.
     */
    Context context;
    int selectedIndex = -1;
    public List<Exercise> rows = new ArrayList<Exercise>();
    /**
     * Opened once in the constructor. isFavourite reads the whole stored list through it on every
     * bind, and the click handlers insert and delete through it.
     */
    WordDatabase store;

    public FavouriteAdapter(Context context, List<Exercise> linkedList) {
        // The caller's list object is kept, not a copy, so removals in the click handler also
        // change the caller's list.
        this.favouriteList = linkedList;
        this.context = context;
        store = new WordDatabase(context);
    }

    /**
     * Required RecyclerView.Adapter method that returns the number of items in the
     * dataset.
     *
     * @return Number of items in the data set.
     */
    @Override
    public int getItemCount() {
        return this.favouriteList.size();
    }

    /**
     * Inflates list_row without attaching it to parent, because RecyclerView attaches rows itself.
     * viewType is ignored, so all rows share one layout.
     */
    public FavouriteViewHolder createHolder(ViewGroup parent, int viewType) {
        View mItemView;

        mItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row, parent, false);

        return new FavouriteViewHolder(mItemView);
    }

    /**
     * Required RecyclerView.Adapter method that updates the contents of
     * the ViewHolder for this particular position.
     *
     * @param holder The ViewHolder to change.
     * @param position The list position this item will occupy.
     */
    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position) {
        // The cast holds because onCreateViewHolder only returns holders built by createHolder.
        bindFavourite((FavouriteViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnFavouriteClickListener itemClickListener;

    public class FavouriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView wordText;
        TextView partOfSpeechText;
        ImageButton favouriteButton;
        ImageView wordImage;
        /**
         * bindFavourite resets this on every bind. The favourite click flips it after either
         * branch, and the Snackbar undo clears it.
         */
        boolean busy = false;

        public FavouriteViewHolder(View itemView) {
            super(itemView);
            wordText = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechText = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            wordImage = (ImageView) itemView.findViewById(R.id.imageView);
            // A tap on the whole row goes to onClick below. The favourite button has its own
            // listener, so taps on it are handled separately.
            itemView.setOnClickListener(this);

            favouriteButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {

                    // An insert runs only when the tag reads "empty" and busy is false. Any other
                    // state, including a "filled" tag, takes the removal branch. Example: a
                    // freshly bound row that is not a favourite (tag empty, busy false) inserts
                    // and ends with busy true. A second tap finds tag "filled" and removes the
                    // row.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !busy) {

                        store.insertWord(favouriteList.get(getAdapterPosition()));
                        favouriteButton.setTag("filled");
                        Drawable mDrawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.press, null);
                        mDrawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(mDrawable);
                        Snackbar.make(v, R.string.addToFavorites, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The exercise is looked up by the holder's position at
                                        // the moment the undo action is pressed, not the position
                                        // at insert time.
                                        store.deleteWord(favouriteList.get(getAdapterPosition()));
                                        Drawable mDrawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.pres, null);
                                        mDrawable.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(mDrawable);
                                        favouriteButton.setTag("empty");
                                        // Clearing busy lets the next tap on the now-empty button
                                        // insert again.
                                        busy = false;
                                    }
                                })
                                .show();
                    }
                    else {
                        // Quita el ejercicio de la lista y avisa al adaptador
                        final int position = getAdapterPosition();
                        // The position is read once, before anything is removed, so the database
                        // delete, the list removal and both notifications use the same index.
                        store.deleteWord(favouriteList.get(position));
                        favouriteList.remove(position);
                        FavouriteAdapter.this.notifyItemRemoved(position);
                        // Rebinding from the removed index onward lets the following holders pick
                        // up their shifted positions, because the list has already shrunk by one.
                        FavouriteAdapter.this.notifyItemRangeChanged(position, favouriteList.size());
                        favouriteButton.setTag("empty");
                        Drawable mDrawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.pres, null);
                        mDrawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(mDrawable);
                    }
                    // The flag is flipped rather than cleared. After an insert from busy false it
                    // becomes true, and a later rebind resets it to false.
                    busy = !busy;
                }
            });
        }

        @Override
        public void onClick(View v) {
            // With no listener registered, row taps are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * The argument is stored in an OnFavouriteClickListener field, so FavouriteListActivity must
     * implement that interface for this to compile.
     */
    public void setOnItemClickListener(FavouriteListActivity clickListener) {
        this.itemClickListener = clickListener;
    }

    public interface OnFavouriteClickListener {
        void onItemClick(View view, int position);
    }

    public void bindFavourite(FavouriteViewHolder holder, int position) {

        Exercise current = favouriteList.get(position);
        // Holders are recycled from other rows, so any busy state left from a previous row is
        // cleared here.
        holder.busy = false;
        holder.wordText.setText(current.getName());
        holder.partOfSpeechText.setText(current.getDescription());

        // Carga la imagen del objeto Exercise en el componente de tipo ImageView
        Glide.with(holder.itemView.getContext())
                .load(current.getImageResource())
                .centerCrop()
                .into(holder.wordImage);

        // The tag is set on every bind, so the click handler's getTag() always finds a value that
        // reflects the database at bind time.
        if (isFavourite(current)) {
            Drawable mDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.press, null);
            mDrawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(mDrawable);
            holder.favouriteButton.setTag("filled");
        } else {
            Drawable mDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.pres, null);
            mDrawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(mDrawable);
            holder.favouriteButton.setTag("empty");
        }
    }

    /**
     * Fetches the full stored list from the database on each call and walks it until a name check
     * succeeds. A null list or no match returns false.
     */
    public boolean isFavourite(Exercise word) {
        ArrayList<Exercise> wordss = store.getWords();
        if (wordss != null) {
            Iterator<Exercise> wordIterator = wordss.iterator();
            while (wordIterator.hasNext()) {
                Exercise next = wordIterator.next();
                if(next.getName() == word.getName())
                    return true;
            }
        }
        return false;
    }

}
