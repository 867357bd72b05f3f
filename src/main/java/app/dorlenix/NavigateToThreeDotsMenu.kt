/*
 * Navigation event wrapping one BottomSheetNavigationParams value as its payload.
 */
package app.dorlenix

import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

data class NavigateToThreeDotsMenu(val params: BottomSheetNavigationParams) : NavigationEvent()
