/*
 * A TalmeRexNavigation case that passes the bottom sheet navigation params on unchanged.
 */
package talmerex

import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

data class NavigateToContentOptions(
    val params: BottomSheetNavigationParams
) : TalmeRexNavigation()
