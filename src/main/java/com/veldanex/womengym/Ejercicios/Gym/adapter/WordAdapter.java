/*
 * Lists exercises in a RecyclerView and lets each row be marked or unmarked as a favourite in a
 * WordDatabase without changing the list itself. bindWord fills recycled holders and calls
 * isFavourite, which reads the database to choose the press or pres drawable and record "filled"
 * or "empty" as the button tag. The favourite button's listener branches on that tag. It inserts
 * the exercise and shows a Snackbar whose action deletes it again, or it deletes the exercise
 * directly. Row taps are passed with their adapter position to an OnWordClickListener set through
 * setOnItemClickListener.
 */
package com.veldanex.womengym.Ejercicios.Gym.adapter;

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
import com.veldanex.womengym.Ejercicios.Gym.database.WordDatabase;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("NewApi")
public class WordAdapter extends RecyclerView.Adapter {
    // Member variables.
    private List<Exercise> wordList;
    /**
     * Used by bindWord to resolve the drawables for the favourite button.
     */
    Context context;
    int selectedIndex = -1;
    public List<Exercise> rows = new ArrayList<Exercise>();
    /**
     * Opened in the constructor. isFavourite reads the stored list through it on every bind, and
     * the favourite clicks insert and delete through it.
     */
    WordDatabase favourites;
    public ArrayList<Exercise> words = new ArrayList<Exercise>();
    /**
     * WordAdapter constructor. The given list is also kept as an ArrayList in words.
     *
     */
    public WordAdapter(Context context, List<Exercise> linkedList) {
        wordList = linkedList;
        this.context = context;
        favourites = new WordDatabase(context);
        // words and wordList end up as the same list object. The cast requires the caller to pass
        // an ArrayList, otherwise the constructor throws ClassCastException.
        words = (ArrayList<Exercise>) linkedList;
    }

    /**
     * Required RecyclerView.Adapter method that returns the number of items in the
     * dataset.
     *
     * @return Number of items in the data set.
     */
    @Override
    public int getItemCount() {
        return this.wordList.size();
    }

    /**
     * Inflates list_row unattached, because RecyclerView attaches rows itself. viewType is unused
     * since every row has the same layout.
     */
    public WordViewHolder createHolder(ViewGroup parent, int viewType) {
        View mItemView;

        mItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row, parent, false);

        return new WordViewHolder(mItemView);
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
        // The cast holds because onCreateViewHolder only creates WordViewHolder instances.
        bindWord((WordViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnWordClickListener itemClickListener;

    public class WordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView wordText;
        TextView partOfSpeechText;
        ImageButton favouriteButton;
        ImageView wordImage;
        /**
         * Every favourite click clears this flag, whichever branch runs.
         */
        boolean busy = false;

        public WordViewHolder(View itemView) {
            super(itemView);
            wordText = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechText = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            wordImage = (ImageView) itemView.findViewById(R.id.imageView);
            // A tap anywhere on the row goes to onClick below. The favourite button keeps its own
            // listener.
            itemView.setOnClickListener(this);

            favouriteButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {

                    // busy only ever receives false in this class, so the tag alone decides the
                    // branch. "empty" inserts, and anything else deletes.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !busy) {

                        // The exercise is captured in a final local so the undo deletes this same
                        // exercise even if positions shift before the Snackbar action is pressed.
                        final Exercise added = wordList.get(getAdapterPosition());
                        favourites.insertWord(added);
                        favouriteButton.setTag("filled");
                        Drawable mDrawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.press, null);
                        mDrawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(mDrawable);
                        Snackbar.make(v, R.string.addToFavorites, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Undo restores the "empty" tag and drawable, so the next
                                        // tap takes the insert branch again.
                                        favourites.deleteWord(added);
                                        favouriteButton.setTag("empty");
                                        Drawable mDrawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.pres, null);
                                        mDrawable.setBounds(0, 0, 24, 24);
                                        favouriteButton.setBackground(mDrawable);
                                    }
                                })
                                .show();
                    }
                    else {
                        // Only the database entry and the icon change. The row stays in wordList,
                        // so the item count is unchanged.
                        favourites.deleteWord(wordList.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable mDrawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.pres, null);
                        mDrawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(mDrawable);
                    }
                    busy = false;
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Without a registered listener, row taps do nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnWordClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public interface OnWordClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Every field is rewritten here because holders are reused across positions.
     */
    public void bindWord(WordViewHolder holder, int position) {

        Exercise current = wordList.get(position);
        holder.wordText.setText(current.getName());
        holder.partOfSpeechText.setText(current.getDescription());

        // Carga la imagen del objeto Exercise en el componente de tipo ImageView
        Glide.with(holder.itemView.getContext())
                .load(current.getImageResource())
                .centerCrop()
                .into(holder.wordImage);

        // The tag is written on every bind, so getTag() in the click handler always has a value
        // matching the database at bind time.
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
     * Loads the whole favourites list from the database on each call and returns true at the first
     * entry whose name passes the check. A null list or no hit gives false.
     */
    public boolean isFavourite(Exercise word) {
        ArrayList<Exercise> wordss = favourites.getWords();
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
