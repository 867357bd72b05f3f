/*
 * A navigation event that carries the bottom sheet navigation parameters.
 */
package app.search3

import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

data class NavigateToContentOptions(
    val params: BottomSheetNavigationParams,
) : NavigationEvent()
