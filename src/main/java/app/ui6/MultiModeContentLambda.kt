/*
 * Composable lambda that stores its arguments and dispatches on mode when invoked: 0 shows payload
 * as a String through ContextHelper.LabelText, 1 passes payload, typed cf.a, to
 * AppHelpers.RepeatAnimation, and any other value hands payload as composable content to z_2.b. A
 * payload of the wrong type for its mode throws a ClassCastException, and the changed argument is
 * ignored.
 */
package app.ui6

import androidx.compose.ui.Modifier
import app.store.ComposeHelpers

import app.support5.AppHelpers
import cf.a
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import x2.z_2
import app.util5.ContextHelper

class MultiModeContentLambda(

    val state: Modifier,
    val payload: Any?,
    val index: Int,
    val extra: Int,
    val mode: Int

) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // ---- mode 1 special case ----
    constructor(
        payload: a,
        state: Modifier,
        index: Int,
        extra: Int
    ) : this(
        state = state,
        payload = payload,
        index = index,
        extra = extra,
        mode = 1
    )

    override fun invoke(composer: Composer, changed: Int) {

        when (mode) {

            0 -> {

                val label = payload as String

                ContextHelper.LabelText(
                    ComposeHelpers.updateChangedFlags(index or 1),
                    extra,
                    composer,
                    label,
                    state
                )
            }

            1 -> {

                val animation = payload as a

                // Mode 1 swaps the roles: extra gets bit 0 set and goes through updateChangedFlags
                // while index is passed unchanged, the reverse of the other modes.
                AppHelpers.RepeatAnimation(
                    animation,
                    state,
                    index,
                    composer,
                    ComposeHelpers.updateChangedFlags(extra or 1)
                )
            }

            else -> {

                @Suppress("UNCHECKED_CAST")
                val content = payload as Function2<Composer, Int, Unit>

                z_2.b(
                    state,
                    content,
                    composer,
                    ComposeHelpers.updateChangedFlags(index or 1),
                    extra
                )
            }
        }
    }
}
