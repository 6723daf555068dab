/*
 * Reads the age and three skinfold values from text fields and, on each calcular tap, turns them
 * into a body-fat percentage shown in the result view. Blank fields or unparseable skinfolds stop
 * the calculation with a toast, and the result view is left unchanged.
 */
package com.veldanex.womengym.Perfil.ComCorporal;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.veldanex.womengym.R;

/**
 * Body-fat percentage from three skinfolds (triceps, suprailiac and thigh, in mm) and the age.
 */
public class ComCorporalActivity extends AppCompatActivity {

    private EditText ageInput, tricepsInput, suprailiacInput, thighInput;
    private TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_com_corporal);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ageInput = (EditText) findViewById(R.id.edad);
        tricepsInput = (EditText) findViewById(R.id.triceps);
        suprailiacInput = (EditText) findViewById(R.id.suprailiaco);
        thighInput = (EditText) findViewById(R.id.muslo);
        resultText = (TextView) findViewById(R.id.resultado);

        findViewById(R.id.calcular).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculate();
            }
        });
    }

    /**
     * Jackson-Pollock three-site formula for women (1980) gives the body density, and Siri's
     * equation (1956) turns it into a fat percentage:
     * D = 1.0994921 - 0.0009929 S + 0.0000023 S² - 0.0001392 age, where S is the sum of the
     * three skinfolds, and fat % = 495 / D - 450.
     */
    private void calculate() {
        String age = ageInput.getText().toString();
        String triceps = tricepsInput.getText().toString();
        String suprailiac = suprailiacInput.getText().toString();
        String thigh = thighInput.getText().toString();
        // Any empty field aborts with the same complete toast; nothing is computed or shown.
        if (age.equals("") || triceps.equals("") || suprailiac.equals("") || thigh.equals("")) {
            Toast.makeText(this, R.string.complete, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the sum of the three folds enters the density formula, so their individual values
        // matter only through it.
        double sum;
        try {
            sum = Double.parseDouble(triceps) + Double.parseDouble(suprailiac) + Double.parseDouble(thigh);
        } catch (NumberFormatException e) {
            // numberDecimal fields still accept a lone "." or "-".
            Toast.makeText(this, R.string.complete, Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: folds of 20, 25 and 30 give S = 75. At age 30 the density is 1.0994921 -
        // 0.0744675 + 0.0129375 - 0.004176 = 1.0337861, and 495 / 1.0337861 - 450 gives about
        // 28.8.
        double density = 1.0994921 - 0.0009929 * sum + 0.0000023 * sum * sum
                - 0.0001392 * Integer.parseInt(age);
        // Formatted with one decimal and a literal percent sign, so the example above shows "28.8
        // %". The decimal separator follows the default locale.
        resultText.setText(String.format("%.1f %%", 495 / density - 450));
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
