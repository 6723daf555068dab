/*
 * Shows the "otros" favourites read from WordDatabase and opens WordActivity for the tapped one.
 * The list is read once in onCreate and handed to FavouriteListAdapter. Positions the adapter
 * reports therefore index into words, even after rows are removed. Favourites added elsewhere
 * appear only when this screen is created again. A tap writes the exercise's nine fields to
 * "spWords" and then starts the detail screen, which reads them in its onResume.
 */
package com.veldanex.womengym.Ejercicios.Otros.favouriteList;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.Ejercicios.Otros.adapter.FavouriteListAdapter;
import com.veldanex.womengym.Ejercicios.Otros.database.WordDatabase;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.R;

import java.util.List;

/**
 * Lists the exercises stored in the "otros" WordDatabase. A tap hands the chosen exercise to
 * WordActivity through the "spWords" preferences; the row's button removes it from the list.
 */
public class FavouriteListActivity extends AppCompatActivity implements FavouriteListAdapter.OnItemClickListener {

    /**
     * Opened in onCreate. onItemClick writes the chosen exercise through it.
     */
    SharedPreferences prefs;
    /**
     * Holds exactly the favourites that were in the database when onCreate ran, minus any rows the
     * adapter has removed since.
     */
    public List<Exercise> words;
    RecyclerView recyclerView;
    FavouriteListAdapter adapter;
    private AdView adView;

    @Override
    public void onItemClick(View view, int position) {
        // Because the adapter shares this list, position 0 is always the top row currently shown,
        // even after earlier rows were removed.
        Exercise word = words.get(position);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word.getWord());
        editor.putInt("pos", word.getPos());
        editor.putInt("image", word.getImage());
        editor.putString("gif", word.getGif());
        editor.putInt("texto", word.getTexto());
        // Key names, not values: WordActivity loads and saves this exercise's inputs under them.
        editor.putString("reps", word.getReps());
        editor.putString("series", word.getSeries());
        editor.putString("peso", word.getPeso());
        editor.putString("notas", word.getNotas());
        // commit writes synchronously, so the nine entries are stored before WordActivity reads
        // them.
        editor.commit();
        // Opens the same detail screen as the catalogue list, so edits made there land under the
        // same keys.
        startActivity(new Intent(this.getApplication(), WordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ejercicio_gym);

        adView = (AdView) findViewById(R.id.av_bottom_banner);
        adView.loadAd(new AdRequest.Builder().build());

        prefs = this.getSharedPreferences("spWords", Context.MODE_PRIVATE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter removes rows from this same list.
        words = new WordDatabase(getApplicationContext()).getAllWords();
        recyclerView = (RecyclerView) findViewById(R.id.reciclador);
        adapter = new FavouriteListAdapter(getApplicationContext(), words);
        // The RecyclerView's own size does not depend on its contents, so removing a row does not
        // re-measure the view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
        // Registered after setAdapter; rows cannot be tapped until onCreate has returned, so this
        // order works.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the share, other-edition and more-apps items handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            // Hands the app's store link as plain text to whichever app the user picks in the
            // system chooser.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.veldanex.womengym");
            startActivity(Intent.createChooser(sharingIntent, "Share with"));
            return true;
        }
        if (id == R.id.action_versiongold) {
            // Opens the other edition's store page.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.veldanex.womengympro"));
            startActivity(intent);
        }
        if (id == R.id.otrasapps) {
            // Opens the developer's store page.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(intent);
        }
        if (id == android.R.id.home) {
            // Up finishes this screen and returns to the one that started it.
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // Releases the ad banner with the activity.
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            // Pauses the banner while the screen is hidden; onResume restarts it.
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            // Restarts the banner that onPause paused.
            adView.resume();
        }
    }
}
