package com.veldanex.womengym.perfil;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Start;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Opens the profile screens and taps them as a user does. */
final class Screens {

    private Screens() {
    }

    /** Lays the list out so its rows exist. */
    static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        int spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    /** Taps row pos of the profile list and returns the Intent it sends. */
    static Intent perfilRow(int pos) {
        Activity perfil = Start.open("Perfil");
        laidOut(perfil, R.id.reciclador).findViewHolderForAdapterPosition(pos).itemView.performClick();
        return Shadows.shadowOf(perfil).getNextStartedActivity();
    }

    /** Taps the row with a finger (the routine lists listen to touches) and returns the Intent sent. */
    static Intent touchRow(Activity activity, int pos) {
        RecyclerView list = laidOut(activity, R.id.recycler);
        View row = list.findViewHolderForAdapterPosition(pos).itemView;
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the activity the Intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> start(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }
}
