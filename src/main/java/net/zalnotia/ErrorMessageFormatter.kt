/*
 * Kind 0 turns an AgentSegment into text, and any other kind writes the owner's toString() into
 * field a of the config it receives and returns Unit.
 */
package net.zalnotia

import agent.AgentSegment
import app.coroutine2.Delegate
import app.network.body.o1_2

class ErrorMessageFormatter(
    val owner: Delegate,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = if (kind == 0) {
        val product = p0 as AgentSegment
        StringBuilder()
            .append(product.value)
            .apply {
                // The version is appended in parentheses only if present: value x with version 2
                // gives "x (2)", and with no version just "x".
                product.version?.let { version ->
                    this
                        .append(" (")
                        .append(version)
                        .append(")")
                }
            }.toString()
    } else {
        val config = p0 as o1_2
        config.a = owner.toString()
        Unit
    }
}
