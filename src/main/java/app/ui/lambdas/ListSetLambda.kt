/*
 * Renders a filter list from a list of options and a set of selected values, as chips for kind 0
 * or as check entries for any other kind, passing the callback to whichever view is used.
 */
package app.ui.lambdas

import filters.FilterSections

import kotlin.jvm.internal.Lambda

import runtime.ComposerApi
import runtime.RuntimeSupport

class ListSetLambda(
    val list: List<*>,
    val set: Set<*>,
    val callback: StringSinkLambda,
    extra: Int,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerApi
        when (kind) {
            0 -> {
                val changedResult = RuntimeSupport.changedFlags(73)
                FilterSections.chipList(list, set, callback, composer, changedResult)
            }
            else -> {
                val changedResult = RuntimeSupport.changedFlags(73)
                FilterSections.checkList(list, set, callback, composer, changedResult)
            }
        }
        return Unit
    }
}
