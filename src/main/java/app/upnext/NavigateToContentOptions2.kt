/*
 * Navigation action that carries bottom-sheet parameters for opening content options.
 */
package app.upnext

import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

data class NavigateToContentOptions(val params: BottomSheetNavigationParams) : NavigationAction()
