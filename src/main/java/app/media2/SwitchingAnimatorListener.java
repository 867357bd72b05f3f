/*
 * Serves several unrelated animation targets, selected by variant. On each callback, target is
 * cast to the type that variant expects. A mismatched pair of variant and target fails with
 * ClassCastException when the callback fires. Variants without their own branch fall back to
 * AnimatorListenerAdapter's empty methods.
 */
package app.media2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import app.android.context.ActionRunner;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.focus.FocusRingDrawable;
import com.google.android.material.sidesheet.SideSheetBehavior;

import motion.AnimationHolder;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;

import player.PlayerContext;

import player.PlayerListener;

import slide.SlideController;

public final class SwitchingAnimatorListener extends AnimatorListenerAdapter {
    public final int variant;
    public final Object target;

    public SwitchingAnimatorListener(int variant, Object obj) {
        this.variant = variant;
        this.target = obj;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.variant) {
            // Cancel clears the overlay layout's w and j exactly as the end branch does, so a
            // cancelled run leaves the same state as a finished one.
            case 3:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.w = null;
                actionBarOverlayLayout.j = false;
                return;
            case 6:
                super.onAnimationCancel(animator);
                FocusRingDrawable focusRingDrawable = (FocusRingDrawable) this.target;
                // Variant 6 restores the focus ring's k to 1 on cancel. invalidateSelf is needed
                // so the change is drawn now rather than at the next unrelated redraw.
                focusRingDrawable.k = 1.0f;
                focusRingDrawable.invalidateSelf();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        switch (this.variant) {
            case 0:
                // Passes 5 to the side sheet's w, then requests layout on the view held in p.
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                sideSheetBehavior.w(5);
                Reference reference = sideSheetBehavior.p;
                // Both checks are needed, because p may be null and a set reference may already be
                // cleared.
                if (reference != null && reference.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                    return;
                }
                return;
            case 1:
                // Resets the holder first, then starts its animator again.
                AnimationHolder animationHolder = (AnimationHolder) this.target;
                animationHolder.reset();
                animationHolder.animator.start();
                return;
            case 2:
                // Same pattern as variant 0, for a bottom sheet: N(5), then relayout of the view
                // in F0 if that reference still holds one.
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                bottomSheetBehavior.N(5);
                Reference reference2 = bottomSheetBehavior.F0;
                if (reference2 != null && reference2.get() != null) {
                    ((View) bottomSheetBehavior.F0.get()).requestLayout();
                    return;
                }
                return;
            case 3:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.w = null;
                actionBarOverlayLayout.j = false;
                return;
            case 4:
                ((ActionRunner) this.target).complete();
                // Detaching after complete means a later run of the same animator does not call
                // complete a second time.
                animator.removeListener(this);
                return;
            case 5:
                PlayerContext playerContext = (PlayerContext) this.target;
                // Iterating a copy lets listeners add or remove entries during onEnd without
                // affecting this pass.
                Iterator it = new ArrayList(playerContext.listeners).iterator();
                while (it.hasNext()) {
                    ((PlayerListener) it.next()).onEnd(playerContext);
                }
                return;
            case 6:
            // Variant 6 has no end handling; only its cancel path resets the ring.
            default:
                super.onAnimationEnd(animator);
                return;
            case 7:
                SlideController slideController = (SlideController) this.target;
                // Clears the vertical translation and the controller's offset, returning both to
                // rest.
                slideController.view.setTranslationY(0.0f);
                slideController.setOffset(0.0f);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.variant) {
            case 5:
                PlayerContext playerContext = (PlayerContext) this.target;
                // Mirrors the end notification with onStart, again iterating over a copy of the
                // listeners.
                Iterator it = new ArrayList(playerContext.listeners).iterator();
                while (it.hasNext()) {
                    ((PlayerListener) it.next()).onStart(playerContext);
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
