/*
 * Robolectric tests of the profile screen. One test runs through its seven list rows in order,
 * checking each row's title and icon and the screen a tap on it opens. The other drives the
 * toolbar's share, info and Up actions.
 */
package com.veldanex.womengym.perfil;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldanex.womengym.Alarma.AlarmMe;
import com.veldanex.womengym.Nutricion.Calculadora.MujerActivity;
import com.veldanex.womengym.Perfil.Cardio.CardioActivity;
import com.veldanex.womengym.Perfil.ComCorporal.ComCorporalActivity;
import com.veldanex.womengym.Perfil.Intervalos.IntervaloActivity;
import com.veldanex.womengym.Perfil.Medidas.MedidasActivity;
import com.veldanex.womengym.Perfil.MyRutina.MyRutinaActivitys;
import com.veldanex.womengym.Perfil.PerfilActivity;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Start;

import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PerfilTest {


    @Test
    public void theSevenRowsShowTheirTitleAndIconAndOpenTheirScreens() throws Exception {
        // The two arrays are parallel by row position: row i must show titles[i] and open
        // screens[i].
        Class<?>[] screens = {AlarmMe.class, MedidasActivity.class, CardioActivity.class,
                MyRutinaActivitys.class, IntervaloActivity.class, MujerActivity.class, ComCorporalActivity.class};
        int[] titles = {R.string.recordatorios, R.string.medidas, R.string.cronometro,
                R.string.mirutinaPersonal, R.string.intervalos, R.string.calculadora, R.string.percent_grasa};
        PerfilActivity perfil = Start.open("Perfil");
        // Screens.laidOut measures and lays the list out at 1000 by 1000 pixels, so its adapter
        // and row holders exist before they are read.
        assertEquals(7, Screens.laidOut(perfil, R.id.reciclador).getAdapter().getItemCount());
        for (int i = 0; i < 7; i++) {
            // The list is laid out again on each pass, so the holder for row i is fetched from a
            // current layout.
            View row = Screens.laidOut(perfil, R.id.reciclador).findViewHolderForAdapterPosition(i).itemView;
            assertEquals(perfil.getString(titles[i]), ((TextView) row.findViewById(R.id.nombre)).getText().toString());
            // Glide keeps its Request as the tag of the view it loads into, so this tag shows an
            // image load was issued into the row's icon.
            assertTrue(row.findViewById(R.id.b1).getTag() instanceof Request);
            Screens.laidOut(perfil, R.id.reciclador).findViewHolderForAdapterPosition(i).itemView.performClick();
            // getNextStartedActivity takes the oldest recorded start off Robolectric's queue, so
            // each pass reads only the Intent this tap sent.
            assertEquals(screens[i].getName(), shadowOf(perfil).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void shareInfoAndUpWork() {
        PerfilActivity perfil = Start.open("Perfil");
        ShadowActivity shadow = shadowOf(perfil);
        shadow.clickMenuItem(R.id.action_share);
        // The share action starts a chooser. The chooser carries the real send Intent under
        // EXTRA_INTENT, and the shared text must begin with the store address.
        Intent shared = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/"));

        shadow.clickMenuItem(R.id.action_info);
        // android.R.id.message is the message view of an AlertDialog, so the info action is
        // expected to show its text in such a dialog.
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(perfil.getString(R.string.info_rutina21_gym), message.getText().toString());

        // Up is the home menu item, and it must finish the profile screen.
        shadow.clickMenuItem(android.R.id.home);
        assertTrue(perfil.isFinishing());
    }
}
