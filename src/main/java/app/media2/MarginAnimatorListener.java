/*
 * Drives a view's start margin from startMargin toward 0 as an animator runs. On each frame it
 * interpolates using the animated fraction and writes the result through the sheet's a_2 helper.
 */
package app.media2;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import animation.AnimationMath;

import app.support5.AppHelpers;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class MarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior sheet;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View view;

    public MarginAnimatorListener(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int startMargin, View view) {
        this.sheet = sideSheetBehavior;
        this.params = marginLayoutParams;
        this.startMargin = startMargin;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AppHelpers appHelpers = this.sheet.a_2;
        appHelpers.setMarginStart(this.params, AnimationMath.lerp(valueAnimator.getAnimatedFraction(), this.startMargin, 0));
        // Changing the layout params alone does not move the view. requestLayout makes the parent
        // lay it out again with the new margin on this frame.
        this.view.requestLayout();
    }
}
