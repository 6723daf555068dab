/*
 * Covers the keto diet gate, which opens straight from its label. Its video text must start the
 * keto diet screen, its pro button must send a view Intent to a store details page, and its back
 * button must finish it.
 */
package com.veldanex.womengym.nutricion;

import android.app.Activity;
import android.content.Intent;

import com.veldanex.womengym.Nutricion.DietaCetogenica.DietaCetognicaActivity;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Start;
import com.veldanex.womengym.VideosRecompensados.Nutricion.VideoRecDietaCeto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GatesTest {

    @Test
    public void theKetoGateOpensTheKetoDietAfterTheVideo() throws Exception {
        VideoRecDietaCeto gate = Start.open("Dieta cetogénica");
        // The gate starts the diet screen in response to this click on its video text.
        gate.findViewById(R.id.textVideo).performClick();
        Intent sent = Shadows.shadowOf(gate).getNextStartedActivity();
        assertEquals(DietaCetognicaActivity.class.getName(), sent.getComponent().getClassName());
        // Tab 4 of the diet screen must show CV Ceto.
        assertEquals("CV Ceto", Ui.dayText(Ui.start(sent), 4));
    }

    @Test
    public void theProLinkSendsTheStoreIntentAndBackCloses() {
        Activity gate = Start.open("Dieta cetogénica");
        gate.findViewById(R.id.buttonpros).performClick();
        Intent store = Shadows.shadowOf(gate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the start of the address is checked, so anything after it may vary.
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details"));

        gate.findViewById(R.id.buttonatras).performClick();
        assertTrue(gate.isFinishing());
    }
}
