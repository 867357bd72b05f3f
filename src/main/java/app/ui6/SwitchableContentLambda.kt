/*
 * Composable lambda that passes label and modifier state to com.bumptech.glide.h_2.e when mode is
 * 0 and to ContextHelper.SmallText otherwise. Both calls get the constant updateChangedFlags(1) as
 * flags, whatever value changed holds.
 */
package app.ui6

import androidx.compose.ui.Modifier
import app.store.ComposeHelpers

import app.util5.ContextHelper
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class SwitchableContentLambda(

    val state: Modifier,
    val label: String,
    changedFlags: Int,
    val mode: Int

) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {


    override fun invoke(composer: Composer, changed: Int) {

        when (mode) {

            0 -> com.bumptech.glide.h_2.e(
                ComposeHelpers.updateChangedFlags(1),
                composer,
                label,
                state
            )

            else -> ContextHelper.SmallText(
                ComposeHelpers.updateChangedFlags(1),
                composer,
                label,
                state
            )
        }
    }
}
