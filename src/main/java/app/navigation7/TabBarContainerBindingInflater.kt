/*
 * Inflates the tab bar container layout and builds its view binding, failing fast when a required
 * child view is absent. The required views are checked one after another in nested ifs, and before
 * each check `id` is set to that view, so when a lookup fails `id` names the view that was
 * missing. Some children are required only to exist and are not stored in the binding. Others,
 * such as the bottom and side navigation, may be null and never cause a failure.
 */
package app.navigation7

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.quasania.android.R
import org.quasania.android.databinding.FragmentTabBarContainerBinding

object TabBarContainerBindingInflater :
  (LayoutInflater, ViewGroup?, Boolean) -> FragmentTabBarContainerBinding {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): FragmentTabBarContainerBinding {
    // Inflates with attach set to false, so only the explicit addView below attaches the root and
    // it is never attached twice.
    val root: View = inflater.inflate(R.layout.fragment_tab_bar_container, parent, false)
    if (attachToParent) {
      // A caller that asks for attachment must pass a non-null parent, or this line throws.
      parent!!.addView(root)
    }
    // Tracks the id of the required view checked last, for the error message.
    var id: Int = R.id.badgeProfile
    // The badge is the first required view, which is why `id` starts out holding its id.
    val badgeProfile: View? = ViewBindings.findChildViewById<View>(root, R.id.badgeProfile)
    if (badgeProfile != null) {
      val bottomNavigation: BottomNavigationView? =
        ViewBindings.findChildViewById<View>(root, R.id.bottomNavigation) as BottomNavigationView?
      id = R.id.bottomViewsContainer
      if ((ViewBindings.findChildViewById<View>(root, R.id.bottomViewsContainer) as LinearLayout?) != null) {
        id = R.id.container
        if ((ViewBindings.findChildViewById<View>(root, R.id.container) as CoordinatorLayout?) != null) {
          id = R.id.fragmentAlertBanner
          if ((ViewBindings.findChildViewById<View>(root, R.id.fragmentAlertBanner) as FragmentContainerView?) != null) {
            id = R.id.fragmentTrackPlayer
            if ((ViewBindings.findChildViewById<View>(root, R.id.fragmentTrackPlayer) as FragmentContainerView?) != null) {
              id = R.id.navDivider
              val navDivider: View? = ViewBindings.findChildViewById<View>(root, R.id.navDivider)
              if (navDivider != null) {
                // The shadow is optional: it is looked up but never tested, so a missing one gives
                // a null field rather than an error.
                val navShadow: View? = ViewBindings.findChildViewById<View>(root, R.id.navShadow)
                id = R.id.nav_tabbar_container
                if ((ViewBindings.findChildViewById<View>(root, R.id.nav_tabbar_container) as FragmentContainerView?) != null) {
                  val sideMenuContainer: ConstraintLayout? =
                    ViewBindings.findChildViewById<View>(root, R.id.sideMenuContainer) as ConstraintLayout?
                  val sideNavigation: NavigationView? =
                    ViewBindings.findChildViewById<View>(root, R.id.sideNavigation) as NavigationView?
                  return FragmentTabBarContainerBinding(
                    root as DrawerLayout,
                    badgeProfile,
                    bottomNavigation,
                    navDivider,
                    navShadow,
                    sideNavigation,
                  )
                }
              }
            }
          }
        }
      }
    }
    // For example, if the CoordinatorLayout is missing, `id` was last set to R.id.container, so
    // the message reports that resource's full name.
    val resourceName: String = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
