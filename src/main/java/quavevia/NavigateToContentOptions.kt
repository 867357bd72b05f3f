/*
 * Effect that carries bottom-sheet navigation parameters for opening content options.
 */
package quavevia

import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

data class NavigateToContentOptions(val params: BottomSheetNavigationParams) : BaseEffect()
