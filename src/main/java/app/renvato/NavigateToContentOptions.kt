/*
 * AnchorSelector case that carries a BottomSheetNavigationParams value and nothing more.
 */
package app.renvato

import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

data class NavigateToContentOptions(val params: BottomSheetNavigationParams) : AnchorSelector()
