/*
 * Wraps another Window.Callback and passes each callback it implements straight to it, returning
 * the wrapped result unchanged. Every method here is final, so subclasses cannot change this
 * forwarding. They can only add the Window.Callback methods absent here, such as dispatchKeyEvent,
 * dispatchTouchEvent, onContentChanged and onWindowFocusChanged, which a concrete subclass must
 * supply because this class is abstract.
 */
package window.callback;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

public abstract class WindowCallbackDelegate implements Window.Callback {
    /**
     * Must be non-null: the constructor stores it without a check, and each forwarding method
     * dereferences it.
     */
    public final Window.Callback delegate;

    public WindowCallbackDelegate(Window.Callback callback) {
        this.delegate = callback;
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        // The boolean comes back from the delegate unchanged, so the delegate alone decides
        // whether the event is consumed.
        return this.delegate.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return this.delegate.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return this.delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return this.delegate.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public final void onActionModeFinished(ActionMode actionMode) {
        this.delegate.onActionModeFinished(actionMode);
    }

    @Override
    public final void onActionModeStarted(ActionMode actionMode) {
        this.delegate.onActionModeStarted(actionMode);
    }

    @Override
    public final void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    @Override
    public final boolean onCreatePanelMenu(int n, Menu menu) {
        return this.delegate.onCreatePanelMenu(n, menu);
    }

    @Override
    public final View onCreatePanelView(int n) {
        return this.delegate.onCreatePanelView(n);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int n, MenuItem menuItem) {
        return this.delegate.onMenuItemSelected(n, menuItem);
    }

    @Override
    public final boolean onMenuOpened(int n, Menu menu) {
        return this.delegate.onMenuOpened(n, menu);
    }

    @Override
    public final void onPanelClosed(int n, Menu menu) {
        this.delegate.onPanelClosed(n, menu);
    }

    @Override
    public final void onPointerCaptureChanged(boolean bl) {
        // Window.Callback gives this method and onProvideKeyboardShortcuts default bodies.
        // Overriding them here sends both to the delegate instead.
        this.delegate.onPointerCaptureChanged(bl);
    }

    @Override
    public final boolean onPreparePanel(int n, View view, Menu menu) {
        return this.delegate.onPreparePanel(n, view, menu);
    }

    @Override
    public final void onProvideKeyboardShortcuts(List list, Menu menu, int n) {
        // The same raw List object is handed over, so any entries the delegate adds appear in the
        // caller's list.
        this.delegate.onProvideKeyboardShortcuts(list, menu, n);
    }

    @Override
    public final boolean onSearchRequested() {
        // The no-argument overload and the SearchEvent overload each forward to the matching
        // delegate overload; neither calls the other.
        return this.delegate.onSearchRequested();
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        this.delegate.onWindowAttributesChanged(layoutParams);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return this.delegate.onSearchRequested(searchEvent);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int n) {
        // Like the one-argument overload, this passes its arguments through and returns whatever
        // ActionMode the delegate returns.
        return this.delegate.onWindowStartingActionMode(callback, n);
    }
}
