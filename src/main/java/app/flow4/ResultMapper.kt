/*
 * Function object that returns its argument cast to a nullable AttributeMap; FIRST and SECOND
 * differ only by kind, and both branches behave alike.
 */
package app.flow4

import app.modifiers.AttributeMap
import kotlin.jvm.internal.Lambda

class ResultMapper(arity: Int, private val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as AttributeMap?)
        else -> (p1 as AttributeMap?)
    }

    companion object {
        val FIRST = ResultMapper(1, 0)
        val SECOND = ResultMapper(1, 1)
    }
}
