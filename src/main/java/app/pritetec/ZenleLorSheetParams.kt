/*
 * Input passed to the playlist mapper; the closing method may be null.
 */
package app.pritetec

import org.quasania.android.analytics.model.BottomSheetClosingMethod
import org.quasania.presentation.analytics.NavigationSource

internal data class Params(
    val source: NavigationSource,
    val bottomSheetClosingMethod: BottomSheetClosingMethod?
)
