/*
 * Drives the calorie calculator from its goal list as a user would. The maintain row opens the
 * calculator directly, the gain row opens a video gate first, and the lose row opens nothing.
 * enter and shown are shared by every test. Results are read back as one space-joined string, so a
 * single assertion covers the total, the three kcal parts and the three gram values. Saved values
 * are checked on a freshly built calculator, which must restore them by itself.
 */
package com.veldanex.womengym.nutricion;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.veldanex.womengym.Nutricion.Calculadora.CalculadoraMantenerActivityM;
import com.veldanex.womengym.Nutricion.Calculadora.MujerActivity;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CalculadoraTest {

    /**
     * Fills weight, height and age, checks the radio button with id a, and taps the button
     * labelled Calcular last, so the calculation sees every value set here.
     */
    private static void enter(Activity calc, String peso, String altura, String edad) {
        ((EditText) calc.findViewById(R.id.peso)).setText(peso);
        ((EditText) calc.findViewById(R.id.altura)).setText(altura);
        ((EditText) calc.findViewById(R.id.edad)).setText(edad);
        ((RadioButton) calc.findViewById(R.id.a)).performClick();
        Ui.tapText(calc, "Calcular");
    }

    /**
     * Joins the texts of the given views with single spaces and trims the ends, so one empty view
     * gives an empty string.
     */
    private static String shown(Activity calc, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(((TextView) calc.findViewById(id)).getText()).append(' ');
        }
        return s.toString().trim();
    }

    private static final int[] RESULTS = {R.id.resultado, R.id.calorias_a, R.id.calorias_b,
            R.id.calorias_c, R.id.gramos_a, R.id.gramos_b, R.id.gramos_c};

    @Test
    public void maintainGivesTheKcalAndSplitAndKeepsThemOnReopening() throws Exception {
        MujerActivity goals = Start.open("Calculadora de calorías");
        Activity calc = Ui.start(Ui.tapRow(goals, 1));
        enter(calc, "60", "165", "30");
        // The three kcal parts add to 1771 and are 35, 45 and 20 percent of it (1771 × 0.35 =
        // 619.85, shown as 620). Each gram value is its part over 4, 4 and 9 with the fraction
        // dropped, e.g. 797 / 4 = 199.25 gives 199.
        assertEquals("1771 620 797 354 155 199 39", shown(calc, RESULTS));

        Ui.tapText(calc, "Guardar");
        assertEquals(calc.getString(R.string.Datosguardados), ShadowToast.getTextOfLatestToast());
        // A calculator built with no Intent and no new input must still show the saved weight and
        // results.
        Activity again = Robolectric.buildActivity(CalculadoraMantenerActivityM.class).setup().get();
        assertEquals("60 1771 620 39", shown(again, R.id.peso, R.id.resultado, R.id.calorias_a, R.id.gramos_c));
    }

    @Test
    public void gainOpensAfterTheVideoAndAddsItsSurplus() throws Exception {
        MujerActivity goals = Start.open("Calculadora de calorías");
        Activity gate = Ui.start(Ui.tapRow(goals, 2));
        gate.findViewById(R.id.watch_video).performClick();
        Activity calc = Ui.start(org.robolectric.Shadows.shadowOf(gate).getNextStartedActivity());
        enter(calc, "60", "165", "30");
        // The total is 350 kcal above the maintain result for the same inputs. The grams come from
        // 672 / 4 = 168, 842 / 4 = 210.5 shown as 210, and 364 / 9 ≈ 40.4 shown as 40.
        assertEquals("2121 672 842 364 168 210 40", shown(calc, RESULTS));
    }

    @Test
    public void anEmptyFieldGetsTheCalculatorsMessageAndNothingIsComputed() throws Exception {
        Activity calc = Ui.start(Ui.tapRow(Start.<MujerActivity>open("Calculadora de calorías"), 1));
        enter(calc, "60", "", "30");
        EditText altura = (EditText) calc.findViewById(R.id.altura);
        // An empty height is flagged on the field itself, and no result is written.
        assertEquals(calc.getString(R.string.complete), altura.getError().toString());
        assertEquals("", shown(calc, R.id.resultado));

        altura.setText("165");
        ((RadioButton) calc.findViewById(R.id.a)).setChecked(false);
        // With every field filled but the radio button unchecked, the calculator refuses with a
        // toast carrying the same message.
        Ui.tapText(calc, "Calcular");
        assertEquals(calc.getString(R.string.complete), ShadowToast.getTextOfLatestToast());
        assertEquals("", shown(calc, R.id.resultado));
    }

    @Test
    public void loseWeightHasNoScreenAndOpensNothing() {
        Intent sent = Ui.tapRow(Start.<MujerActivity>open("Calculadora de calorías"), 0);
        // Row 0 starts no activity, so tapRow finds no started Intent.
        assertNull(sent);
    }
}
