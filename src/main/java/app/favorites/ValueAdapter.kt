/*
 * Adapts a ColorReference into a ColorSupplier whose produceColor reads the reference, casts it to
 * ColorValue and returns its packed Long, while hashing follows the reference.
 */
package app.favorites

import functional.FunctionRef
import graphics.ColorSupplier
import graphics.ColorValue

class ValueAdapter(@JvmField val provider: ColorReference) : ColorSupplier, kotlin.jvm.internal.l {
    override fun produceColor(): Long = (provider.get() as ColorValue).packed

    override fun b(): FunctionRef = provider

    override fun equals(other: Any?): Boolean =
        other is ColorSupplier && other is kotlin.jvm.internal.l && provider == other.b()

    override fun hashCode(): Int = provider.hashCode()
}
