/*
 * Calculator screen that turns weight, height, age and one of four activity radios into a daily
 * energy total plus a three-part split in calories and grams. validar checks the inputs and calls
 * calculateResults only when every check passes; that method writes each figure into its TextView.
 * guardarDatos later copies the field and result texts into one private preferences file per
 * value, and the radio states into the default preferences. onCreate reads all of them back, so
 * the last saved screen reappears on the next launch. The ad banner is loaded at creation and
 * follows the activity's pause, resume and destroy.
 */
package com.veldanex.womengym.Nutricion.Calculadora;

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

public class CalculadoraSubirActivityM extends AppCompatActivity {

    private Toolbar toolbar;

    private AdView adView;
    /**
     * Builds a request that registers one test device id, starts loading it into the banner, then
     * attaches a listener whose callbacks do nothing; adView must already be bound, which onCreate
     * does before calling this.
     */
    private void loadAd() {
        AdRequest request = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(request);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }

        });
    }
    /**
     * Outputs for parts a, b and c: calorie values and their gram equivalents, filled by
     * calculateResults and persisted and restored as plain text.
     */
    private TextView gramosCText;
    private TextView gramosBText;
    private TextView gramosAText;
    private TextView caloriasCText;
    private TextView caloriasBText;
    private TextView caloriasAText;
    /**
     * Shows the total daily figure; like the other outputs it is saved and restored only as
     * displayed text.
     */
    private TextView resultadoText;
    private TextView kcalText;
    /**
     * Inputs read as whole numbers by calculateResults, where blank or whitespace-only text counts
     * as 0.
     */
    private EditText pesoField;
    private EditText alturaField;
    private EditText edadField;
    /**
     * Activity levels; calculateResults tests them from A to D and uses the first checked one,
     * with factors 1.2, 1.375, 1.55 and 1.725.
     */
    private RadioButton radioA;
    private RadioButton radioB;
    private RadioButton radioC;
    private RadioButton radioD;
    /**
     * Reassigned to the default preferences at the start of saveRadioChecks and
     * restoreRadioChecks, so neither depends on the assignment in onCreate.
     */
    private SharedPreferences preferences;


    /**
     * Click handler that persists what the views currently show, not freshly computed numbers. If
     * nothing was calculated since launch, it writes back the values onCreate restored. Each value
     * goes into its own private file whose name equals its key, so onCreate can read it back by
     * that same name.
     */
    public void guardarDatos(View view) {


        // saveRadioChecks uses apply(), which writes asynchronously, unlike the blocking commit()
        // calls below.
        saveRadioChecks();

        Toast.makeText(this, R.string.Datosguardados, Toast.LENGTH_SHORT).show();

        String resultados = resultadoText.getText().toString();
        // Mode 0 keeps the file private to the app; commit() writes synchronously and returns a
        // success flag that is not checked here.
        SharedPreferences.Editor resultadoSubir = getApplicationContext().getSharedPreferences ("resultadoSubirM", 0).edit();
        resultadoSubir.putString("resultadoSubirM", resultados);
        resultadoSubir.commit ();

        String peso = pesoField.getText().toString();
        SharedPreferences.Editor pesoSubir = getApplicationContext().getSharedPreferences ("pesoSubirM", 0).edit();
        pesoSubir.putString("pesoSubirM", peso);
        pesoSubir.commit ();

        String altura = alturaField.getText().toString();
        SharedPreferences.Editor alturaSubir = getApplicationContext().getSharedPreferences ("alturaSubirM", 0).edit();
        alturaSubir.putString("alturaSubirM", altura);
        alturaSubir.commit ();

        String edad = edadField.getText().toString();
        SharedPreferences.Editor edadSubir = getApplicationContext().getSharedPreferences ("edadSubirM", 0).edit();
        edadSubir.putString("edadSubirM", edad);
        edadSubir.commit ();

        // The a, b and c values follow the same pattern; a key that doesn't match the name read in
        // onCreate would come back there as the empty default.
        String caloriasa = caloriasAText.getText().toString();
        SharedPreferences.Editor calorias_aSubir = getApplicationContext().getSharedPreferences ("calorias_aSubirM", 0).edit();
        calorias_aSubir.putString("calorias_aSubirM", caloriasa);
        calorias_aSubir.commit ();

        String caloriasb = caloriasBText.getText().toString();
        SharedPreferences.Editor calorias_bSubir = getApplicationContext().getSharedPreferences ("calorias_bSubirM", 0).edit();
        calorias_bSubir.putString("calorias_bSubirM", caloriasb);
        calorias_bSubir.commit ();

        String caloriasc = caloriasCText.getText().toString();
        SharedPreferences.Editor calorias_cSubir = getApplicationContext().getSharedPreferences ("calorias_cSubirM", 0).edit();
        calorias_cSubir.putString("calorias_cSubirM", caloriasc);
        calorias_cSubir.commit ();

        String gramosa = gramosAText.getText().toString();
        SharedPreferences.Editor gramos_aSubir = getApplicationContext().getSharedPreferences ("gramos_aSubirM", 0).edit();
        gramos_aSubir.putString("gramos_aSubirM", gramosa);
        gramos_aSubir.commit ();

        String gramosb = gramosBText.getText().toString();
        SharedPreferences.Editor gramos_bSubir = getApplicationContext().getSharedPreferences ("gramos_bSubirM", 0).edit();
        gramos_bSubir.putString("gramos_bSubirM", gramosb);
        gramos_bSubir.commit ();

        String gramosc = gramosCText.getText().toString();
        SharedPreferences.Editor gramos_cSubir = getApplicationContext().getSharedPreferences ("gramos_cSubirM", 0).edit();
        gramos_cSubir.putString("gramos_cSubirM", gramosc);
        gramos_cSubir.commit ();
    }

    /**
     * Writes each radio's checked state under its own key; restoreRadioChecks reads the same four
     * keys back.
     */
    public void saveRadioChecks() {

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("aSubir", radioA.isChecked());
        editor.putBoolean("bSubir", radioB.isChecked());
        editor.putBoolean("cSubir", radioC.isChecked());
        editor.putBoolean("dSubir", radioD.isChecked());
        editor.apply();
    }

    /**
     * Sets each radio from its stored flag. With nothing saved yet all four read false, so no
     * activity level is selected and calculateResults leaves the outputs unchanged until one is
     * picked.
     */
    public void restoreRadioChecks() {

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        radioA.setChecked(preferences.getBoolean("aSubir", false));
        radioB.setChecked(preferences.getBoolean("bSubir", false));
        radioC.setChecked(preferences.getBoolean("cSubir", false));
        radioD.setChecked(preferences.getBoolean("dSubir", false));
    }

    // Base energy estimate from weight, height and age, scaled by the selected activity factor
    public void calculateResults() {

        // Each result starts from the base value 10 × weight + 6.25 × height − 5 × age − 5,
        // multiplied by the activity factor; adding an offset and casting to int drops the
        // fraction.
        String peso = pesoField.getText().toString();
        String altura = alturaField.getText().toString();
        String edad = edadField.getText().toString();

        int pesoInt;
        int alturaInt;
        int edadInt;
        // Blank or whitespace-only text becomes 0 instead of reaching parseInt, which needs
        // whole-number text such as "60"; validar rejects only fully empty text, so whitespace
        // gets this far.
        pesoInt = (pesoField == null || peso.trim().equals("")) ? 0 : Integer.parseInt(peso);
        alturaInt = (alturaField == null || altura.trim().equals("")) ? 0 : Integer.parseInt(altura);
        edadInt = (edadField == null || edad.trim().equals("")) ? 0 : Integer.parseInt(edad);
        // Example with weight 60, height 165, age 30 and A: base 600 + 1031.25 − 150 − 5 =
        // 1476.25, times 1.2 = 1771.5, total 1771.5 + 350 = 2121.5, shown as 2121.
        if(radioA.isChecked()) {
            String resultadoValue = String.valueOf((int) ((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.2 + 350));
            resultadoText.setText(resultadoValue);

            // Part a: (1771.5 + 150) × 0.35 = 672.525, shown as 672; parts b and c use +100 then ×
            // 0.45, and +50 then × 0.2, giving 842 and 364 in the example.
            String calorias_aValue = String.valueOf((int) ((((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.2) + 150) * 0.35));
            caloriasAText.setText(calorias_aValue);

            String calorias_bValue = String.valueOf((int) ((((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.2) + 100) * 0.45));
            caloriasBText.setText(calorias_bValue);


            String calorias_cValue = String.valueOf((int) ((((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.2) + 50) * 0.2));
            caloriasCText.setText(calorias_cValue);

            // Grams divide the unrounded calorie value before truncating: 672.525 / 4 → 168 for a,
            // and 842.175 / 4 → 210 for b.
            String gramos_aValue = String.valueOf((int) ((((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.2) + 150) * 0.35 / 4));
            gramosAText.setText(gramos_aValue);

            String gramos_bValue = String.valueOf((int) ((((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.2) + 100) * 0.45 / 4));
            gramosBText.setText(gramos_bValue);

            // Part c divides by 9 rather than 4, and its terms are written in a different order
            // but give the same base: 364.3 / 9 → 40 in the example.
            String gramos_cValue = String.valueOf((int) ((((alturaInt * 6.25 + pesoInt * 10 - 5 * edadInt - 5) * 1.2) + 50) * 0.2 / 9));
            gramosCText.setText(gramos_cValue);



        } else if (radioB.isChecked()) {
            // Same formulas with factor 1.375: the example base gives 1476.25 × 1.375 = 2029.84,
            // total 2379.
            String resultadoValue = String.valueOf((int) ((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.375 + 350));
            resultadoText.setText(resultadoValue);


            String calorias_aValue = String.valueOf((int) ((((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.375) + 150) * 0.35));
            caloriasAText.setText(calorias_aValue);

            String calorias_bValue = String.valueOf((int) ((((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.375) + 100) * 0.45));
            caloriasBText.setText(calorias_bValue);


            String calorias_cValue = String.valueOf((int) ((((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.375) + 50) * 0.2));
            caloriasCText.setText(calorias_cValue);


            String gramos_aValue = String.valueOf((int) ((((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.375) + 150) * 0.35 / 4));
            gramosAText.setText(gramos_aValue);

            String gramos_bValue = String.valueOf((int) ((((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.375) + 100) * 0.45 / 4));
            gramosBText.setText(gramos_bValue);

            String gramos_cValue = String.valueOf((int) ((((alturaInt * 6.25 + pesoInt * 10 - 5 * edadInt - 5) * 1.375) + 50) * 0.2 / 9));
            gramosCText.setText(gramos_cValue);



        } else if (radioC.isChecked()) {
            // Factor 1.55: 1476.25 × 1.55 = 2288.19, total 2638 in the example.
            String resultadoValue = String.valueOf((int) ((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.55 + 350));
            resultadoText.setText(resultadoValue);


            String calorias_aValue = String.valueOf((int) ((((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.55) + 150) * 0.35));
            caloriasAText.setText(calorias_aValue);

            String calorias_bValue = String.valueOf((int) ((((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.55) + 100) * 0.45));
            caloriasBText.setText(calorias_bValue);


            String calorias_cValue = String.valueOf((int) ((((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.55) + 50) * 0.2));
            caloriasCText.setText(calorias_cValue);

            String gramos_aValue = String.valueOf((int) ((((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.55) + 150) * 0.35 / 4));
            gramosAText.setText(gramos_aValue);

            String gramos_bValue = String.valueOf((int) ((((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.55) + 100) * 0.45 / 4));
            gramosBText.setText(gramos_bValue);

            String gramos_cValue = String.valueOf((int) ((((alturaInt * 6.25 + pesoInt * 10 - 5 * edadInt - 5) * 1.55) + 50) * 0.2 / 9));
            gramosCText.setText(gramos_cValue);


        } else if (radioD.isChecked()) {
            // Factor 1.725: 1476.25 × 1.725 = 2546.53, total 2896. If no radio is checked, none of
            // the branches runs and every view keeps its previous text.
            String resultadoValue = String.valueOf((int) ((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.725 + 350));
            resultadoText.setText(resultadoValue);



            String calorias_aValue = String.valueOf((int) ((((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.725) + 150) * 0.35));
           caloriasAText.setText(calorias_aValue);



            String calorias_bValue = String.valueOf((int) ((((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.725) + 100) * 0.45));
           caloriasBText.setText(calorias_bValue);


            String calorias_cValue = String.valueOf((int) ((((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.725) + 50) * 0.2));
           caloriasCText.setText(calorias_cValue);

            String gramos_aValue = String.valueOf((int) ((((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.725) + 150) * 0.35 / 4));
            gramosAText.setText(gramos_aValue);

            String gramos_bValue = String.valueOf((int) ((((pesoInt * 10 + 6.25 * alturaInt - 5 * edadInt - 5) * 1.725) + 100) * 0.45 / 4));
            gramosBText.setText(gramos_bValue);

            String gramos_cValue = String.valueOf((int) ((((alturaInt * 6.25 + pesoInt * 10 - 5 * edadInt - 5) * 1.725) + 50) * 0.2 / 9));
            gramosCText.setText(gramos_cValue);


        }
    }

    /**
     * Every view is bound before any preference is read, because the restore steps below write
     * straight into those fields; a setText placed above its findViewById would use a null field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculadora);






        // The banner is bound before loadAd, which dereferences adView.
        adView = (AdView) findViewById(R.id.av_bottom_banner);
        loadAd();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow arrives in onOptionsItemSelected as android.R.id.home, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        caloriasAText = (TextView) findViewById(R.id.calorias_a);
        caloriasBText = (TextView) findViewById(R.id.calorias_b);
        caloriasCText = (TextView) findViewById(R.id.calorias_c);
        gramosAText = (TextView) findViewById(R.id.gramos_a);
        gramosBText = (TextView) findViewById(R.id.gramos_b);
        gramosCText = (TextView) findViewById(R.id.gramos_c);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);



        pesoField = (EditText) findViewById(R.id.peso);
        alturaField = (EditText) findViewById(R.id.altura);
        edadField = (EditText) findViewById(R.id.edad);
        resultadoText = (TextView) findViewById(R.id.resultado);
        kcalText = (TextView) findViewById(R.id.kcal);
        radioA = (RadioButton) findViewById(R.id.a);
        radioB = (RadioButton) findViewById(R.id.b);
        radioC = (RadioButton) findViewById(R.id.c);
        radioD = (RadioButton) findViewById(R.id.d);

        // Each saved text comes from its own private file; the default leaves the view blank until
        // guardarDatos has run at least once.
        SharedPreferences total_subir = getApplicationContext().getSharedPreferences ("resultadoSubirM", 0);
        resultadoText.setText(total_subir.getString ("resultadoSubirM", ""));

        SharedPreferences pesos = getApplicationContext().getSharedPreferences ("pesoSubirM", 0);
        pesoField.setText(pesos.getString ("pesoSubirM", ""));

        SharedPreferences alturas = getApplicationContext().getSharedPreferences ("alturaSubirM", 0);
        alturaField.setText(alturas.getString ("alturaSubirM", ""));

        SharedPreferences edades = getApplicationContext().getSharedPreferences ("edadSubirM", 0);
        edadField.setText(edades.getString ("edadSubirM", ""));

        // Needs radioA to radioD, which are bound above.
        restoreRadioChecks();

        SharedPreferences calorias_as = getApplicationContext().getSharedPreferences ("calorias_aSubirM", 0);
        caloriasAText.setText(calorias_as.getString ("calorias_aSubirM", ""));

        SharedPreferences calorias_bs = getApplicationContext().getSharedPreferences ("calorias_bSubirM", 0);
        caloriasBText.setText(calorias_bs.getString ("calorias_bSubirM", ""));

        SharedPreferences calorias_cs = getApplicationContext().getSharedPreferences ("calorias_cSubirM", 0);
        caloriasCText.setText(calorias_cs.getString ("calorias_cSubirM", ""));

        SharedPreferences gramos_as = getApplicationContext().getSharedPreferences ("gramos_aSubirM", 0);
        gramosAText.setText(gramos_as.getString ("gramos_aSubirM", ""));

        SharedPreferences gramos_bs = getApplicationContext().getSharedPreferences ("gramos_bSubirM", 0);
        gramosBText.setText(gramos_bs.getString ("gramos_bSubirM", ""));

        SharedPreferences gramos_cs = getApplicationContext().getSharedPreferences ("gramos_cSubirM", 0);
        gramosCText.setText(gramos_cs.getString ("gramos_cSubirM", ""));


    }
    /**
     * The inflated items are handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }
    /**
     * Releases the banner; the null check guards against adView never having been bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }



    /**
     * The first switch handles the menu entries: share returns at once, while the two store links
     * break out and fall through to the second switch. That switch consumes only the up arrow and
     * passes anything else to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_share:
                // Plain-text send intent shown through a chooser, so the user picks the receiving
                // app.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.fitnessapp");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
                return true;

            case R.id.action_versiongold:
                Intent ver  = new Intent(Intent.ACTION_VIEW);
                ver.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitnessapppro"));
                startActivity(ver);
                break;
            case R.id.otrasapps:
                Intent j  = new Intent(Intent.ACTION_VIEW);
                j.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
                startActivity(j);
                break;
        }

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
     * Pause and resume are forwarded to the banner so it follows the activity's visibility.
     */
    @Override
    public void onPause() {
        super.onPause();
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

    /**
     * Click handler that checks fields in a fixed order and marks only the first problem with an
     * error and focus. It runs calculateResults only when all checks pass and saves nothing, so
     * guardarDatos is a separate step.
     */
    public void validar(View view){

        // Errors from an earlier attempt are cleared first, so only the current problem is marked.
        pesoField.setError(null);
        alturaField.setError(null);
        edadField.setError(null);
        radioA.setError(null);
        radioB.setError(null);
        radioC.setError(null);
        radioD.setError(null);


        String peso = pesoField.getText().toString();
        String altura = alturaField.getText().toString();
        String edad = edadField.getText().toString();
        String editTextA = radioA.getText().toString();
        String editTextB = radioB.getText().toString();
        String editTextC = radioC.getText().toString();
        String editTextD = radioD.getText().toString();


        if (TextUtils.isEmpty(peso)) {
            pesoField.setError(getString(R.string.complete));
            pesoField.requestFocus();
        } else if (TextUtils.isEmpty(altura)) {
            alturaField.setError(getString(R.string.complete));
            alturaField.requestFocus();
        } else if (TextUtils.isEmpty(edad)) {
            edadField.setError(getString(R.string.complete));
            edadField.requestFocus();
        } else if (!radioA.isChecked() && !radioB.isChecked() && !radioC.isChecked() && !radioD.isChecked()) {
            radioA.setError(getString(R.string.complete));
            radioA.requestFocus();
            Toast.makeText(this, R.string.complete, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(editTextB)) {
            radioB.setError(getString(R.string.complete));
            radioB.requestFocus();
            Toast.makeText(this, R.string.complete, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(editTextC)) {
            radioC.setError(getString(R.string.complete));
            radioC.requestFocus();
            Toast.makeText(this, R.string.complete, Toast.LENGTH_SHORT).show();
        }  else if (TextUtils.isEmpty(editTextD)) {
            radioD.setError(getString(R.string.complete));
            radioD.requestFocus();
            Toast.makeText(this, R.string.complete, Toast.LENGTH_SHORT).show();
        } else {
            calculateResults();
        }
    }
}
