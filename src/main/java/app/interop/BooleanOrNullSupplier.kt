/*
 * A zero-argument lambda whose kind picks the result: kind 0 returns false and any other kind
 * returns null, with one shared instance for each.
 */
package app.interop

import kotlin.jvm.internal.Lambda

class BooleanOrNullSupplier(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(arity), () -> Any? {
    companion object {
        @JvmField
        val FALSE_SUPPLIER = BooleanOrNullSupplier(0, 0)

        @JvmField
        val NULL_SUPPLIER = BooleanOrNullSupplier(0, 1)
    }

    override fun invoke(): Any? =
        when (kind) {
            0 -> false
            else -> null
        }
}
