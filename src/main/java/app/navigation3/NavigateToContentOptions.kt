/*
 * Navigation action that opens content options with the given bottom-sheet parameters.
 */
package app.navigation3

import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

data class NavigateToContentOptions(
    val params: BottomSheetNavigationParams,
) : NavigationAction()
