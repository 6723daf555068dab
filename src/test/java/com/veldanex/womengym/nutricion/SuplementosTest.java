/*
 * Opens every supplement sheet by its label and makes the same checks on each. Every tab of its
 * pager must show non-empty text. The share item must send a chooser wrapped around a send Intent,
 * and the home item must finish the screen.
 */
package com.veldanex.womengym.nutricion;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SuplementosTest {

    /**
     * Each label is appended to Suplemento to reach its sheet.
     */
    private static final String[] SHEETS = {"A", "B", "G", "H", "K", "L", "O", "P", "W", "X", "Y", "ZA"};

    @Test
    public void eachSheetShowsItsTabsWithTextSharesAndCloses() {
        for (String sheet : SHEETS) {
            AppCompatActivity screen = Start.open("Suplemento " + sheet);
            ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
            TabLayout tabs = (TabLayout) screen.findViewById(R.id.tabs);
            int count = pager.getAdapter().getCount();
            // The sheet label is the assertion message, so a failure names the sheet. At least two
            // pages are required, and the tab strip must match the pager's page count.
            assertTrue(sheet, count >= 2);
            assertEquals(sheet, count, tabs.getTabCount());
            for (int i = 0; i < count; i++) {
                tabs.getTabAt(i).select();
                // Idling lets the pager finish switching, so the page fragment exists before it is
                // looked up.
                ShadowLooper.idleMainLooper();
                // FragmentPagerAdapter tags each page it adds as android:switcher:<pager
                // id>:<position>, so this finds the page for tab i.
                Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
                TextView text = (TextView) page.getView().findViewById(R.id.Texto);
                assertFalse(sheet + " tab " + i, text.getText().toString().isEmpty());
            }

            Shadows.shadowOf(screen).clickMenuItem(R.id.action_share);
            Intent chooser = Shadows.shadowOf(screen).getNextStartedActivity();
            // A chooser carries the real Intent in EXTRA_INTENT, so the action is checked on that
            // inner Intent.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());

            Shadows.shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(sheet, screen.isFinishing());
        }
    }
}
