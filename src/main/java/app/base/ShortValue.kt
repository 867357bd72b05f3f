/*
 * A Short constant typed as the module's built-in Short; toString renders it as source text.
 */
package app.base

import builtins.PrimitiveType
import descriptors.ModuleDescriptor
import types.TypeContext

class ShortValue(value: Short) : ValueHolder(
    value
) {
    override fun getType(module: ModuleDescriptor): TypeContext {
        return module.builtIns.getPrimitiveType(PrimitiveType.SHORT)
    }

    override fun toString(): String {
        // The value is read as an Int first, so 7 prints as 7.toShort().
        return "${(value as Number).toInt()}.toShort()"
    }
}
