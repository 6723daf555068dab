/*
 * Binds a list of Exercise rows into list_row views, showing each one's part-of-speech text, its
 * image and a favourite button whose look and tag reflect whether the exercise is stored through
 * FavouriteDatabaseHelper. Each bind calls isFavourite, which reads the whole favourites table and
 * searches it, then sets the button background and a "filled" or "empty" tag. The holder's button
 * listener reads that tag to choose between adding and removing the exercise in the database, and
 * offers a Snackbar action that undoes an add. Row taps go to the OnItemClickListener set through
 * setOnItemClickListener, with the holder's adapter position.
 */
package com.veldanex.womengym.Estiramientos.Fav.adapter;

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
import com.veldanex.womengym.Estiramientos.Fav.database.FavouriteDatabaseHelper;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder> {

    /**
     * Backing list for getItemCount, binding and button clicks; it is the caller's list object
     * itself, not a copy.
     */
    private List<Exercise> exercises;
    public List<Exercise> items = new ArrayList<>();
    int selectedPosition = -1;
    public ArrayList<Exercise> favourites = new ArrayList<>();
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener listener;
    Context context;
    FavouriteDatabaseHelper dbHelper;

    /**
     * Callback for taps on a whole row; position is the holder's adapter position at the moment of
     * the tap.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public FavouriteAdapter(Context context, List<Exercise> words){
        this.exercises = words;
        this.context = context;
        // The helper opens its database only when getReadableDatabase or getWritableDatabase is
        // first called, so construction itself does no disk work.
        dbHelper = new FavouriteDatabaseHelper(this.context);
        // Casts the caller's list, so words must be an ArrayList at runtime or this throws
        // ClassCastException; favourites and exercises then refer to the same list.
        favourites = (ArrayList<Exercise>)words;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @Override
    public FavouriteAdapter.FavouriteViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType){
        // Inflates with attach set to false so RecyclerView adds the row itself; every row uses
        // list_row whatever viewType is.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row, viewGroup, false);
        FavouriteViewHolder ivh = new FavouriteViewHolder(view);
        return ivh;
    }

    @Override
    public void onBindViewHolder(FavouriteViewHolder holder, int position){
        final Exercise part = exercises.get(position);
        holder.partOfSpeechView.setText(part.getPartOfSpeech());
        Glide.with(holder.itemView.getContext())
                .load(part.getImage()).centerCrop().into(holder.imageView);


        // The button's tag tracks whether the exercise is stored as a favourite
        if (isFavourite(part)) {
            // press is the drawable for the stored state and pres the one for the unstored state;
            // the tag set with each is what the button's click listener reads later.
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.press, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);
            holder.favouriteButton.setTag("filled");
        } else {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.pres, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);
            holder.favouriteButton.setTag("empty");
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Returns true when any stored row's word equals part's word under ==, and false for an empty
     * table or a null list; every call reads the entire table, so each bind runs one full query.
     */
    public boolean isFavourite(Exercise part){
        boolean isFavourite = false;
        ArrayList<Exercise> dbList = dbHelper.getFavourites();
        if (dbList != null) {
            for (int i = 0; i < dbList.size(); i++) {
                if (dbList.get(i).getWord() == part.getWord()) {
                    isFavourite = true;
                    break;
                }
            }
        }
        return isFavourite;
    }

    public class FavouriteViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{

        boolean toggled = false;

        TextView partOfSpeechView;
        ImageButton favouriteButton;
        ImageView imageView;

        public FavouriteViewHolder(final View itemView){
            super(itemView);

            partOfSpeechView = (TextView)itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton)itemView.findViewById(R.id.imgButton_Favourite);
            imageView = (ImageView)itemView.findViewById(R.id.imageView);
            // The holder handles taps on the row itself in onClick below, while the favourite
            // button gets its own listener.
            itemView.setOnClickListener(this);

            favouriteButton.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(final View v){

                    // Adds only when the tag reads "empty". Any other state
                    // takes the removal branch.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty")) {
                        // Kept in a final local so the Snackbar action removes this same exercise
                        // even if the holder is later rebound to another position.
                        final Exercise added = exercises.get(getAdapterPosition());
                        dbHelper.addFavourite(added);
                        favouriteButton.setTag("filled");

                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.press, null);
                        drawable.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(drawable);

                        // The action undoes the add: it deletes the exercise's row and puts the
                        // tag and drawable back to the empty state.
                        Snackbar.make(v, R.string.addToFavorites, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                            dbHelper.removeFavourite(added);
                                            favouriteButton.setTag("empty");
                                            Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.pres, null);
                                            drawable.setBounds(0, 0, 24, 24);
                                            favouriteButton.setBackground(drawable);
                                    }
                                }).show();
                    } else {
                            // removeFavourite deletes by word, so every stored row with this word
                            // goes; the displayed list itself is left unchanged.
                            dbHelper.removeFavourite(exercises.get(getAdapterPosition()));
                            favouriteButton.setTag("empty");

                            Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.pres, null);
                            drawable.setBounds(0, 0, 24, 24);
                            favouriteButton.setBackground(drawable);
                    }

                    toggled = !toggled;
                }
            });

        }

        /**
         * Forwards row taps only when a listener has been set; with none, taps do nothing.
         */
        @Override
        public void onClick(View v) {

            if (listener != null){
                listener.onItemClick(v, getAdapterPosition());
            }

        }
    }

}
