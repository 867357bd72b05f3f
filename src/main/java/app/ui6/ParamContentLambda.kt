/*
 * Composable lambda that shows label with modifier state, using ContextHelper.UpperCaseLabel when
 * mode is 0 and BodyText for any other mode. Both receive flags with bit 0 set through
 * updateChangedFlags, so flags 6 becomes 7 first; the changed argument is ignored.
 */
package app.ui6

import androidx.compose.ui.Modifier
import app.store.ComposeHelpers

import app.util5.ContextHelper
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ParamContentLambda(

    val state: Modifier,
    val label: String,
    val flags: Int,
    val mode: Int

) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {


    override fun invoke(composer: Composer, changed: Int) {

        when (mode) {

            0 -> ContextHelper.UpperCaseLabel(
                ComposeHelpers.updateChangedFlags(flags or 1),
                composer,
                label,
                state
            )

            else -> ContextHelper.BodyText(
                ComposeHelpers.updateChangedFlags(flags or 1),
                composer,
                label,
                state
            )
        }
    }
}
