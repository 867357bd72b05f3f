/*
 * Routes calls from three interfaces to one delegate object, casting it to the type that the
 * constructor's kind names. apply returns the delegate's result, while accept runs it and drops
 * the result. c forwards six arguments to a Combiner whatever the kind. Each kind must be paired
 * with a delegate of the matching type, because a mismatch only shows up at call time as
 * ClassCastException. Any kind without its own branch falls through to ShareFlowFunction.
 */
package app.navigation4

import app.cache.trace.SwitchLambda
import listeninghistory.ListeningHistoryLambdas
import app.transform.Transformer
import app.mapper.Mapper
import app.screens.LambdaDispatcher
import app.result.ResultHandler
import share.ShareFlowFunction

class DelegatingConsumer(
    private val delegate: Any,
    private val kind: Int
) : kw.m, kw.e_2, kw.i_2 {
    override fun apply(p1: Any): Any? {
        return when(this.kind) {

            0 -> (this.delegate as SwitchLambda).invoke(p1)
            1,2 -> (this.delegate  as ListeningHistoryLambdas).invoke(p1)
            3 -> (this.delegate as MappingFunction).invoke(p1)
            // TrackPlaybackAction takes a Pair, so kind 5 also needs p1 to be a Pair or the cast
            // throws.
            5 -> {
                (this.delegate as TrackPlaybackAction).invoke(p1 as Pair<*, *>)
            }
            6 -> (this.delegate as ActionDispatcher).invoke(p1)
            11 -> (this.delegate as Transformer).invoke(p1)
            14 -> (this.delegate as MappingFunction).invoke(p1)
            15 -> (this.delegate as MappingFunction).invoke(p1)
            16 -> {
                (this.delegate as Mapper).invoke(p1)
            }
            17 -> (this.delegate as SwitchLambda).invoke(p1)
            19 -> (this.delegate as MappingFunction).invoke(p1)
            20 -> (this.delegate as LambdaDispatcher).invoke(p1)
            23 -> {
                (this.delegate as SwitchLambda)(p1)
            }
            24 -> {
                (this.delegate as SwitchLambda)(p1)
            }
            else -> (this.delegate as ShareFlowFunction).invoke(p1)
        }
    }

    /**
     * There is no kind check here, so the delegate must be a Combiner for this call to succeed.
     */
    override fun c(p1: Any, p2: Any, p3: Any, p4: Any, p5: Any, p6: Any): Any? {
        return (this.delegate as Combiner).combine(p1, p2, p3, p4, p5, p6)
    }

    override fun accept(p1: Any?) {
        when (this.kind) {
            // Kinds 4 and 9 both drive an ActionDispatcher, here as a consumer whose return value
            // is ignored.
            4 -> {
                (this.delegate as ActionDispatcher).invoke(p1)
            }
            7 -> {
                    (this.delegate as jg.l).invoke(p1)
            }
            9 -> {
                (this.delegate as ActionDispatcher).invoke(p1)
            }
            10 -> (this.delegate as CallbackAdapter).invoke(p1)
            12 -> (this.delegate as Transformer).invoke(p1)
            26,13 -> (this.delegate as CallbackAdapter).invoke(p1)
            18 -> {
               (this.delegate as MappingFunction).invoke(p1)
            }
            21 -> {
                (this.delegate as Mapper).invoke(p1)
            }
            22, 27 -> (this.delegate as MappingFunction).invoke(p1)
            25 -> (this.delegate as ResultHandler).invoke(p1)
            else -> (this.delegate as ShareFlowFunction).invoke(p1)
        }
    }
}
