/*
 * A two-argument lambda that holds three untyped values, two flag ints and a kind selector, and on
 * invoke casts them and forwards them to one of four composable functions. Kind 0 goes to
 * HostedView, 1 to Dialog, 2 to ComponentView, and any other kind to PageItem. Only the composer
 * argument is used; changed is ignored and the changed mask is rebuilt from the stored flags with
 * bit 1 set. The secondary constructors fix the kind and put the arguments into the slots that the
 * matching branch expects.
 */
@file:Suppress("UNCHECKED_CAST")

package app.insets

import androidx.compose.foundation.layout.BoxScope

import content.ComponentViews
import dialogs.Dialogs
import kotlin.jvm.internal.Lambda
import app.quavevia.continuation.LazyItemScope
import model.Component
import pages.PageViews
import androidx.compose.runtime.Composer
import runtime.Composers
import triggers.TriggerParameters
import androidx.compose.ui.Modifier
import views.ViewHandler
import window.DialogOptions

class ComposableCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flags: Int,
    val flags2: Int,
    val kind: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    /**
     * Builds kind 3. flag is stored in flags and reaches PageItem as its plain int argument, while
     * usesBack is stored in flags2 and becomes the changed mask.
     */
    constructor(
        paywallPage: LazyItemScope,
        flag: Int,
        viewHandler: ViewHandler,
        triggerParameterList: TriggerParameters,
        usesBack: Int,
    ) : this(paywallPage, viewHandler, triggerParameterList, flag, usesBack, 3)

    /**
     * Builds kind 0. f1 is stored in second and modifier in third, because branch 0 reads the
     * Modifier from third.
     */
    constructor(
        f: Function1<*, *>,
        modifier: Modifier,
        f1: Function1<*, *>,
        flag: Int,
        usesBack: Int,
    ) : this(f, f1, modifier, flag, usesBack, 0)

    /**
     * The values stored in first, second and third must match the types that the chosen kind casts
     * them to, or this throws ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                HostedViews.HostedView(
                    first as Function1<Any?, Any?>,
                    third as Modifier,
                    second as Function1<Any?, Any?>,
                    composer as Composer,
                    Composers.updateChangedFlags(flags or 1),
                    flags2,
                )
            }
            1 -> {
                Dialogs.Dialog(
                    first as Function0<Any?>,
                    second as DialogOptions,
                    third as ComposableLambda,
                    composer as Composer,
                    Composers.updateChangedFlags(flags or 1),
                    flags2,
                )
            }
            2 -> {
                ComponentViews.ComponentView(
                    first as Component,
                    second as BoxScope,
                    third as Modifier,
                    composer as Composer,
                    Composers.updateChangedFlags(flags or 1),
                    flags2,
                )
            }
            else -> {
                val page = first as LazyItemScope
                val viewHandler = second as ViewHandler
                val triggerParameters = third as TriggerParameters
                // For this kind the roles of the two ints are swapped: flags2, not flags, is the
                // changed mask.
                val changedFlags = Composers.updateChangedFlags(flags2 or 1)
                PageViews.PageItem(page, flags, viewHandler, triggerParameters, composer as Composer, changedFlags)
            }
        }
    }
}
