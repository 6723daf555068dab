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
 * stretch to FavouriteDatabaseHelper, and a tap opens WordActivityEstiramientos. The app holds no
 * stretch entries, so the list starts empty.
 */
public class EstiramientosActivity extends AppCompatActivity implements FavouriteAdapter.OnItemClickListener {

    private List<Exercise> stretches = new ArrayList<>();
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ejercicio_gym);

        adView = (AdView) findViewById(R.id.av_bottom_banner);
        adView.loadAd(new AdRequest.Builder().build());

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.reciclador);
        FavouriteAdapter adapter = new FavouriteAdapter(getApplicationContext(), stretches);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        Exercise stretch = stretches.get(position);
        SharedPreferences.Editor editor = getSharedPreferences("spWords", Context.MODE_PRIVATE).edit();
        editor.putInt("word", stretch.getWord());
        editor.putInt("pos", stretch.getPos());
        editor.putInt("image", stretch.getImage());
        editor.putString("gif", stretch.getGif());
        editor.putInt("texto", stretch.getTexto());
        editor.putString("reps", stretch.getReps());
        editor.putString("series", stretch.getSeries());
        editor.putString("peso", stretch.getPeso());
        editor.putString("notas", stretch.getNotas());
        editor.commit();
        startActivity(new Intent(getApplication(), WordActivityEstiramientos.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
