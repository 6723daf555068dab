/*
 * Checks that each row of the diet list lands on its weekly diet screen, passing through a video
 * gate where the list puts one. open is the shared path. It taps a row of a freshly opened list,
 * and if the Intent targets a gate, it clicks the gate's watch button and returns whatever the
 * gate starts next, which may be null.
 */
package com.veldanex.womengym.nutricion;

import android.app.Activity;
import android.content.Intent;

import com.veldanex.womengym.Nutricion.Dietas.DietasActivity;
import com.veldanex.womengym.Nutricion.Dietas.caloriasActivityA.CaloriasActivityA;
import com.veldanex.womengym.Nutricion.Dietas.caloriasActivityB.CaloriasActivityB;
import com.veldanex.womengym.Nutricion.Dietas.caloriasActivityC.CaloriasActivityC;
import com.veldanex.womengym.Nutricion.Dietas.caloriasActivityD.CaloriasActivityD;
import com.veldanex.womengym.Nutricion.Dietas.caloriasActivityE.CaloriasActivityE;
import com.veldanex.womengym.Nutricion.Dietas.caloriasActivityF.CaloriasActivityF;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DietasTest {

    /** Taps the diet row and, where a gate stands before it, watches the video; returns what opens. */
    private static Intent open(int row) throws Exception {
        Intent sent = Ui.tapRow(Start.<DietasActivity>open("Dietas"), row);
        // Gates are recognised by class name, so a row that opens its diet directly is returned
        // untouched.
        if (sent.getComponent().getClassName().contains("VideoRecDieta")) {
            Activity gate = Ui.start(sent);
            gate.findViewById(R.id.watch_video).performClick();
            sent = Shadows.shadowOf(gate).getNextStartedActivity();
        }
        return sent;
    }

    @Test
    public void eachDietRowOpensItsWeekdayTabs() throws Exception {
        Class<?>[] screens = {CaloriasActivityA.class, CaloriasActivityB.class, CaloriasActivityC.class,
                CaloriasActivityD.class, CaloriasActivityE.class, CaloriasActivityF.class};
        // The three arrays line up by row. Row 0 must open CaloriasActivityA with tab 5 reading CS
        // 1800, and row 3 must open CaloriasActivityD with tab 6 reading CD 2800.
        int[] tabs = {5, 0, 2, 6, 3, 1};
        String[] texts = {"CS 1800", "CL 2000", "CMie 2400", "CD 2800", "CJ 3000", "CM 3400"};
        for (int row = 0; row < screens.length; row++) {
            Intent sent = open(row);
            assertEquals(screens[row].getName(), sent.getComponent().getClassName());
            assertEquals(texts[row], Ui.dayText(Ui.start(sent), tabs[row]));
        }
    }

    @Test
    public void the4000DietGateOpensNothingAfterTheReward() throws Exception {
        // Row 6 leads to a gate whose reward starts no screen, so open returns null.
        assertNull(open(6));
    }
}
