/*
 * Packages a search field's arguments as a composable lambda, so that each call to invoke renders
 * ComposeUtils.searchViewField with the stored modifier, paddings, title, tint and click handler
 * into the caller's composer.
 */
package app.ui2

import androidx.compose.ui.Modifier
import app.store.ComposeHelpers

import app.ui.compose5.ComposeUtils
import androidx.compose.runtime.Composer

class ContentLambda(
    val modifier: Modifier,
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val title: String,
    val tint: Long,
    val onClick: (Any?) -> Unit,
    flags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed flags come from ComposeHelpers.updateChangedFlags(24625), so they do not
        // depend on the changed argument passed to invoke.
        ComposeUtils.searchViewField(
            modifier,
            horizontalPadding,
            verticalPadding,
            title,
            tint,
            onClick,
            composer,
            ComposeHelpers.updateChangedFlags(24625)
        )
    }
}
