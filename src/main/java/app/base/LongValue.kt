/*
 * A Long constant typed as the module's built-in Long; toString renders it as source text.
 */
package app.base

import builtins.PrimitiveType
import descriptors.ModuleDescriptor
import types.TypeContext

class LongValue(value: Long) : ValueHolder(
    value
) {
    override fun getType(module: ModuleDescriptor): TypeContext {
        return module.builtIns.getPrimitiveType(PrimitiveType.LONG)
    }

    override fun toString(): String {
        // For example, 5 prints as 5.toLong().
        return "${(value as Number).toLong()}.toLong()"
    }
}
