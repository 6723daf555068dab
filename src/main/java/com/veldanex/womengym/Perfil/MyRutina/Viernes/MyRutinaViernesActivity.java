package com.veldanex.womengym.Perfil.MyRutina.Viernes;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.veldanex.womengym.Perfil.MyRutina.Jueves.RoutineAdapter;
import com.veldanex.womengym.Perfil.MyRutina.Jueves.Rutina;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists all Friday rows, as Thursday's list does. Tapping a row opens the detail screen, and the
 * button opens the add screen.
 */
public class MyRutinaViernesActivity extends AppCompatActivity {
    RoutineDbHelper database;
    RecyclerView recyclerView;
    List<ClientEntry> clients;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rm);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        database = new RoutineDbHelper(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnItemTouchListener(new RecyclerTapListener(this, new RecyclerTapListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail screen loads by name and saves by id, so both extras are needed.
                Intent intent = new Intent(MyRutinaViernesActivity.this, Activity_detailCinco.class);
                intent.putExtra("id", clients.get(position).getId());
                intent.putExtra("name", clients.get(position).getName());
                startActivity(intent);
            }
        }));

        ((FloatingActionButton) findViewById(R.id.btn_add)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyRutinaViernesActivity.this, Activity_addCinco.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so rows added, changed or deleted in the other screens appear.
        new LoadTask().execute();
    }

    /**
     * Reads the rows off the UI thread, as Thursday's list does. Queued behind the add screen's
     * insert, so the row just saved is read too.
     */
    class LoadTask extends AsyncTask<Void, Void, List<ClientEntry>> {
        @Override
        protected List<ClientEntry> doInBackground(Void... params) {
            return database.getAll();
        }

        @Override
        protected void onPostExecute(List<ClientEntry> loaded) {
            clients = loaded;
            // Thursday's adapter shows the rows; it reads only the name and the address.
            List<Rutina> rows = new ArrayList<>();
            for (ClientEntry client : clients) {
                rows.add(new Rutina(client.getName(), client.getAddress(), client.getDateBirth(), client.getGender()));
            }
            recyclerView.setAdapter(new RoutineAdapter(MyRutinaViernesActivity.this, rows));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
