package app.pritetec

import app.sleep.model.BottomSheetClosingMethod
import org.quasania.presentation.analytics.NavigationSource

/**
 * The closing method is nullable, so a sheet can be opened without one.
 */
internal data class Params(
    val source: NavigationSource,
    val bottomSheetClosingMethod: BottomSheetClosingMethod?
)
