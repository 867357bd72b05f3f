/*
 * Stores the arguments of a composable call so it can be re-run later as a two-argument function
 * that takes the composer. The `kind` field picks what runs: 0 calls AnimatedPane, 1 calls
 * PaneAnimations.Animated, and any other value calls Render on a PaneRenderer held in `receiver`.
 * The four argument slots are untyped and are cast back inside invoke, so whoever builds an
 * instance must supply values whose types match its kind. AnimatedPane hands a kind-0 instance to
 * updateScope, and that instance is what re-runs the pane on recomposition.
 */
package app.window.transition

import di.Composer

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.store.ComposeHelpers

import g0.u1_2
import gk.WindowInfo
import kotlin.jvm.internal.Lambda
import app.style.PaneSettings
import utils.PaneAnimations
import vj.PaneModel
import app.tooltip.PaneRenderer
import x.m0_2
import x.n0_2

class ContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val receiver: Any?
    @JvmField val content: Any?
    @JvmField val enter: Any?
    @JvmField val exit: Any?
    @JvmField val flags: Int

    /**
     * The arguments follow the slot order that invoke reads. For kind 0, receiver through exit are
     * AnimatedPane's first four arguments. For other non-1 kinds, receiver is the PaneRenderer and
     * the next three are Render's arguments.
     */
    constructor(receiver: Any?, content: Any?, enter: Any?, exit: Any?, flags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.receiver = receiver
        this.content = content
        this.enter = enter
        this.exit = exit
        this.flags = flags
    }

    /**
     * This constructor always builds a kind-1 instance. Content arrives after exit here, but it is
     * stored in the same slot the generic constructor uses.
     */
    constructor(modifier: Modifier, enter: m0_2, exit: n0_2, content: ComposableLambda, changed: Int, flags: Int) : super(2) {
        this.kind = 1
        this.receiver = modifier
        this.enter = enter
        this.exit = exit
        this.content = content
        this.flags = flags
    }

    /**
     * p1 is the composer for every kind, and p2 is never read.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // OR-ing 1 into the saved flags sets the low bit before updateChangedFlags. For
                // example, saved flags of 6 become 7.
                AnimatedPane(
                    receiver as PaneSettings?,
                    content as ComposableLambda,
                    enter as WindowInfo,
                    exit as TransitionType,
                    composer,
                    ComposeHelpers.updateChangedFlags(flags or 1)
                )
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                // This branch uses the constant 3073 instead of the saved flags. 3073 is 3072, the
                // mask AnimatedPane passes to Animated, with the low bit set. The saved flags go
                // in as the final argument.
                PaneAnimations.Animated(
                    receiver as Modifier,
                    enter as m0_2,
                    exit as n0_2,
                    content as ComposableLambda,
                    composer,
                    ComposeHelpers.updateChangedFlags(3073),
                    flags
                )
                return Unit
            }
            else -> {
                // Any kind other than 0 or 1 lands here, so receiver must be a PaneRenderer.
                val composer = p1 as Composer
                (receiver as PaneRenderer).Render(
                    content as u1_2,
                    enter as u1_2,
                    exit as PaneModel,
                    composer,
                    ComposeHelpers.updateChangedFlags(flags or 1)
                )
                return Unit
            }
        }
    }
}
