/*
 * Fills a one-column list with three day-name strings and turns the tapped row's position into a
 * start of that day's list screen. Tapping the toolbar's up arrow finishes this screen.
 */
package com.veldanex.womengym.Perfil.MyRutina;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.veldanex.womengym.Perfil.MyRutina.Jueves.MyRutinaJuevesActivity;
import com.veldanex.womengym.Perfil.MyRutina.Martes.MyRutinaMartesActivity;
import com.veldanex.womengym.Perfil.MyRutina.Viernes.MyRutinaViernesActivity;
import com.veldanex.womengym.R;

/**
 * Lists the weekdays that have a routine list and opens the chosen day.
 */
public class MyRutinaActivitys extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rutina);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow's clicks reach onOptionsItemSelected with the id android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ListView list = (ListView) findViewById(R.id.list);
        // This array's order is what the switch below relies on, so adding or moving a day here
        // means renumbering every case after it.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{
                getString(R.string.martes), getString(R.string.jueves), getString(R.string.viernes)}));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the rows above.
                switch (position) {
                    case 0:
                        startActivity(new Intent(MyRutinaActivitys.this, MyRutinaMartesActivity.class));
                        break;
                    // Example: tapping the second row gives position 1, which starts the Thursday
                    // list.
                    case 1:
                        startActivity(new Intent(MyRutinaActivitys.this, MyRutinaJuevesActivity.class));
                        break;
                    // There is no default case, so any position other than 0, 1 or 2 starts
                    // nothing.
                    case 2:
                        startActivity(new Intent(MyRutinaActivitys.this, MyRutinaViernesActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes instead of starting a parent screen, so the screen below in the back stack
        // shows again. Every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
