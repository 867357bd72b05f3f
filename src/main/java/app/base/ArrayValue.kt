/*
 * Wraps a list of constant values as one constant with the given type.
 */
package app.base

import lambdas.CapturingLambda
import types.TypeContext

class ArrayValue(
    value: List<ConstantValue<*>>,
    val type: TypeContext
) : ConstantValue<List<ConstantValue<*>>>(CapturingLambda(22, type), value)
