/*
 * Applies window insets to a NavigationView and routes its menu selections into tab navigation. On
 * each insets pass it stores the system insets, pads the menu at the top and bottom, passes the
 * insets to the header, decides whether the view draws, and returns the insets with the system
 * part consumed. On selection it either switches to or reselects the course tab through the view
 * model, or hands other items to the tab bar's generic click handling.
 */
package app.navigation8

import android.graphics.Rect
import android.view.MenuItem
import android.view.View
import app.navigation7.TabBarFragmentHolder
import app.ui.compose7.Insets2
import app.view2.InsetsCompat
import app.view2.InsetsHelper
import app.view2.InsetsListener
import com.google.android.material.navigation.NavigationView
import o.MenuBuilder
import o.MenuCallback
import org.quasania.android.main.tabBar.TabBarFragment

internal class TabBarNavigationListener(
  val view: NavigationView,
) : InsetsListener, MenuCallback {

  override fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
    val navigationView = this.view
    if (navigationView.insets == null) {
      navigationView.insets = Rect()
    }
    val rect = navigationView.insets
    val impl = insets.impl
    rect.set(
      insets.systemWindowInsetLeft,
      insets.systemWindowInsetTop,
      insets.systemWindowInsetRight,
      insets.systemWindowInsetBottom,
    )
    val presenter = navigationView.presenter
    val top = insets.systemWindowInsetTop
    // Top padding is recomputed only when the top inset changes, so repeated passes with the same
    // inset leave it as it is.
    if (presenter.paddingTopDefault != top) {
      presenter.paddingTopDefault = top
      // The menu only gets the top inset when there is no header and it is drawn behind the status bar
      val paddingTop = if (presenter.headerLayout.childCount > 0 || !presenter.isBehindStatusBar) 0 else presenter.paddingTopDefault
      presenter.menuView.setPadding(0, paddingTop, 0, presenter.menuView.paddingBottom)
    }
    presenter.menuView.setPadding(0, presenter.menuView.paddingTop, 0, insets.systemWindowInsetBottom)
    InsetsHelper.dispatchApplyWindowInsets(presenter.headerLayout, insets)
    // Drawing is turned off when there are no system insets or no foreground to paint into them.
    navigationView.setWillNotDraw(impl.systemWindowInsets == Insets2.NONE || navigationView.insetForeground == null)
    navigationView.postInvalidateOnAnimation()
    return impl.consumeSystemWindowInsets()
  }

  override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
    // With no listener set, returning false reports the selection as unhandled.
    val listener = (view.listener ?: return false) as TabBarFragmentHolder
    val fragment = listener.fragment
    val host = listener.listener
    return if (fragment.viewModel.tabState.value?.courseHash != null && fragment.viewModel.tabState.value?.courseHash == item.itemId) {
      val tabId = fragment.viewModel.tabIndexOf(itemId = item.itemId)
      fragment.viewModel.onTabSelected(itemId = item.itemId)
      val currentTabId = host.navigator.current()?.state?.selectedId
      // Navigates when no tab is shown or a different tab is current; choosing the current tab
      // again counts as a reselect.
      if (currentTabId == null || currentTabId != tabId) {
        host.navigate(item.itemId, null, null)
      } else {
        fragment.viewModel.onTabReselected(itemId = item.itemId)
      }
      true
    } else {
      TabBarFragment.handleMenuItemClick(item, host)
      fragment.viewModel.onTabSelected(itemId = item.itemId)
      true
    }
  }

  override fun onMenuModeChange(menu: MenuBuilder) {
    // Do nothing
  }
}
