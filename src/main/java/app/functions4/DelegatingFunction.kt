/*
 * Adapts one held target to several call shapes: a Boolean test, one- and two-argument apply, and
 * accept. Each method but the two-argument apply uses kind to choose the type that target is cast
 * to before calling its invoke. Kind is set once in the constructor and must match target's real
 * type for every method that will be called.
 */
package app.functions4

import app.actions.ContentLambda
import ix.Delegate
import kw.b_2
import kw.e_2
import kw.m
import kw.n_2
import ld.GetIntroPackUseCase
import app.navigation4.CallbackAdapter
import app.lambdas2.SwitchLambda
import serialization.ResultMapper
import app.action2.SwitchFunction
import app.completion.StreamMapper

/**
 * If kind and target's real type disagree, the cast throws ClassCastException on the first call,
 * not at construction.
 */
class DelegatingFunction(val target: Delegate, val kind: Int) : m, b_2, n_2, e_2 {

    override fun test(p1: Any?): Boolean = when (kind) {
        // The invoked result is cast to Boolean, so a target that returns anything else throws
        // here.
        7, 13, 17, 24 -> (target as SwitchFunction).invoke(p1) as Boolean
        else -> (target as StreamMapper).invoke(p1) as Boolean
    }

    /**
     * For example, kind 19 casts target to GetIntroPackUseCase, while kinds not listed (such as 2
     * or 25) use the StreamMapper branch.
     */
    override fun apply(p1: Any?): Any? = when (kind) {
        0 -> (target as ProgressMapper).invoke(p1)
        1 -> (target as ContentLambda).invoke(p1)
        3 -> (target as SwitchFunction).invoke(p1)
        4 -> (target as ProgressMapper).invoke(p1)
        5 -> (target as SwitchFunction).invoke(p1)
        6 -> (target as CallbackAdapter).invoke(p1)
        8 -> (target as ResultMapper).invoke(p1)
        9 -> (target as ResultMapper).invoke(p1)
        10 -> (target as SwitchFunction).invoke(p1)
        11 -> (target as ResultMapper).invoke(p1)
        12 -> (target as SwitchLambda).invoke(p1)
        14 -> (target as SwitchLambda).invoke(p1)
        15 -> (target as SwitchFunction).invoke(p1)
        16 -> (target as ResultMapper).invoke(p1)
        18 -> (target as SwitchLambda).invoke(p1)
        19 -> (target as GetIntroPackUseCase).invoke(p1)
        20 -> (target as SwitchLambda).invoke(p1)
        21 -> (target as SwitchLambda).invoke(p1)
        22 -> (target as SwitchLambda).invoke(p1)
        23 -> (target as StreamMapper).invoke(p1)
        else -> (target as StreamMapper).invoke(p1)
    }

    /**
     * Same dispatch as apply, but the invoked result is dropped.
     */
    override fun accept(p1: Any?) {
        when (kind) {
            26 -> (target as StreamMapper).invoke(p1)
            27 -> (target as CallbackAdapter).invoke(p1)
            else -> (target as StreamMapper).invoke(p1)
        }
    }

    /**
     * This overload ignores kind and always treats target as a LambdaDispatcher.
     */
    override fun apply(p1: Any?, p2: Any?): Any? = (target as LambdaDispatcher).invoke(p1, p2)
}
