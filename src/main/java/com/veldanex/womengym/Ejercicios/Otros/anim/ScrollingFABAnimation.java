/*
 * Hides and shows a FloatingActionButton as content scrolls, and lifts it above a Snackbar.
 * CoordinatorLayout calls onStartNestedScroll first, and only a true return lets onNestedScroll
 * receive the scroll amounts that decide between hiding and showing. layoutDependsOn marks
 * Snackbar layouts as dependencies, so each time one moves, onDependentViewChanged repositions the
 * button.
 */
package com.veldanex.womengym.Ejercicios.Otros.anim;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class ScrollingFABAnimation extends CoordinatorLayout.Behavior<FloatingActionButton> {
    /**
     * CoordinatorLayout needs this constructor to create the behavior from a layout attribute.
     */
    public ScrollingFABAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,FloatingActionButton child,View target,int dxConsumed,int dyConsumed,int dxUnconsumed,int dyUnconsumed){
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // A positive dyConsumed means the content scrolled toward its end, so the button hides; a
        // negative one brings it back. The visibility checks skip redundant calls.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.hide();
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            child.show();
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        // Example: a 144 px Snackbar at translation 0 gives -144, raising the button by its full
        // height. As the Snackbar slides out to 144, the value reaches 0, and min never moves the
        // button below its resting place.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,View directTargetChild, View target, int nestedScrollAxes) {
        // Accepts a scroll whose axes equal the vertical constant; otherwise the default answer
        // applies.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL ||  super.onStartNestedScroll(coordinatorLayout, child, directTargetChild,target, nestedScrollAxes);
    }
}
