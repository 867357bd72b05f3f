package app.pack

import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

/**
 * Event to navigate to the content options screen.
 *
 * @param params The navigation parameters for bottom sheet
 */
internal data class NavigateToContentOptions(val params: BottomSheetNavigationParams) : NavigationEvent()
