/*
 * Turns a single tap on a RecyclerView row into a callback that receives the tapped row's view and
 * adapter position. Intercepted touch events go to a gesture detector, and when it recognizes a
 * tap the listener is called and the event is consumed.
 */
package com.veldanex.womengym.Perfil.MyRutina.Jueves;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener listener;
    private GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        // The only callback that returns true is onSingleTapUp, so gestureDetector.onTouchEvent
        // reports true for a completed tap and false for the other gestures this listener
        // receives.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        // Only a touch that lands on a child and finishes a tap is intercepted. Any other touch
        // returns false so the RecyclerView keeps handling it, for example when scrolling.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // The position can be RecyclerView.NO_POSITION when the child has no adapter position,
            // such as while it is being removed.
            listener.onItemClick(childView, rv.getChildAdapterPosition(childView));
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {}
}
