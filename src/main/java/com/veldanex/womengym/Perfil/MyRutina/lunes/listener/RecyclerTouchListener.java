/*
 * Turns taps on RecyclerView rows into onItemClick calls. Each motion event passes through
 * onInterceptTouchEvent, which finds the child under the touch point and feeds the event to a
 * GestureDetector. That detector's single-tap callback returns true, so a completed tap reports a
 * click.
 */
package com.veldanex.womengym.Perfil.MyRutina.lunes.listener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private RoutineItemClickListener listener;

    public RecyclerTouchListener(Context context, RoutineItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Report single taps so intercepted touches count as item clicks
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

        });
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent( boolean b) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());

        // All three checks must pass; a touch over empty space, a missing listener or a gesture
        // that is not a tap leaves the event with the RecyclerView.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // The view passed is the child under the touch point. The position passed is the int
            // returned by rv.getChildAdapterPosition(child).
            listener.onItemClick(child, rv.getChildAdapterPosition(child));
            // Returning true claims the event for the RecyclerView instead of the touched child.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    /**
     * The position delivered can be RecyclerView.NO_POSITION (-1) when the row's adapter position
     * is not known, so implementers should not index a list with it unchecked.
     */
    public interface RoutineItemClickListener {
        void onItemClick(View view, int position);
    }
}
