/*
 * Navigation event carrying the bottom sheet parameters for the content options.
 */
package upnext.lander.events

import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

data class NavigateToContentOptions(val params: BottomSheetNavigationParams) : LanderNavigation()
