/*
 * Edits five body measurements held in the "Medidas" shared preferences. onCreate fills each field
 * from its stored key, and the save button writes all five back at once. KEYS and inputs are
 * parallel arrays, so index i links a preference key to its field.
 */
package com.veldanex.womengym.Perfil.Medidas;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.veldanex.womengym.R;

/**
 * Body measurements in centimetres. They are saved in the "Medidas" preferences and shown again
 * each time the screen opens.
 */
public class MedidasActivity extends AppCompatActivity {

    /** Preference keys, in the order of the fields. */
    private static final String[] KEYS = {"pecho", "cintura", "cadera", "brazo", "muslo"};

    /**
     * Same order as KEYS, so inputs[i] is saved under KEYS[i]. Reordering one array without the
     * other would store values under the wrong keys.
     */
    private EditText[] inputs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medidas);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        inputs = new EditText[]{
                (EditText) findViewById(R.id.pecho),
                (EditText) findViewById(R.id.cintura),
                (EditText) findViewById(R.id.cadera),
                (EditText) findViewById(R.id.brazo),
                (EditText) findViewById(R.id.muslo)};

        SharedPreferences settings = getSharedPreferences("Medidas", MODE_PRIVATE);
        for (int i = 0; i < KEYS.length; i++) {
            // A key that was never saved reads as "", so the first visit shows empty fields.
            inputs[i].setText(settings.getString(KEYS[i], ""));
        }

        findViewById(R.id.guardar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    private void save() {
        // Every field must be filled; otherwise nothing is saved.
        for (EditText input : inputs) {
            // Text made only of spaces counts as empty, although the value saved is the untrimmed
            // text.
            if (input.getText().toString().trim().equals("")) {
                Toast.makeText(this, R.string.complete, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        SharedPreferences.Editor editor = getSharedPreferences("Medidas", MODE_PRIVATE).edit();
        for (int i = 0; i < KEYS.length; i++) {
            editor.putString(KEYS[i], inputs[i].getText().toString());
        }
        // commit writes all five values in one batch before the confirmation toast appears.
        editor.commit();
        Toast.makeText(this, R.string.Datosguardados, Toast.LENGTH_SHORT).show();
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
