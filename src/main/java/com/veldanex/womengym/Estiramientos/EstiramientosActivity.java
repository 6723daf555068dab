/*
 * Lists three fixed stretches in one column and opens WordActivityEstiramientos for a tapped row.
 * addStretches fills the list in onCreate before the adapter is built, and the adapter is given
 * that same list. Positions it reports are therefore direct indexes into stretches. On a tap, all
 * nine fields of the stretch go into the "spWords" preferences with commit, and only then does the
 * detail screen start and read them.
 */
package com.veldanex.womengym.Estiramientos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Estiramientos.Fav.adapter.FavouriteAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The stretches list that Fav/adapter/FavouriteAdapter belongs to: each row's button adds the
 * stretch to FavouriteDatabaseHelper, and a tap opens WordActivityEstiramientos.
 */
public class EstiramientosActivity extends AppCompatActivity implements FavouriteAdapter.OnItemClickListener {

    /**
     * Filled once by addStretches. The adapter's row positions index into this list.
     */
    private List<Exercise> stretches = new ArrayList<>();
    private AdView adView;

    /**
     * Appends in display order, as the catalogue lists do. The trailing number of each E_ key
     * pairs with the entry's place, e.g. E_peso_2 belongs to the second stretch.
     */
    private void addStretches() {
        stretches.add(new Exercise(R.string.Estiramiento1, R.string.musculo_1, R.drawable.estiramientoa, "",
                R.string.EST1, "E_reps_1", "E_series_1", "E_peso_1", "E_notas_1"));
        stretches.add(new Exercise(R.string.Estiramiento2, R.string.musculo_2, R.drawable.estiramientob, "",
                R.string.EST2, "E_reps_2", "E_series_2", "E_peso_2", "E_notas_2"));
        stretches.add(new Exercise(R.string.Estiramiento3, R.string.musculo_3, R.drawable.estiramientoc, "",
                R.string.EST3, "E_reps_3", "E_series_3", "E_peso_3", "E_notas_3"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ejercicio_gym);

        adView = (AdView) findViewById(R.id.av_bottom_banner);
        adView.loadAd(new AdRequest.Builder().build());

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Has to come before the adapter is constructed, because the adapter is handed this list.
        addStretches();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.reciclador);
        FavouriteAdapter adapter = new FavouriteAdapter(getApplicationContext(), stretches);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span, so the rows form a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // For example, position 2 selects the third stretch, whose input keys are E_reps_3,
        // E_series_3, E_peso_3 and E_notas_3.
        Exercise stretch = stretches.get(position);
        SharedPreferences.Editor editor = getSharedPreferences("spWords", Context.MODE_PRIVATE).edit();
        editor.putInt("word", stretch.getWord());
        editor.putInt("pos", stretch.getPos());
        editor.putInt("image", stretch.getImage());
        editor.putString("gif", stretch.getGif());
        editor.putInt("texto", stretch.getTexto());
        // These store key names rather than values. The detail screen keeps this stretch's inputs
        // under them, apart from the O_ keys of the "otros" list.
        editor.putString("reps", stretch.getReps());
        editor.putString("series", stretch.getSeries());
        editor.putString("peso", stretch.getPeso());
        editor.putString("notas", stretch.getNotas());
        // commit returns only after the entries are written, so the detail screen finds them when
        // it starts.
        editor.commit();
        startActivity(new Intent(getApplication(), WordActivityEstiramientos.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No options menu is inflated on this screen, so the Up arrow is the only item handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner together with the activity.
        if (adView != null) {
            adView.destroy();
        }
    }
}
