/*
 * Window.Callback whose methods do nothing: every Boolean method returns false, so no event, panel
 * or search request is reported as handled, and every method returning a View or ActionMode
 * returns null. The remaining methods have empty bodies and ignore their arguments, so an instance
 * can sit at the end of a callback chain. WindowTracker.unwrapCallback checks for this type when
 * it restores a window's callback and sets null instead of installing it.
 */
package autocapture

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

/**
 * A [Window.Callback] implementation that does not do anything.
 */
public class NoOpWindowCallback : Window.Callback {
  override public fun dispatchKeyEvent(event: KeyEvent?): Boolean {
    return false
  }

  override public fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
    return false
  }

  /**
   * Returning false reports the touch as not consumed by this callback.
   */
  override public fun dispatchTouchEvent(event: MotionEvent?): Boolean {
    return false
  }

  override public fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
    return false
  }

  override public fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
    return false
  }

  override public fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
    return false
  }

  override public fun onCreatePanelView(featureId: Int): View? {
    return null
  }

  /**
   * Returning false means no panel menu is prepared here, so the panel is not shown through this
   * callback.
   */
  override public fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
    return false
  }

  override public fun onPreparePanel(
    featureId: Int,
    view: View?,
    menu: Menu,
  ): Boolean {
    return false
  }

  override public fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
    return false
  }

  override public fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
    return false
  }

  override public fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
  }

  override public fun onContentChanged() {
  }

  override public fun onWindowFocusChanged(hasFocus: Boolean) {
  }

  override public fun onAttachedToWindow() {
  }

  override public fun onDetachedFromWindow() {
  }

  override public fun onPanelClosed(featureId: Int, menu: Menu) {
  }

  override public fun onSearchRequested(): Boolean {
    return false
  }

  override public fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
    return false
  }

  /**
   * No ActionMode is created by this callback for either overload.
   */
  override public fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
    return null
  }

  override public fun onWindowStartingActionMode(
    callback: ActionMode.Callback?,
    type: Int,
  ): ActionMode? {
    return null
  }

  override public fun onActionModeStarted(mode: ActionMode?) {
  }

  override public fun onActionModeFinished(mode: ActionMode?) {
  }
}
