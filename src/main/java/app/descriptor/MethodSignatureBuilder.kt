/*
 * Collects a method's parameter and return type strings, each paired with optional qualifier
 * enhancements keyed by each qualifier's position in the argument list.
 */
package app.descriptor

import jvmtypes.DescribedType
import visitors.MemberAnnotationVisitor

class MethodSignatureBuilder(visitor: MemberAnnotationVisitor?, functionName: String) {
    val parameterTypes: ArrayList<Pair<String, TypeEnhancement?>> = ArrayList()
    var returnType: Pair<String, TypeEnhancement?> = Pair("V", null) // Default return type is void

    fun addParameter(type: String, vararg qualifiers: TypeQualifiers) {
        // Passing no qualifiers stores null rather than an empty enhancement. Two qualifiers A and
        // B become the map {0: A, 1: B}.
        val parameter = if (qualifiers.size > 0) {
            val typeQualifiersMap = qualifiers.withIndex().associateBy({ it.index }, { it.value })
            TypeEnhancement(typeQualifiersMap)
        } else null
        parameterTypes.add(type to parameter)
    }

    fun setReturnType(type: String, vararg qualifiers: TypeQualifiers) {
        // Unlike addParameter, this always builds an enhancement, even an empty one when no
        // qualifiers are given.
        returnType = type to TypeEnhancement(qualifiers.withIndex().associateBy({ it.index }, { it.value }))
    }

    fun setReturnTypeDesc(type: DescribedType) {
        returnType = type.desc to null
    }
}
