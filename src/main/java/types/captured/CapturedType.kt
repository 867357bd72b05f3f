/*
 * Wraps a type projection with a constructor, a nullability flag and attributes, all fixed; every
 * change returns a new CapturedType with one field replaced. The two nullability setters return
 * this when the flag is unchanged, and both refining methods refine the projection through d()
 * while keeping the other fields.
 */
package types.captured

import c00.d0_2
import c00.d1_2
import c00.l0_2
import c00.p0_2
import c00.s0_2
import c00.z_2
import d00.f_2
import app.storage.g_2
import app.storage.k_2
import descriptors.scope.n_2

class CapturedType(
    val typeProjection: s0_2,
    val constructor: CapturedTypeConstructor,
    val isMarkedNullable: Boolean,
    val attributes: l0_2,
) : d0_2(), g00.c_2 {

    // Member scope: an error scope of kind CAPTURED_TYPE_SCOPE
    override fun L1(): n_2 = k_2.a(g_2.CAPTURED_TYPE_SCOPE, true)

    // Type arguments: a captured type has none
    override fun f(): List<s0_2> = emptyList()

    override fun i(): l0_2 = attributes

    override fun k(): p0_2 = constructor

    override fun l(): Boolean = isMarkedNullable

    /**
     * q and t_4 share this logic and differ only in return type.
     */
    override fun q(newNullability: Boolean): d1_2 {
        if (newNullability == isMarkedNullable) return this
        return CapturedType(typeProjection, constructor, newNullability, attributes)
    }

    /**
     * A new instance is built even if refining leaves the projection as it was.
     */
    override fun r(kotlinTypeRefiner: f_2): d1_2 {
        val newTypeProjection = typeProjection.d(kotlinTypeRefiner)
        return CapturedType(newTypeProjection, constructor, isMarkedNullable, attributes)
    }

    override fun t_4(newNullability: Boolean): d0_2 {
        if (newNullability == isMarkedNullable) return this
        return CapturedType(typeProjection, constructor, newNullability, attributes)
    }

    override fun u_3(newAttributes: l0_2): d0_2 =
        CapturedType(typeProjection, constructor, isMarkedNullable, newAttributes)

    override fun m(kotlinTypeRefiner: f_2): z_2 {
        val newTypeProjection = typeProjection.d(kotlinTypeRefiner)
        return CapturedType(newTypeProjection, constructor, isMarkedNullable, attributes)
    }

    /**
     * A nullable instance of projection p prints as Captured(p)?.
     */
    override fun toString() = "Captured($typeProjection)${if (isMarkedNullable) "?" else ""}"
}
