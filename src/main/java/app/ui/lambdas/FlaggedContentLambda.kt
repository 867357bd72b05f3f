/*
 * Emits one of two composable bodies, chosen by the constructor used. Kind 0 renders a toggle for
 * a Field with its FieldEditor. Kind 1 renders a host view from a FragmentHost and a StateValue.
 * Both kinds share the untyped first and second fields, so the casts in invoke depend on kind.
 */
package app.ui.lambdas

import filters.FilterSections

import hosts.HostViews

import kotlin.jvm.internal.Lambda

import model.Field
import model.FieldEditor

import app.navigation9.FragmentHost

import runtime.ComposerApi
import runtime.RuntimeSupport
import runtime.StateValue

class FlaggedContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val kind: Int
    /**
     * Field for kind 0, FragmentHost for kind 1.
     */
    val first: Any
    /**
     * FieldEditor for kind 0, StateValue for kind 1.
     */
    val second: Any
    val enabled: Boolean

    constructor(field: Field, editor: FieldEditor, enabled: Boolean, changed: Int) : super(2) {
        kind = 0
        first = field
        second = editor
        this.enabled = enabled
    }

    constructor(enabled: Boolean, host: FragmentHost, value: StateValue, changed: Int) : super(2) {
        kind = 1
        this.enabled = enabled
        first = host
        second = value
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerApi
        // The second argument is ignored; each branch computes its own changed flags.
        when (kind) {
            0 -> {
                val field = first as Field
                val sink = second as FieldEditor
                val changedResult = RuntimeSupport.changedFlags(73)
                FilterSections.toggle(field, sink, enabled, composer, changedResult)
            }
            else -> {
                val host = first as FragmentHost
                val value = second as StateValue
                val changedResult = RuntimeSupport.changedFlags(449)
                HostViews.render(enabled, host, value, composer, changedResult)
            }
        }
        return Unit
    }
}
