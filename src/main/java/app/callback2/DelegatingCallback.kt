/*
 * Wraps one untyped target and exposes it through subscription, consumer, one-argument mapper,
 * four-argument mapper and alignment interfaces. Each method casts target to the type its integer
 * tag picks and forwards the arguments. A tag a method does not list falls to that method's else
 * branch, so a tag paired with the wrong target shows up as a ClassCastException only when the
 * method is called. Tag and target are fixed at construction, and the object keeps no mutable
 * state of its own; subscribe writes only to the AtomicReference reached through the target.
 */
package app.callback2

import anchor.AnchorSelector
import callback.QuadMapper
import callback.ValueConsumer
import callback.ValueMapper
import app.dispatch3.CaseLambda
import app.ui.checkbox.ClickCallback
import collect.CollectConsumer
import content.ContentItem
import app.ui.dispatch.SwitchLambda
import app.garrafen.editteacher.EditTeachersEventHandler
import effects.ComposeFunction
import effects.EffectResult
import enrollment.EnrollmentState
import app.di2.EnrollmentStepFunction
import enrollment.EnrollmentStepMapper
import app.di2.ExperimentResult
import factory.Factory3
import app.navargs.ViewLoaded
import functions.FunctionConsumer
import functions.FunctionResult
import geometry.Direction
import layout.SizeAligner
import model.DispatchResult
import outcome.Completed
import app.navargs.PlaybackCallback
import playback.PlaybackItem
import player.PlayerContext
import status.Status
import step.StepEvent
import step.StepResult
import subscription.Emitter
import subscription.SubscribeAction
import ui.HorizontalPlacement
import ui.VerticalPlacement
import java.util.concurrent.atomic.AtomicReference

/**
 * Adapts a wrapped callback to several callback interfaces; [tag] selects
 * which wrapped type [target] is expected to be.
 */
class DelegatingCallback(
    val tag: Int,
    val target: Any?,
) : SubscribeAction, ValueConsumer<Any?>, ValueMapper<Any?, Any?>, QuadMapper<Any?, Any?, Any?, Any?, Any?>, SizeAligner {

    /**
     * Target and its reference are cast before the emitter is checked, so a wrong target fails
     * first. An emitter holding null clears the reference to null, and any other emitter throws.
     */
    override fun subscribe(emitter: Emitter) {
        @Suppress("UNCHECKED_CAST")
        val reference = (target as AnchorSelector).reference as AtomicReference<Any?>
        // Only an empty emitter is accepted here.
        if (emitter.get() != null) {
            throw ClassCastException()
        }
        reference.set(null)
    }

    /**
     * Tags 5 and 6, 14 and 18, 13, 19 and 21, and 25 and 26 each share a target type. Every tag
     * not listed here, including those used by apply, is cast to PlayerContext.
     */
    override fun accept(value: Any?) {
        when (tag) {
            5 -> (target as EnrollmentStepFunction).invoke(value)
            6 -> (target as EnrollmentStepFunction).invoke(value)
            10 -> (target as ComposeFunction).invoke(value)
            11 -> (target as EditTeachersEventHandler).invoke(value)
            13 -> (target as CollectConsumer).invoke(value)
            14 -> (target as PlaybackCallback).invoke(value)
            18 -> (target as PlaybackCallback).invoke(value)
            19 -> (target as CollectConsumer).invoke(value)
            20 -> (target as ClickCallback).invoke(value)
            21 -> (target as CollectConsumer).invoke(value)
            25 -> (target as ViewLoaded).invoke(value)
            26 -> (target as ViewLoaded).invoke(value)
            28 -> (target as FunctionConsumer).invoke(value)
            else -> (target as PlayerContext).invoke(value)
        }
    }

    /**
     * Each result is cast to the type expected for its tag, so a target that returns some other
     * type throws here. Tags 15 and 16 drop the result and return fixed constants, and any
     * unlisted tag goes to FunctionConsumer.
     */
    override fun apply(value: Any?): Any? {
        return when (tag) {
            1 -> (target as EnrollmentStepMapper).invoke(value) as StepResult
            2 -> (target as EnrollmentStepMapper).invoke(value) as StepResult
            3 -> (target as CollectConsumer).invoke(value) as ContentItem
            4 -> (target as SwitchLambda).invoke(value) as DispatchResult
            8 -> (target as SwitchLambda).invoke(value) as StepEvent
            9 -> (target as EditTeachersEventHandler).invoke(value) as EffectResult
            12 -> (target as SwitchLambda).invoke(value) as StepEvent
            15 -> {
                (target as PlaybackCallback).invoke(value)
                Status.HANDLED
            }
            16 -> {
                (target as CaseLambda).invoke(value)
                Completed.DONE
            }
            17 -> (target as SwitchLambda).invoke(value) as StepEvent
            22 -> (target as Factory3).invoke(value) as PlaybackItem
            else -> (target as FunctionConsumer).invoke(value) as FunctionResult
        }
    }

    /**
     * Ignores tag: target must always be an ExperimentResult that returns an EnrollmentState.
     */
    override fun apply(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        return (target as ExperimentResult).invoke(p0, p1, p2, p3) as EnrollmentState
    }

    /**
     * Tag 23 passes direction on to the horizontal placement. Any other tag uses the vertical one,
     * which takes no direction, so direction is dropped.
     */
    override fun align(space: Int, direction: Direction): Int {
        return when (tag) {
            23 -> (target as HorizontalPlacement).align(0, space, direction)
            else -> (target as VerticalPlacement).align(0, space)
        }
    }
}
