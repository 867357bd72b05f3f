/*
 * Builds a fixed map-deserialization error that names Boolean; it can be called statically or used
 * as a Function0 supplier.
 */
package app.core2

import kotlin.jvm.functions.Function0

object MapDeserializationErrorMessage : Function0<String> {
    @JvmStatic
    fun buildMessage(): String {
        return "Unsupported type for map deserialization: " + Boolean::class.simpleName.toString()
    }

    override fun invoke(): String {
        return buildMessage()
    }
}
