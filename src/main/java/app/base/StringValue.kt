/*
 * A String constant typed as the built-in String; toString wraps it in quotes, without escaping.
 */
package app.base

import descriptors.ModuleDescriptor
import types.TypeContext

class StringValue(value: Any?) : Lambda(value) {
    override fun getType(module: ModuleDescriptor): TypeContext {
        return module.builtIns.stringType
    }

    override fun toString(): String {
        return "\"${value as String}\""
    }
}
