package com.veldanex.womengym.Clases;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.veldanex.womengym.Clases.helper.UserSettingsActivity;
import com.veldanex.womengym.Clases.pause.Pause;
import com.veldanex.womengym.R;

/**
 * Start of the guided class. The start button opens the class at its first screen, the rest before
 * exercise 2. The exercise and rest screens return here on Back, and the last exercise comes back
 * with the action "endless_workout" in endless mode, which starts the next round at once.
 */
public class ClasesActivity extends AppCompatActivity {

    /** Opens the first screen of the class without animation. */
    private void startClass() {
        startActivity(new Intent(this, Pause.class));
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clases_inicio);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.clases);

        Button empezar = (Button) findViewById(R.id.empezar);
        empezar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startClass();
            }
        });

        if ("endless_workout".equals(getIntent().getAction())) {
            startClass();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clases, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, UserSettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
