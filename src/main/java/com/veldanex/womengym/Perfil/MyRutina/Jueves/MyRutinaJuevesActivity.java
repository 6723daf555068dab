/*
 * List screen that shows every Rutina row from RutinaDatabaseHelper in a RecyclerView through
 * RoutineAdapter. Tapping a row opens Activity_detailCuatro with that row's id and name, and the
 * floating button opens Activity_addCuatro. Loading follows the lifecycle: onPause empties
 * rutinas, and onResume starts a load task when the list is null (first start) or empty, so the
 * list is read again after returning from the other screens. Each load shows a non-cancelable
 * progress dialog, kept in loadingDialog so onDestroy can dismiss it. The options menu handles
 * share, store links, an info dialog and the up arrow.
 */
package com.veldanex.womengym.Perfil.MyRutina.Jueves;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.veldanex.womengym.R;

import java.util.List;

public class MyRutinaJuevesActivity extends AppCompatActivity {
    RutinaDatabaseHelper dbHelper;
    RoutineAdapter adapter;
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    FloatingActionButton addButton;
    /**
     * Shared by the item click listener, both load tasks and the pause and resume handlers. It is
     * null before the first load, then holds the list from getAllRutinas, and is emptied on each
     * pause.
     */
    List<Rutina> rutinas;
    private Toolbar toolbar;
    /**
     * Holds the dialog of the most recently started load task, so onDestroy can close it.
     */
    private ProgressDialog loadingDialog;
    private void setupViews(){
        dbHelper = new RutinaDatabaseHelper(this);
        addButton = (FloatingActionButton) findViewById(R.id.btn_add);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        layoutManager = new LinearLayoutManager(getApplication());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyRutinaJuevesActivity.this, Activity_detailCuatro.class);
                // position indexes rutinas directly. "id" and "name" are the extra keys the detail
                // screen reads.
                intent.putExtra("id", rutinas.get(position).getId());
                intent.putExtra("name", rutinas.get(position).getName());
                startActivity(intent);
            }
        }));


        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyRutinaJuevesActivity.this, Activity_addCuatro.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rm);

        //Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow's clicks arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Log.d("debug", "onCreate: ...");

        setupViews();

        Log.d("debug", "onCreate: ...#2");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }


    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy().
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        Log.d("debug", "onDestroy: ");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        boolean action = false;
        // Sends a plain-text store link through a chooser and reports the item as handled.
        if (itemId == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=com.example.fitapp");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            action= true;
        } else {
            // These checks are separate ifs, not else-ifs, so after any of them runs control still
            // reaches the switch. Worked case: action_info shows the dialog, then hits the default
            // branch, and the method returns super.onOptionsItemSelected(item).
            if (itemId == R.id.otrasapps) {
                Intent Iapps = new Intent(Intent.ACTION_VIEW);
                Iapps.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
                startActivity(Iapps);
            }
            if (itemId == R.id.action_versiongold) {
                Intent gold = new Intent(Intent.ACTION_VIEW);
                gold.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitapppro"));
                startActivity(gold);
            }
            if (itemId == R.id.action_info) {
                LayoutInflater infalInflater = (LayoutInflater) getApplicationContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The inflated layout becomes the dialog's custom view, shown together with the
                // icon, title and message.
                final View adaptador = infalInflater.inflate(R.layout.inflater_item, null);
                AlertDialog.Builder alerta = new AlertDialog.Builder(this);
                alerta.setView(adaptador)
                        .setIcon(R.drawable.logo)
                        .setTitle(R.string.rutina_21_gym)
                        .setMessage(R.string.info_rutina21_gym);
                alerta.create().show();
            }
            switch (item.getItemId()) {
                // Up arrow: closes this screen and reports the item as handled.
                case android.R.id.home:
                    Log.i("ActionBar", "Atrás!");
                    finish();
                    action = true;
                    break;
                default:
                    action = super.onOptionsItemSelected(item);
                    break;
            }
        }
        return action;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (rutinas != null) {
            // Emptying the list here makes the next onResume take the reload branch. Worked case:
            // returning from the add screen goes pause (list emptied), then resume (empty), then
            // ReloadTask.
            rutinas.clear();
        }
        Log.d("debug", "onPause: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (rutinas != null) {
            // When the table has no rows, each load leaves the list empty, so every resume starts
            // another reload.
            if (rutinas.isEmpty()) {
                new ReloadTask().execute();
                Log.d("debug", "onResume: modellist empty");
            } else {
                Log.d("debug", "onResume: modellist NOT empty");
            }
        } else {
            Log.d("debug", "onResume: modellist NULL");
            new InitLoadTask().execute();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("debug", "onStop: ");
    }

    /**
     * Follows the same steps as InitLoadTask: show a dialog, read all rows off the UI thread, then
     * attach a new adapter.
     */
    class ReloadTask extends AsyncTask{
        ProgressDialog progressDialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("debug", "onPreExecute: Preparing #2..");
            progressDialog = new ProgressDialog(MyRutinaJuevesActivity.this);
            progressDialog.setMessage("Preparing..");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            progressDialog.show();
            loadingDialog = progressDialog;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            Log.d("debug", "doInBackground: Reading #2...");
            // Assigned on the background thread. AsyncTask runs onPostExecute on the UI thread
            // only after doInBackground returns, so the adapter sees the finished list.
            rutinas = dbHelper.getAllRutinas();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Log.d("debug", "onPostExecute: dismissed progressDialog #2...");
            // Each load builds a new adapter instead of updating the old one.
            adapter = new RoutineAdapter(MyRutinaJuevesActivity.this, rutinas);
            recyclerView.setAdapter(adapter);
            // The isShowing check is needed because onDestroy may already have dismissed this same
            // dialog through loadingDialog.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    class InitLoadTask extends AsyncTask{
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("debug", "onPreExecute: Preparing..");
            progressDialog = new ProgressDialog(MyRutinaJuevesActivity.this);
            progressDialog.setMessage("Preparing..");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            progressDialog.show();
            loadingDialog = progressDialog;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            Log.d("debug", "doInBackground: inserting...");

            Log.d("debug", "doInBackground: Reading...");
            // Leaves rutinas non-null, so later resumes take the empty or not-empty branch instead
            // of calling InitLoadTask again.
            rutinas = dbHelper.getAllRutinas();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Log.d("debug", "onPostExecute: dismissed progressDialog");
            adapter = new RoutineAdapter(MyRutinaJuevesActivity.this, rutinas);
            recyclerView.setAdapter(adapter);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
