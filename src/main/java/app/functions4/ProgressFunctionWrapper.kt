/*
 * Adapts one delegate function object to three Rx-style function interfaces: a one-argument apply,
 * a three-argument h and a five-argument e. The apply method picks the delegate's class and the
 * result type from functionType, calls invoke and casts the result. The methods e and h ignore
 * functionType and always cast the delegate to one fixed class each. The creator must pair each
 * code with a delegate of the matching class, or the `as` cast throws ClassCastException.
 */
package app.functions4

import app.action2.SwitchFunction
import app.actions.ContentLambda
import app.bookmark2.ClipWithCourse
import app.ui.compose6.ComposeSlotRenderer
import cursor.Cursor2
import kw.f_2
import kw.h_2
import kw.m
import app.lambdas2.SwitchLambda
import navigation.ButtonEntity
import onboarding.OnboardingState
import app.util.optional.Optional2
import app.analytics2.PlayerStateCombiner

/**
 * Adapts the wrapped function to the Rx function interfaces, selected by [functionType].
 */
class ProgressFunctionWrapper(
    val delegate: Function<*>,
    val functionType: Int
) : m<Any, Any>,
    h_2<Any, Any, Any, Any>,
    f_2<Any, Any, Any, Any, Any, Any> {

    override fun apply(p0: Any): Any {
        // Codes 13 and 25 have no branch of their own, so they land in else with all other
        // unlisted codes and are treated as a ProgressMapper returning Optional2. For example,
        // ProgressMapper branch 1 builds code 6 around a SwitchLambda, which takes the branch that
        // casts the result to ClipWithCourse.
        return when (functionType) {
            0 -> (delegate as ProgressMapper).invoke(p0) as List<*>
            1 -> (delegate as DispatchFunction).invoke(p0) as fw.e_2
            2 -> (delegate as SwitchFunction).invoke(p0) as Int
            3 -> (delegate as DispatchFunction).invoke(p0) as fw.e_2
            4 -> (delegate as ProgressMapper).invoke(p0) as List<*>
            5 -> (delegate as ProgressMapper).invoke(p0) as fw.y_2
            6 -> (delegate as SwitchLambda).invoke(p0) as ClipWithCourse
            7 -> (delegate as SwitchFunction).invoke(p0) as List<*>
            8 -> (delegate as SwitchFunction).invoke(p0) as Optional2<*>
            9 -> (delegate as ProgressMapper).invoke(p0) as fw.e_2
            10 -> (delegate as ButtonEntity).invoke(p0) as List<*>
            11 -> (delegate as ContentLambda).invoke(p0) as List<*>
            12 -> (delegate as ProgressMapper).invoke(p0) as fw.e_2
            14 -> (delegate as ProgressMapper).invoke(p0) as Optional2<*>
            15 -> (delegate as ProgressMapper).invoke(p0) as Optional2<*>
            16 -> (delegate as ProgressMapper).invoke(p0) as List<*>
            17 -> (delegate as SwitchFunction).invoke(p0) as Optional2<*>
            18 -> (delegate as ProgressMapper).invoke(p0) as List<*>
            19 -> (delegate as ProgressMapper).invoke(p0) as fw.y_2
            20 -> (delegate as ProgressMapper).invoke(p0) as Cursor2
            21 -> (delegate as DispatchFunction).invoke(p0) as Cursor2
            22 -> (delegate as ProgressMapper).invoke(p0) as Cursor2
            23 -> (delegate as ProgressMapper).invoke(p0) as List<*>
            24 -> (delegate as SwitchLambda).invoke(p0) as Cursor2
            26 -> (delegate as SwitchFunction).invoke(p0) as String
            27 -> (delegate as ProgressMapper).invoke(p0) as Cursor2
            28 -> (delegate as ProgressMapper).invoke(p0) as List<*>
            else -> (delegate as ProgressMapper).invoke(p0) as Optional2<*>
        }
    }

    /**
     * Takes five inputs and hands them unchanged, in order, to PlayerStateCombiner.combine; a
     * non-Optional2 result fails the cast.
     */
    override fun e(p0: Any, p1: Any, p2: Any, p3: Any, p4: Any): Any {
        val combiner = delegate as PlayerStateCombiner
        return combiner.combine(p0, p1, p2, p3, p4) as Optional2<*>
    }

    /**
     * Forwards three inputs to a ComposeSlotRenderer and expects an OnboardingState back.
     */
    override fun h(p0: Any, p1: Any, p2: Any): Any {
        val renderer = delegate as ComposeSlotRenderer
        return renderer.invoke(p0, p1, p2) as OnboardingState
    }
}
