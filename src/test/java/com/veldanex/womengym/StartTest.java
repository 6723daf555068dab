/*
 * Checks the start list and two screens reached from its rows. Each activity is built with
 * Robolectric, so its lifecycle runs without a device.
 */
package com.veldanex.womengym;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.veldanex.womengym.Perfil.Cardio.CardioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theStartListsItsEntriesAndOpensTheChosenOne() {
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) start.findViewById(R.id.list);
        // Every entry in MainActivity.ENTRIES must show as one adapter row, so adding an entry
        // without a row, or a row without an entry, fails here.
        assertEquals(MainActivity.ENTRIES.size(), list.getAdapter().getCount());
        // What the start offers, printed for the README's start command.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("start: " + list.getAdapter().getItem(i));
        }

        // Start.tap matches rows on the adapter item's toString, so the title must match exactly;
        // no match throws AssertionError.
        Intent intent = Start.tap("Cardio");
        assertEquals(CardioActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void aListAboveABannerHasAHeightAndLaysOutItsRows() {
        Activity routine = Start.open("Rutina 8 gym: espalda");
        View screen = routine.getWindow().getDecorView();
        // Robolectric lays nothing out by itself, so the decor view is measured and laid out as a
        // 360 by 640 pixel screen. Without this, the RecyclerView keeps height 0 and has no child
        // rows.
        screen.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 360, 640);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recicladort);
        assertTrue(list.getHeight() > 0);
        // A positive child count shows that the adapter bound rows in the space the list gets
        // above the banner.
        assertTrue(list.getChildCount() > 0);
    }

    @Test
    public void aListThatNamesItsScreenOpensAloneFromItsOwnRow() {
        Activity list = Start.open("Rutina en casa 4: músculo 1");
        // The toolbar title must equal the musculo_1 string, the name of this row's screen.
        assertEquals(list.getString(R.string.musculo_1),
                ((Toolbar) list.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
