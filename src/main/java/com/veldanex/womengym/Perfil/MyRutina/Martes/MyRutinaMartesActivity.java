package com.veldanex.womengym.Perfil.MyRutina.Martes;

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

import com.veldanex.womengym.Perfil.MyRutina.Jueves.RecyclerItemClickListener;
import com.veldanex.womengym.Perfil.MyRutina.Jueves.RoutineAdapter;
import com.veldanex.womengym.Perfil.MyRutina.Jueves.Rutina;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists all Tuesday rows, as Thursday's list does. Tapping a row opens the detail screen, and the
 * button opens the add screen.
 */
public class MyRutinaMartesActivity extends AppCompatActivity {
    RoutineDbHelper database;
    RecyclerView recyclerView;
    List<TuesdayMember> items;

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
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail screen loads by name and saves by id, so both extras are needed.
                Intent intent = new Intent(MyRutinaMartesActivity.this, Activity_detailDos.class);
                intent.putExtra("id", items.get(position).getId());
                intent.putExtra("name", items.get(position).getName());
                startActivity(intent);
            }
        }));

        ((FloatingActionButton) findViewById(R.id.btn_add)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyRutinaMartesActivity.this, Activity_addDos.class));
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
    class LoadTask extends AsyncTask<Void, Void, List<TuesdayMember>> {
        @Override
        protected List<TuesdayMember> doInBackground(Void... params) {
            return database.getAll();
        }

        @Override
        protected void onPostExecute(List<TuesdayMember> rows) {
            items = rows;
            recyclerView.setAdapter(new RoutineAdapter(MyRutinaMartesActivity.this, new ArrayList<Rutina>(items)));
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
