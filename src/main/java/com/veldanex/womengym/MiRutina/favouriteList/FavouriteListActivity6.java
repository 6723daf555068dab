/*
 * Shows the exercises returned by ExerciseDbHelper6 as a one-column list, with a toolbar and a
 * bottom banner ad. onCreate reads the list once into words, gives it to a RoutineAdapter6 and
 * registers this activity for row taps. Tapping a row copies its fields into the "spWords"
 * preferences and starts WordActivity without extras, so the selection is passed only through that
 * file. The floating button closes this screen and opens Dia6Activity, the menu handles sharing,
 * store pages and Up, and the banner is paused, resumed and destroyed in step with the activity's
 * lifecycle.
 */
package com.veldanex.womengym.MiRutina.favouriteList;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia6.Dia6Activity;
import com.veldanex.womengym.MiRutina.adapter.RoutineAdapter6;
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper6;
import com.veldanex.womengym.R;

import java.util.List;

public class FavouriteListActivity6 extends AppCompatActivity implements View.OnClickListener, RoutineAdapter6.OnItemClickListener {

    private FloatingActionButton fab;
    /**
     * Opened in onCreate and written in onItemClick, so it exists before any row can be tapped.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Loaded once in onCreate. onItemClick indexes it with adapter positions, so its order must
     * match the adapter's rows.
     */
    public List<Exercise> words;
    ExerciseDbHelper6 wordStore;
    Toolbar toolbar;
    RecyclerView recyclerView;
    RoutineAdapter6 adapter;
    private AdView adView;

    /**
     * Creates a request with one device marked as a test device, loads it into the banner, then
     * sets a listener whose callbacks are empty. adView has to be found first, as onCreate does.
     */
    private void loadAd() {
        // Create an ad request with a test device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }



            @Override
            public void onAdClosed() {
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter position is the list index, so for example a tap on the first row reads
        // words.get(0).
        Exercise word = words.get(position);
        int wordId = word.getWord();
        int pos = word.getPos();
        int image = word.getImage();
        String gif = word.getGif();
        int texto = word.getTexto();


        // Each tap writes all nine fields under the same fixed keys, overwriting the values from
        // the previous tap.
        editor = prefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        String reps= word.getReps();
        String series = word.getSeries();
        String peso = word.getPeso();
        String notas = word.getNotas();
        editor.putString("reps",reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);

        // commit is synchronous, so the values are saved before WordActivity is started below.
        editor.commit();
        Intent intent = new Intent(this.getApplication(), WordActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(final View view) {
        // Only the floating button is registered with this listener, so other ids fall through
        // without effect.
        switch (view.getId()) {
            case R.id.fab:
                finish();
                startActivity(new Intent(this, Dia6Activity.class));


                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_favword_list_mirutina);

        // Has to run before loadAd, which uses adView.
        adView = (AdView) findViewById(R.id.av_bottom_banner);
        loadAd();

        prefs = this.getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //Cargando el toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The Up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        //Obteniendo la lista
        wordStore = new ExerciseDbHelper6(getApplicationContext());
        // Fetched only here; onResume does not refresh it, so edits appear only once the activity
        // is created again.
        words = wordStore.getExercises();

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(this);




        // A null result leaves the list without an adapter. An empty list still gets an adapter
        // and shows no rows.
        if(words != null){
            if(words.size() == 0){
            }

            recyclerView = (RecyclerView) findViewById(R.id.reciclador);
            if(words != null) {
                adapter = new RoutineAdapter6(getApplicationContext(), words);
                recyclerView.setHasFixedSize(true);

                recyclerView.setItemAnimator(new DefaultItemAnimator());
                // With a span count of 1 the grid shows a single column of rows.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Sends the adapter's row taps to onItemClick above.
                adapter.setOnItemClickListener(this);
            }
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Remains true for share and for Up. Other items take the superclass result in the default
        // branch.
        boolean result = true;
        int id = item.getItemId();

        //Para Compartir
        if (id == R.id.action_share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=com.veldanex.womengym";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share with"));
        }
        else {

            //Para compr version Gold
            if (id == R.id.action_versiongold) {
                // Abrir navegador y llevarme a la pagina de la aplicación pro.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.veldanex.womengympro"));
                startActivity(intent);
            }

            if (id == R.id.otrasapps) {
                //Pagina de los desarrolladores.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
                startActivity(intent);
            }


            // Runs for every item except share, so the gold and other-apps items open their page
            // and then also fall to the default branch.
            switch (item.getItemId()) {
                case android.R.id.home:
                    Log.i("ActionBar", "Atrás!");
                    finish();
                    break;

                default:
                    result = super.onOptionsItemSelected(item);
                    break;

            }
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the banner when the activity is destroyed. adView is null only if onCreate stopped
        // before the lookup.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so the banner is paused only while the activity is out of the
        // foreground.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
