/*
 * Its type is the module's built-in Nothing made nullable; a null result throws
 * IllegalStateException.
 */
package app.base

import descriptors.ModuleDescriptor
import types.TypeContext

class NullableNothingValue(nullValue: Any?) : Lambda(nullValue) {
    override fun getType(module: ModuleDescriptor): TypeContext {
        return module.builtIns.nothingType.makeNullableAsSpecified(true)
            ?: throw IllegalStateException()
    }
}
