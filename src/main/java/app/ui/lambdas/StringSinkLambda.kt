/*
 * Writes a received String into the editor under the fixed field key; a non-String argument makes
 * the cast throw.
 */
package app.ui.lambdas

import kotlin.jvm.internal.Lambda

import model.Field
import model.FieldEditor

class StringSinkLambda(
    val sink: FieldEditor,
    val key: Field,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val it = p1 as String
        sink.update(key, it)
        return Unit
    }
}
