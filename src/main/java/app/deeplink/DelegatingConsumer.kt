/*
 * Adapts one object to four callback interfaces, with kind fixing which concrete type target is
 * cast to and invoked as. accept and apply dispatch on kind, while test always treats target as
 * MultiCaseLambda. f uses the install referrer client held by target. A kind that does not match
 * the real type of target fails with ClassCastException at the cast.
 */
package app.deeplink

import app.content.search.ContentSearchEntity
import app.course.usecase.CourseResult
import app.util.optional.Optional2
import app.lambdas.ForestTreeWrapper
import app.lambdas.ParamFunction
import app.network.plugins.ActionDispatcher
import app.referrer.ReferrerListener
import app.singles.SubscribeOnSingleFactory
import app.rx.SubscribeOnSingle
import app.switches.SwitchLambda

internal class DelegatingConsumer(val kind: Int, val target: Any) :
    kw.e_2<Any?>,
    kw.m<Any, Any>,
    kw.n_2<Any>,
    fw.x_2<Any?> {
    override fun accept(p0: Any?) {
        // Kinds not listed here, such as 3, 7 or 19, go to MultiCaseLambda through the else
        // branch.
        when (kind) {
            0 -> (target as ForestTreeWrapper).invoke(p0)
            1 -> (target as SwitchLambda).invoke(p0)
            2 -> (target as MultiCaseLambda).invoke(p0)
            4 -> (target as AccessModeScope).invoke(p0)
            5 -> (target as AccessModeScope).invoke(p0)
            6 -> (target as AccessModeScope).invoke(p0)
            9 -> (target as ChoosePlaylistKindUseCase).invoke(p0)
            10 -> (target as AccessModeScope).invoke(p0)
            12 -> (target as ChoosePlaylistKindUseCase).invoke(p0)
            13 -> (target as AccessModeScope).invoke(p0)
            14 -> (target as Function1Lambda).invoke(p0)
            15 -> (target as ForestTreeWrapper).invoke(p0)
            17 -> (target as PlaylistFactoryByContentType).invoke(p0)
            18 -> (target as MultiCaseLambda).invoke(p0)
            20 -> (target as MultiCaseLambda).invoke(p0)
            21 -> (target as MultiCaseLambda).invoke(p0)
            22 -> (target as MultiCaseLambda).invoke(p0)
            else -> (target as MultiCaseLambda).invoke(p0)
        }
    }

    override fun apply(p0: Any): Any {
        // Each branch casts the invocation result to the type its kind expects, so a mismatched
        // return value also throws; unlisted kinds treat target as an ActionDispatcher returning
        // fw.e_2.
        return when (kind) {
            3 -> (target as AccessModeScope).invoke(p0) as Optional2<*>
            8 -> (target as AccessModeScope).invoke(p0) as Pair<*, *>
            11 -> (target as AccessModeScope).invoke(p0) as Optional2<*>
            16 -> (target as SwitchLambda).invoke(p0) as Pair<*, *>
            24 -> (target as ActionDispatcher).invoke(p0) as fw.y_2<*>
            25 -> (target as ContentSearchEntity).invoke(p0) as CourseResult
            26 -> (target as SubscribeOnSingleFactory).invoke(p0) as SubscribeOnSingle
            27 -> (target as ParamFunction).invoke(p0) as Optional2<*>
            28 -> (target as MultiCaseLambda).invoke(p0) as Boolean
            else -> (target as ActionDispatcher).invoke(p0) as fw.e_2<*>
        }
    }

    override fun test(p0: Any): Boolean {
        // kind is ignored here, and the result must be a Boolean.
        return (target as MultiCaseLambda).invoke(p0) as Boolean
    }

    override fun f(emitter: uw.a<Any?>) {
        val referrerClient = (target as ImagePosition).installReferrerClient
        // With no install referrer client nothing is started and the emitter is never passed on;
        // otherwise the listener receives both target and the emitter.
        referrerClient?.startConnection(
            ReferrerListener(
                14,
                target,
                emitter,
            ),
        )
    }
}
