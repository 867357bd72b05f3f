/*
 * Two small helpers that forward a value to a scroll view or to editor info.
 */
package app.ixvenix;

import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class InputViewCompat {
    public static void setContentVelocity(NestedScrollView scrollView, float velocity) {
        // A LinkageError, such as a method missing on the running platform, is swallowed, so the
        // call does nothing.
        try {
            scrollView.setFrameContentVelocity(velocity);
        } catch (LinkageError unused) {
        }
    }

    public static void setStylusHandwritingEnabled(EditorInfo editorInfo, boolean stylusHandwritingEnabled) {
        editorInfo.setStylusHandwritingEnabled(stylusHandwritingEnabled);
    }
}
