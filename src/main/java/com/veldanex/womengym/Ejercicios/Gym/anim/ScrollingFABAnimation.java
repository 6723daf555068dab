/*
 * Hides a FloatingActionButton while content scrolls down, shows it again on scroll up, and lifts
 * it above a Snackbar. CoordinatorLayout first asks onStartNestedScroll whether to follow a
 * scroll, then reports distances through onNestedScroll. Separately, layoutDependsOn links the
 * button to any SnackbarLayout, and onDependentViewChanged runs whenever that view moves.
 */
package com.veldanex.womengym.Ejercicios.Gym.anim;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.View;

public class ScrollingFABAnimation extends CoordinatorLayout.Behavior<FloatingActionButton> {

	
	/**
	 * This two-argument constructor is the one CoordinatorLayout uses to create a behavior named
	 * in a layout attribute.
	 */
	public ScrollingFABAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
   }

   @Override
   public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int
           dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
       // The base behavior runs first. Visibility then depends only on dyConsumed, so unconsumed
       // scroll, such as overscroll past the list end, has no effect, and zero changes nothing.
       super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

       // Oculta el botón al bajar y lo vuelve a mostrar al subir
       if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
           // The visibility checks keep a hidden button from being hidden again and a shown button
           // from being shown again.
           child.hide();
       } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
           child.show();
       }
   }

   // El botón depende de la Snackbar mostrada
   @Override
   public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
       return dependency instanceof Snackbar.SnackbarLayout;
   }

   @Override
   public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View
           directTargetChild, View target, int nestedScrollAxes) {
       // This is an exact equality test, so a scroll reporting both axes falls through to the base
       // behavior's answer.
       return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout,
               child, directTargetChild, target, nestedScrollAxes);
   }

   // Sube el botón por encima de la Snackbar
   @Override
   public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
       // Example: a Snackbar 48 px tall at translationY 0 gives min(0, -48) = -48, lifting the
       // button 48 px. As the Snackbar slides out to translationY 48, the value reaches min(0, 0)
       // = 0 and the button returns.
       child.setTranslationY(Math.min(0, dependency.getTranslationY() - dependency.getHeight()));
       // Returning true tells CoordinatorLayout that the button's position changed.
       return true;
   }

}
