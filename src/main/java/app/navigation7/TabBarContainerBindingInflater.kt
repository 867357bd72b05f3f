package app.navigation7

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import app.markers5.Factory3
import app.support.ViewLookup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.quasania.android.R
import org.quasania.android.databinding.FragmentTabBarContainerBinding

/**
 * Builds FragmentTabBarContainerBinding and throws if any required view is missing.
 */
object TabBarContainerBindingInflater :
  Factory3<LayoutInflater, ViewGroup?, Boolean, FragmentTabBarContainerBinding> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): FragmentTabBarContainerBinding {
    // The layout is inflated unattached and added by hand, so root stays the layout's own root.
    // The DrawerLayout cast below depends on that.
    val root: View = inflater.inflate(R.layout.fragment_tab_bar_container, parent, false)
    if (attachToParent) {
      parent!!.addView(root)
    }
    // Tracks the id of the required view checked last, for the error message.
    var id: Int = R.id.badgeProfile
    val badgeProfile: View? = ViewLookup.findChildViewById(R.id.badgeProfile, root)
    if (badgeProfile != null) {
      // bottomNavigation, navShadow, sideMenuContainer and sideNavigation may be null. Only the
      // views checked in the nested ifs are required.
      val bottomNavigation: BottomNavigationView? =
        ViewLookup.findChildViewById(R.id.bottomNavigation, root) as BottomNavigationView?
      id = R.id.bottomViewsContainer
      if ((ViewLookup.findChildViewById(R.id.bottomViewsContainer, root) as LinearLayout?) != null) {
        id = R.id.container
        if ((ViewLookup.findChildViewById(R.id.container, root) as CoordinatorLayout?) != null) {
          id = R.id.fragmentAlertBanner
          if ((ViewLookup.findChildViewById(R.id.fragmentAlertBanner, root) as FragmentContainerView?) != null) {
            id = R.id.fragmentTrackPlayer
            if ((ViewLookup.findChildViewById(R.id.fragmentTrackPlayer, root) as FragmentContainerView?) != null) {
              id = R.id.navDivider
              val navDivider: View? = ViewLookup.findChildViewById(R.id.navDivider, root)
              if (navDivider != null) {
                val navShadow: View? = ViewLookup.findChildViewById(R.id.navShadow, root)
                id = R.id.nav_tabbar_container
                if ((ViewLookup.findChildViewById(R.id.nav_tabbar_container, root) as FragmentContainerView?) != null) {
                  val sideMenuContainer: ConstraintLayout? =
                    ViewLookup.findChildViewById(R.id.sideMenuContainer, root) as ConstraintLayout?
                  val sideNavigation: NavigationView? =
                    ViewLookup.findChildViewById(R.id.sideNavigation, root) as NavigationView?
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
    // Names the first required view that was not found, because id is advanced only after each
    // earlier check passes.
    val resourceName: String = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
