/*
 * Holds the inputs of a filter panel and, when invoked as a composable body, passes them with the
 * composer to FilterSections.panel; the second argument is ignored.
 */
package app.ui.lambdas

import filtering.FilterData
import filtering.FilterMode

import filters.FilterSections

import graphics.Color

import kotlin.jvm.internal.Lambda

import model.Field

import runtime.ComposerApi
import runtime.RuntimeSupport

class FilterContentLambda(
    val list: List<*>,
    val set: Set<*>,
    val entity: FilterMode,
    val extra: FilterData,
    val sink: Field,
    val flag: Color,
    val enabled: Boolean,
    callback: Function1<*, *>,
    changed: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Kept as a Lambda and cast back to Function1 at the call, so the callback must be a Lambda
     * subclass or construction throws.
     */
    val callback: Lambda<*> = callback as Lambda<*>

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerApi
        val changedResult = RuntimeSupport.changedFlags(32841)
        FilterSections.panel(list, set, entity, extra, sink, flag, enabled, callback as Function1<*, *>, composer, changedResult)
        return Unit
    }
}
