/*
 * Composable lambda that always adds a spacer through UiHelpers.AddSpacer; arity only goes to
 * Lambda, and changed is ignored.
 */
package app.ui6

import app.store.ComposeHelpers

import app.task2.UiHelpers
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class SimpleContentLambda(arity: Int) :
    Lambda<Unit>(arity),
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {

        UiHelpers.AddSpacer(composer, ComposeHelpers.updateChangedFlags(1))
    }
}
