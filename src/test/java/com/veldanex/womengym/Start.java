package com.veldanex.womengym;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Opens screens the way a user does: from the start's list. */
public final class Start {

    private Start() {
    }

    /** Taps the start's row with this title and returns the Intent it sends. */
    public static Intent tap(String title) {
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) start.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(title)) {
                Shadows.shadowOf(list).performItemClick(i);
                return Shadows.shadowOf(start).getNextStartedActivity();
            }
        }
        throw new AssertionError("the start has no row " + title);
    }

    /** Taps the row and starts the screen it opens. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String title) {
        Intent intent = tap(title);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
