/*
 * Global-layout listener with two behaviors, chosen by which constructor built it. One publishes a
 * KeyboardState into a MutableState, computed from the root window insets; the other detaches a
 * DrawListener from the view's tree observer. Both keep the view and an untyped target, and
 * onGlobalLayout casts the target according to kind.
 */
package app.ui.compose6;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;

import app.view2.ViewCompat;
import app.view2.ViewTags;
import app.view2.WindowInsetsCompat;

import java.util.WeakHashMap;

import wt.DrawListener;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // 0 = keyboard state tracking, 1 = removes a draw listener
    public final int kind;
    public final Object target;
    public final View view;

    public KeyboardLayoutListener(View view, MutableState state) {
        this.kind = 0;
        this.view = view;
        this.target = state;
    }

    public KeyboardLayoutListener(DrawListener listener, View view) {
        this.kind = 1;
        this.target = listener;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0: {
                View view = this.view;
                WeakHashMap map = ViewTags.tags;
                WindowInsetsCompat windowInsets = ViewCompat.getRootWindowInsets(view);
                app.compose7.Insets imeInsets = windowInsets != null ? windowInsets.impl.getInsets(8) : null;
                int activityRootHeight = view.getRootView().getHeight();
                int imeHeight = imeInsets != null ? imeInsets.bottom : 0;
                // Root view height minus the bottom of imeInsets. For example, a 2400 root with a
                // 900 bottom stores 1500; with no insets the full root height is stored.
                int keyboardHeight = activityRootHeight - imeHeight;
                WindowInsetsCompat windowInsets2 = ViewCompat.getRootWindowInsets(view);
                // With no root insets the keyboard is reported as closed.
                boolean isOpen = windowInsets2 != null ? windowInsets2.impl.isVisible(8) : false;
                ((MutableState) this.target).setValue(new KeyboardState(keyboardHeight, isOpen));
                break;
            }
            default: {
                View view = this.view;
                // The removal runs inside a layout callback, so the draw listener stays attached
                // until the next global layout pass.
                view.getViewTreeObserver().removeOnDrawListener((DrawListener) this.target);
                break;
            }
        }
    }
}
