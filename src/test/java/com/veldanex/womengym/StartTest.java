package com.veldanex.womengym;

import android.content.Intent;
import android.widget.ListView;

import com.veldanex.womengym.Perfil.Cardio.CardioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theStartListsItsEntriesAndOpensTheChosenOne() {
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) start.findViewById(R.id.list);
        assertEquals(MainActivity.ENTRIES.size(), list.getAdapter().getCount());
        // What the start offers, printed for the README's start command.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("start: " + list.getAdapter().getItem(i));
        }

        Intent intent = Start.tap("Cardio");
        assertEquals(CardioActivity.class.getName(), intent.getComponent().getClassName());
    }
}
