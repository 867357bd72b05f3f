/*
 * Navigation action that opens content options with prebuilt bottom-sheet params.
 */
package app.widget.tab

import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

internal data class NavigateToContentOptions(val params: BottomSheetNavigationParams) : NavigationAction()
