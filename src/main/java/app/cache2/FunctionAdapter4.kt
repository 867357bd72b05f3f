/*
 * Forwards calls to a target object fixed at construction, casting it at call time to the type the
 * call needs. In the one-argument methods, kind picks that type. The three-argument and
 * two-argument methods ignore kind and always cast to MultiLambda and DefinitionLambda. Kind and
 * target must agree: a mismatched pair fails with ClassCastException only when the method runs,
 * not when the adapter is built.
 */
package app.cache2

import app.actions.MultiLambda
import app.analytics.config.AnalyticsConfig
import app.cache.koin.ModuleInitializer
import app.content2.ContentPlayStateAction
import app.content2.ContentSyncStep
import app.search.DispatchLambda
import app.ui.compose4.DefinitionLambda
import app.di9.FeedItem

class FunctionAdapter4(
    val kind: Int,
    val target: Any?
) : kw.m<Any?>, kw.e_2<Any, Any?>, kw.f_2<Any, Any, Any, Any?>, kw.b_2<Any, Any, Any?> {

    /**
     * Kind 6 goes to DispatchLambda. Every other kind, with no exception, is cast to
     * CacheCallback.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            6 -> (target as DispatchLambda).invoke(p0)
            else -> (target as CacheCallback).invoke(p0)
        }
    }

    /**
     * Kinds with no case here (6, 7, 13, 19, 20, negatives and anything above 28) fall to the else
     * branch and are cast to ContentSyncStep.
     */
    override fun apply(p0: Any): Any? {
        return when (kind) {
            // Kinds 0 and 4 also cast the argument to List<FeedItem>, which WidgetTypeFilter
            // requires.
            0 -> (target as WidgetTypeFilter).invoke(p0 as List<FeedItem>)
            1 -> (target as OptionalLookup).invoke(p0)
            2 -> (target as DispatchLambda).invoke(p0)
            3 -> (target as DispatchLambda).invoke(p0)
            4 -> (target as WidgetTypeFilter).invoke(p0 as List<FeedItem>)
            5 -> (target as OptionalLookup).invoke(p0)
            8 -> {
                // Kind 8 requires target to be an AnalyticsConfig and the argument a Throwable. It
                // logs the config name with the error, then returns the value of the final call.
                val details = target as AnalyticsConfig
                val error = p0 as Throwable
                l71.c_2.a.b("Retrying downloading background audio for ${details.name}, exception $error")
                dd.t_2()
            }
            9 -> (target as DispatchLambda).invoke(p0)
            10 -> (target as CacheCallback).invoke(p0)
            11 ->{
                (target as DispatchLambda).invoke(p0)
            }

            12 -> (target as DispatchLambda).invoke(p0)
            14 -> (target as ContentSyncStep).invoke(p0)
            15 -> (target as ContentSyncStep).invoke(p0)
            16 -> (target as ContentSyncStep).invoke(p0)
            17 -> (target as ContentSyncStep).invoke(p0)
            18 -> (target as ModuleInitializer).invoke(p0)
            21 -> (target as ContentPlayStateAction).invoke(p0)
            22 -> (target as ContentPlayStateAction).invoke(p0)
            23 -> (target as ContentSyncStep).invoke(p0)
            24 -> (target as ModuleInitializer).invoke(p0)
            25 -> (target as ContentSyncStep).invoke(p0)
            26 -> (target as ContentSyncStep).invoke(p0)
            27 -> (target as ContentSyncStep).invoke(p0)
            28 -> (target as ContentSyncStep).invoke(p0)
            else -> (target as ContentSyncStep).invoke(p0)
        }
    }

    override fun h(p0: Any, p1: Any, p2: Any): Any? {
        return (target as MultiLambda).invoke(p0, p1, p2)
    }

    override fun apply(p0: Any, p1: Any): Any? {
        return (target as DefinitionLambda).invoke(p0, p1)
    }
}
