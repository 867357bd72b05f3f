package org.quasania.android.main.tabBar

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.navigation7.TabBarContainerBindingInflater
import app.navigation7.TabBarManagerImpl
import app.navigation7.MainTabsViewModel
import app.navigation7.Logout2
import app.navigation7.ActionTabBarFragmentToCaldeLixDayPostPlayDialog
import app.navigation7.ActionTabBarFragmentToCaldeLixPartCompleteDialog
import app.navigation7.NavigateToCaldeLixDayPostPlay
import app.navigation7.NavigateToCaldeLixPartPostPlay
import app.navigation7.OutOfSpaceDownloadErrorDialog
import app.navigation7.DisplayBatteryOptimizationDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.log.Logger2
import dialogs.DialogBuilder
import dialogs.DialogNavigator
import app.util3.navigateIfCurrentDestination
import androidx.navigation.fragment.findNavController
import app.scroll.widgets.TabBarManager
import app.util.optional.Success
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope
import org.quasania.android.R
import org.quasania.android.databinding.FragmentTabBarContainerBinding
import org.quasania.presentation.features.base.BaseFragment

/**
 * The main graph's start screen: the tab bar container, holding the tabs' own navigation host
 * above the bottom navigation, with the side menu in its drawer. It has a Koin scope of its own
 * (declared empty, so lookups fall through to the root).
 */
class TabBarFragment :
    BaseFragment<FragmentTabBarContainerBinding>(TabBarContainerBindingInflater),
    AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private val tabBarManager: TabBarManager by inject()
    private val dialogNavigator: DialogNavigator by inject()

    private val tabDestinationListener = NavController.OnDestinationChangedListener { controller, _, _ ->
        val tabId = MainTabsViewModel.findTabGraphId(controller.currentBackStackEntry)
        if (TabBarManagerImpl.getTabName(tabId) != "Not found ") {
            (tabBarManager as TabBarManagerImpl).currentTabSubject.onNext(Success(tabId!!))
        }
    }

    // The tab bar's model runs the start's steps when the signed-in app opens on the tab bar.
    private val mainTabsViewModel: MainTabsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainTabsViewModel.onTabBarShown()
        mainTabsViewModel.observeLogout()
        mainTabsViewModel.observeCaldeLixCompletion()
        mainTabsViewModel.observeOutOfSpaceError()
        mainTabsViewModel.observeBatteryOptimizationDialog()
        // The model's events open their screens over the tab bar (TabBarEventLambda 0):
        // Logout2 the auth screen (NavigateToAuth), the intro course's completions their sheets.
        mainTabsViewModel.navigationStateLiveData.observe(this) { state ->
            val navController = findNavController()
            when (state) {
                is Logout2 -> if (navController.currentDestination?.id == R.id.tabBarFragment) {
                    navController.navigate(R.id.action_global_authFragment)
                }
                is NavigateToCaldeLixDayPostPlay -> openOverTabBar(navController, ActionTabBarFragmentToCaldeLixDayPostPlayDialog(state.dayIndex))
                is NavigateToCaldeLixPartPostPlay -> openOverTabBar(navController, ActionTabBarFragmentToCaldeLixPartCompleteDialog(state.partIndex))
                // TabBarEventLambda 2 and 11: the download error dialog; OK acknowledges it.
                is OutOfSpaceDownloadErrorDialog -> dialogNavigator.show { builder: DialogBuilder ->
                    builder.setTitle(R.string.download_error_dialog_title)
                    builder.setMessage(R.string.download_error_dialog_message)
                    builder.setPositiveButton({ dismiss: () -> Unit -> mainTabsViewModel.acknowledgeOutOfSpaceError(); dismiss() }, R.string.ok)
                }
                // TabBarEventLambda 3, 5 and 7: the battery saving dialog; Turn off also opens the FAQ link.
                is DisplayBatteryOptimizationDialog -> dialogNavigator.show { builder: DialogBuilder ->
                    builder.setTitle(R.string.disable_battery_optimization_dialog_title)
                    builder.setMessage(R.string.battery_optimization_dialog_message)
                    builder.setPositiveButton({ dismiss: () -> Unit ->
                        mainTabsViewModel.dismissBatteryOptimizationDialog()
                        if (context != null && !isDetached) {
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.disable_battery_faq))))
                            } catch (e: ActivityNotFoundException) {
                                Logger2.warn(e)
                            }
                        }
                        dismiss()
                    }, R.string.disable_battery_optimization)
                    builder.setNegativeButton({ dismiss: () -> Unit -> mainTabsViewModel.dismissBatteryOptimizationDialog(); dismiss() }, R.string.cancel)
                }
            }
        }
    }

    // A sheet of the model's events opens over the tab bar; while another screen (the player) is over it, the sheet
    // waits until the tab bar shows again.
    private fun openOverTabBar(navController: NavController, directions: NavDirections) {
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                if (destination.id != R.id.tabBarFragment) return
                controller.removeOnDestinationChangedListener(this)
                Handler(Looper.getMainLooper()).post { controller.navigateIfCurrentDestination(R.id.tabBarFragment, directions) }
            }
        })
    }

    /**
     * The bottom navigation and the side menu both follow the tabs' navigation host: an item
     * opens its tab's graph, and a destination of a tab's graph checks that tab's item and becomes
     * the current tab that the routers open screens in.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController =
            (childFragmentManager.findFragmentById(R.id.nav_tabbar_container) as NavHostFragment).navController
        withBinding {
            bottomNavigation?.setupWithNavController(navController)
            // Picking the shown tab again scrolls its screen to the top (the model's ScrollToTop event).
            bottomNavigation?.setOnItemReselectedListener { mainTabsViewModel.reselectTab(it.itemId) }
            sideNavigation?.setupWithNavController(navController)
        }
        navController.removeOnDestinationChangedListener(tabDestinationListener)
        navController.addOnDestinationChangedListener(tabDestinationListener)
    }
}
