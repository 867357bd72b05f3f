/*
 * Navigation action carrying BottomSheetNavigationParams; equal params give equal actions.
 */
package app.library2

import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

data class NavigateToContentOptions(
    val params: BottomSheetNavigationParams,
) : NavigationAction()
