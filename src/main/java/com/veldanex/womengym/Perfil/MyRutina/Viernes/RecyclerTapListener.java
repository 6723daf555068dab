package com.veldanex.womengym.Perfil.MyRutina.Viernes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a single tap on a RecyclerView child into an onItemClick callback with that child's view
 * and adapter position. A GestureDetector decides what counts as a tap. Any other touch is left to
 * the RecyclerView, so scrolling still works.
 */
public class RecyclerTapListener implements RecyclerView.OnItemTouchListener {

    private ItemClickListener clickListener;
    private GestureDetector gestureDetector;

    public RecyclerTapListener(Context context, final ItemClickListener clickListener){
        this.clickListener = clickListener;
        // onSingleTapUp returning true makes gestureDetector.onTouchEvent report true on the
        // finger lift of a tap. The other callbacks keep their false defaults.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childViewer = rv.findChildViewUnder(e.getX(), e.getY());

        // Fires only when the touch is over a child, a listener is set and the event ends a single
        // tap. Returning true then intercepts the event.
        if(childViewer != null && clickListener != null && gestureDetector.onTouchEvent(e))
        {
            // getChildAdapterPosition can return RecyclerView.NO_POSITION, for example while the
            // adapter is updating.
            clickListener.onItemClick(childViewer, rv.getChildAdapterPosition(childViewer));
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface ItemClickListener{
        void onItemClick(View view, int position);
    }
}
