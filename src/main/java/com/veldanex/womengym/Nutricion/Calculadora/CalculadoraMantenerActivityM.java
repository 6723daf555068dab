/*
 * Runs a daily calorie calculator screen: it reads integer weight, height and age from three text
 * fields, combines them with a multiplier picked by one of four radio buttons, and shows a total
 * plus three calorie shares and their gram equivalents. validar is the entry point from the UI; it
 * checks the inputs and only then calls calculate. guardarDatos copies every shown value into
 * SharedPreferences, and onCreate reads them back so the last saved state reappears on the next
 * launch. A bottom banner ad is loaded at creation and follows the activity's pause, resume and
 * destroy callbacks.
 */
package com.veldanex.womengym.Nutricion.Calculadora;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;

public class CalculadoraMantenerActivityM extends AppCompatActivity {
    private AdView adView;
    /**
     * Default shared preferences holding the four radio states; reassigned on every save or
     * restore, so it is not a cached copy.
     */
    private SharedPreferences preferences;
    private EditText weightInput;
    private EditText heightInput;
    private EditText ageInput;
    private TextView resultView;
    private TextView kcalView;
    /**
     * The four activity levels; calculate tests them in order A to D and the first checked one
     * decides the multiplier.
     */
    private RadioButton radioA;
    private RadioButton radioB;
    private RadioButton radioC;
    private RadioButton radioD;
    private Toolbar toolbar;
    /**
     * Calorie shares of the total, at 35%, 45% and 20%, filled by calculate and persisted by
     * guardarDatos.
     */
    private TextView caloriesA;
    private TextView caloriesB;
    private TextView caloriesC;
    /**
     * Gram values derived from the matching calorie share, divided by 4, 4 and 9.
     */
    private TextView gramsA;
    private TextView gramsB;
    private TextView gramsC;

    /**
     * Builds an ad request that also registers a test device id, starts loading it into the banner
     * and attaches a listener whose callbacks do nothing.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("90F7571BD35A8779DEA586669D495918")
                .build();
        this.adView.loadAd(adRequest);
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Click handler that persists the screen as displayed, not recalculated: whatever text each
     * field and result view holds is saved, so pressing it before calculating stores the previous
     * or empty values.
     */
    public void guardarDatos(View v) {

        // Radio states go to the default preferences with apply, which writes asynchronously,
        // while the text values below use commit, which writes before returning.
        saveRadioState();

        Toast.makeText(this, R.string.Datosguardados, Toast.LENGTH_SHORT).show();

        String resultadoM = resultView.getText().toString();
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        // Each value lives in its own private preferences file whose name equals its key; onCreate
        // must read back with exactly the same file and key pairs or the value comes back as the
        // empty default.
        settings = getApplicationContext().getSharedPreferences("resultadoM", Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString("resultadoM", resultadoM);
        editor.commit();

        String pesoM = weightInput.getText().toString();
        settings = getApplicationContext().getSharedPreferences("pesoM", Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString("pesoM", pesoM);
        editor.commit();

        String alturaM = heightInput.getText().toString();
        settings = getApplicationContext().getSharedPreferences("alturaM", Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString("alturaM", alturaM);
        editor.commit();

        String edadM = ageInput.getText().toString();
        settings = getApplicationContext().getSharedPreferences("edadM", Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString("edadM", edadM);
        editor.commit();

        String calorias_aM = caloriesA.getText().toString();
        settings = getApplicationContext().getSharedPreferences("calorias_aM", Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString("calorias_aM", calorias_aM);
        editor.commit();

        String calorias_bM = caloriesB.getText().toString();
        settings = getApplicationContext().getSharedPreferences("calorias_bM", Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString("calorias_bM", calorias_bM);
        editor.commit();

        String calorias_cM = caloriesC.getText().toString();
        settings = getApplicationContext().getSharedPreferences("calorias_cM", Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString("calorias_cM", calorias_cM);
        editor.commit();

        String gramos_aM = gramsA.getText().toString();
        settings = getApplicationContext().getSharedPreferences("gramos_aM", Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString("gramos_aM", gramos_aM);
        editor.commit();

        String gramos_bM = gramsB.getText().toString();
        settings = getApplicationContext().getSharedPreferences("gramos_bM", Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString("gramos_bM", gramos_bM);
        editor.commit();

        String gramos_cM = gramsC.getText().toString();
        settings = getApplicationContext().getSharedPreferences("gramos_cM", Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString("gramos_cM", gramos_cM);
        editor.commit();

    }

    /**
     * Writes one boolean per radio button under keys aM to dM, so the restore can set each button
     * independently.
     */
    public void saveRadioState() {

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("aM", radioA.isChecked());
        editor.putBoolean("bM", radioB.isChecked());
        editor.putBoolean("cM", radioC.isChecked());
        editor.putBoolean("dM", radioD.isChecked());

        editor.apply();
    }

    /**
     * Reads the four booleans with false as default, so on first launch, or before any save, no
     * button is checked and validar will ask for a choice.
     */
    public void restoreRadioState() {

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        radioA.setChecked(preferences.getBoolean("aM", false));
        radioB.setChecked(preferences.getBoolean("bM", false));
        radioC.setChecked(preferences.getBoolean("cM", false));
        radioD.setChecked(preferences.getBoolean("dM", false));

    }


    /**
     * Parses the three inputs as whole numbers and writes seven results, each cast to int, which
     * truncates toward zero rather than rounding. If no radio is checked, none of the views
     * change.
     */
    public void calculate() {

        int W;
        int A;
        int E;

        String pesoM = weightInput.getText().toString();
        String alturaM = heightInput.getText().toString();
        String edadM = ageInput.getText().toString();


        // Blank or whitespace-only text becomes 0 for that term, so a missing height simply drops
        // out of the sum; text Integer.parseInt cannot read, such as a decimal, throws
        // NumberFormatException, which is not caught here.
        if (weightInput != null && !pesoM.trim().equals(""))
            W = Integer.parseInt(pesoM);
        else {
            W = 0;
        }


        if (heightInput != null && !alturaM.trim().equals(""))
            A = Integer.parseInt(alturaM);
        else {
            A = 0;
        }

        if (ageInput != null && !edadM.trim().equals(""))
            E = Integer.parseInt(edadM);
        else {
            E = 0;
        }


        // All branches share the base 10*W + 6.25*A - 5*E - 5 and differ only in the multiplier:
        // 1.2, 1.375, 1.55 or 1.725 for buttons A to D.
        if (radioA.isChecked()) {
            // Example with W=60, A=165, E=30: 600 + 1031.25 - 150 - 5 = 1476.25, times 1.2 =
            // 1771.5, shown as 1771. Each share is taken from the unrounded 1771.5: 620.025,
            // 797.175 and 354.3, shown as 620, 797 and 354.
            resultView.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.2)));
            caloriesA.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.2 * 0.35)));
            caloriesB.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.2 * 0.45)));
            caloriesC.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.2 * 0.2)));
            // Grams divide the unrounded share before truncating: 620.025 / 4 = 155.006 shows 155,
            // 797.175 / 4 shows 199, and 354.3 / 9 = 39.37 shows 39, so the shown grams can differ
            // by one from dividing the shown calories.
            gramsA.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.2 * 0.35 / 4)));
            gramsB.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.2 * 0.45 / 4)));
            gramsC.setText(String.valueOf((int) ((((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.2) * 0.20 / 9)));

        } else if (radioB.isChecked()) {
            resultView.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.375)));
            caloriesA.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.375 * 0.35)));
            caloriesB.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.375 * 0.45)));
            caloriesC.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.375 * 0.2)));
            gramsA.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.375 * 0.35 / 4)));
            gramsB.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.375 * 0.45 / 4)));
            gramsC.setText(String.valueOf((int) ((((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.375) * 0.20 / 9)));

        } else if (radioC.isChecked()) {
            resultView.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.55)));
            caloriesA.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.55 * 0.35)));
            caloriesB.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.55 * 0.45)));
            caloriesC.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.55 * 0.2)));
            gramsA.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.55 * 0.35 / 4)));
            gramsB.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.55 * 0.45 / 4)));
            gramsC.setText(String.valueOf((int) ((((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.55) * 0.20 / 9)));

        } else if (radioD.isChecked()) {
            resultView.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.725)));
            caloriesA.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.725 * 0.35)));
            caloriesB.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.725 * 0.45)));
            caloriesC.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.725 * 0.2)));
            gramsA.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.725 * 0.35 / 4)));
            gramsB.setText(String.valueOf((int) (((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.725 * 0.45 / 4)));
            gramsC.setText(String.valueOf((int) ((((10 * W) + (6.25 * A) - (5 * E) - 5) * 1.725) * 0.20 / 9)));

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds views, sets up the toolbar with an up arrow, starts the ad, then restores saved
        // values; every findViewById must come before the restores, since those write into the
        // bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculadora);

        adView = (AdView) this.findViewById(R.id.av_bottom_banner);
        loadAd();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        caloriesA = (TextView) findViewById(R.id.calorias_a);
        caloriesB = (TextView) findViewById(R.id.calorias_b);
        caloriesC = (TextView) findViewById(R.id.calorias_c);

        gramsA = (TextView) findViewById(R.id.gramos_a);
        gramsB = (TextView) findViewById(R.id.gramos_b);
        gramsC = (TextView) findViewById(R.id.gramos_c);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        weightInput = (EditText) findViewById(R.id.peso);
        heightInput = (EditText) findViewById(R.id.altura);
        ageInput = (EditText) findViewById(R.id.edad);
        resultView = (TextView) findViewById(R.id.resultado);
        kcalView = (TextView) findViewById(R.id.kcal);
        radioA = (RadioButton) findViewById(R.id.a);
        radioB = (RadioButton) findViewById(R.id.b);
        radioC = (RadioButton) findViewById(R.id.c);
        radioD = (RadioButton) findViewById(R.id.d);

        SharedPreferences settings;

        // Reads each saved text with an empty-string default, so a first launch shows empty inputs
        // and results rather than zeros.
        settings = getApplicationContext().getSharedPreferences("resultadoM", MODE_PRIVATE);
        resultView.setText(settings.getString("resultadoM", ""));

        SharedPreferences settings2;

        settings2 = getApplicationContext().getSharedPreferences("pesoM", MODE_PRIVATE);
        weightInput.setText(settings2.getString("pesoM", ""));

        SharedPreferences settings3;

        settings3 = getApplicationContext().getSharedPreferences("alturaM", MODE_PRIVATE);
        heightInput.setText(settings3.getString("alturaM", ""));

        SharedPreferences settings4;

        settings4 = getApplicationContext().getSharedPreferences("edadM", MODE_PRIVATE);
        ageInput.setText(settings4.getString("edadM", ""));

        // Called after the radio fields are bound; before that they are null and setChecked would
        // throw.
        restoreRadioState();

        SharedPreferences settings5;

        settings5 = getApplicationContext().getSharedPreferences("calorias_aM", MODE_PRIVATE);
        caloriesA.setText(settings5.getString("calorias_aM", ""));

        SharedPreferences settings6;

        settings6 = getApplicationContext().getSharedPreferences("calorias_bM", MODE_PRIVATE);
        caloriesB.setText(settings6.getString("calorias_bM", ""));

        SharedPreferences settings7;

        settings7 = getApplicationContext().getSharedPreferences("calorias_cM", MODE_PRIVATE);
        caloriesC.setText(settings7.getString("calorias_cM", ""));

        SharedPreferences settings8;

        settings8 = getApplicationContext().getSharedPreferences("gramos_aM", MODE_PRIVATE);
        gramsA.setText(settings8.getString("gramos_aM", ""));

        SharedPreferences settings9;

        settings9 = getApplicationContext().getSharedPreferences("gramos_bM", MODE_PRIVATE);
        gramsB.setText(settings9.getString("gramos_bM", ""));

        SharedPreferences settings10;

        settings10 = getApplicationContext().getSharedPreferences("gramos_cM", MODE_PRIVATE);
        gramsC.setText(settings10.getString("gramos_cM", ""));


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);

        // return true so that the menu pop up is opened
        return true;
    }

    /**
     * Releases the banner after the activity is torn down; the null check covers a banner that was
     * never found in the layout.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.adView != null) {
            this.adView.destroy();
        }
    }

    /**
     * The share item sends a plain text store link through a chooser and returns true at once. The
     * next two items open store pages, but they do not return, so control still reaches the second
     * switch, whose default hands the item to the superclass and returns its result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {
            case R.id.action_share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.fitnessapp");
                startActivity(Intent.createChooser(intent, "Share with"));
                return true;
        }

        if (item.getItemId() == R.id.action_versiongold) {
            Intent in = new Intent(android.content.Intent.ACTION_VIEW);
            in.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitnessapppro"));
            startActivity(in);

        }
        if (item.getItemId() == R.id.otrasapps) {
            Intent in = new Intent(android.content.Intent.ACTION_VIEW);
            in.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(in);
        }

        // The toolbar up arrow arrives as android.R.id.home because onCreate enabled it; it closes
        // this screen with finish.
        switch (item.getItemId()) {
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Pauses the banner with the activity so it stops refreshing while hidden; onResume undoes
     * this.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.adView != null) {
            this.adView.pause();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    /**
     * Clears old error marks first, then checks in fixed order: weight, height, age, then that
     * some radio button is checked. Only the first failure is marked and focused, so the user
     * fixes one field at a time, and calculate runs only if every check passes.
     */
    public void validar(View view) {

        weightInput.setError(null);
        heightInput.setError(null);
        ageInput.setError(null);
        radioA.setError(null);
        radioB.setError(null);
        radioC.setError(null);
        radioD.setError(null);

        String pesoM = weightInput.getText().toString();
        String alturaM = heightInput.getText().toString();
        String edadM = ageInput.getText().toString();
        String aM = radioA.getText().toString();
        String bM = radioB.getText().toString();
        String cM = radioC.getText().toString();
        String dM = radioD.getText().toString();


        // TextUtils.isEmpty does not trim, so a field holding only spaces passes here and is then
        // read as 0 by calculate.
        if (TextUtils.isEmpty(pesoM)) {
            weightInput.setError(getString(R.string.complete));
            weightInput.requestFocus();
        } else if (TextUtils.isEmpty(alturaM)) {
            heightInput.setError(getString(R.string.complete));
            heightInput.requestFocus();
        } else if (TextUtils.isEmpty(edadM)) {
            ageInput.setError(getString(R.string.complete));
            ageInput.requestFocus();
        } else if (!radioA.isChecked() && !radioB.isChecked() && !radioC.isChecked() && !radioD.isChecked()) {
            // The error icon is placed on button A only, since no single button is at fault; the
            // toast adds a message because a radio error may not be as visible as a text field's.
            radioA.setError(getString(R.string.complete));
            radioA.requestFocus();
            Toast.makeText(this, R.string.complete, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(bM)) {
            radioB.setError(getString(R.string.complete));
            radioB.requestFocus();
            Toast.makeText(this, R.string.complete, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(cM)) {
            radioC.setError(getString(R.string.complete));
            radioC.requestFocus();
            Toast.makeText(this, R.string.complete, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(dM)) {
            radioD.setError(getString(R.string.complete));
            radioD.requestFocus();
            Toast.makeText(this, R.string.complete, Toast.LENGTH_SHORT).show();
        } else {
            // Reached only when the three inputs are non-empty and one activity level is chosen;
            // the results are shown but not saved until guardarDatos is called.
            calculate();
        }
    }
}
