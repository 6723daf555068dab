/*
 * Hides a floating action button while the content below it scrolls down, shows it again on upward
 * scrolls, and lifts it above a Snackbar while one is showing. CoordinatorLayout drives every
 * step: accepting a vertical scroll in onStartNestedScroll is what lets onNestedScroll calls
 * arrive, and naming the Snackbar in layoutDependsOn is what triggers onDependentViewChanged.
 */
package com.veldanex.womengym.MiRutina.anim;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class ScrollingFABAnimation extends CoordinatorLayout.Behavior<FloatingActionButton> {
    /**
     * CoordinatorLayout calls this two-argument constructor when the behavior is named in a layout
     * attribute.
     */
    public ScrollingFABAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                               View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Al hacer scroll hacia abajo y si el FAB está visible, lo oculta:
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.hide();
            // sino (si scrolleamos hacia arriba), y si está oculto lo vuelve a mostrar:
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            child.show();
        }
    }
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton fab, View dependency) {
        // Depende sólo del snackbar:
        return dependency instanceof Snackbar.SnackbarLayout;
    }
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only an axes value of exactly vertical is accepted here; any other value gets the
        // superclass's answer.
        boolean scrolling = nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
        return scrolling;
    }
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        // Desplaza el FAB por encima del SnackBar mientras éste se muestra:
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }
}
