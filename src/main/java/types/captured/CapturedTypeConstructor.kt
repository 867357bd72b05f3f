package types.captured

import c00.e1_2
import c00.s0_2
import c00.z_2
import d00.i_2
import app.builtins.h_2
import kotlin.collections.a0_2

class CapturedTypeConstructor(
    val projection: s0_2,
) : CapturedTypeConstructorBase {
    init {
        // The projection kind is read here but not validated
        projection.a()
    }

    // Supertypes: the projected type for an out-projection, otherwise the nullable Any type
    override fun Z(): Collection<z_2> {
        val type = if (projection.a() == e1_2.OUT_VARIANCE)
            projection.b()
        else
            X().n()
        return a0_2.c(type)
    }

    override fun getParameters(): List<Nothing> = emptyList()

    // Built-ins of the projected type's constructor
    override fun X(): h_2 = projection.b().k().X()

    override fun Y(): my.i_2? = null

    override fun a0(): Boolean = false

    override fun a(): s0_2 = projection

    /**
     * Not set here. Copies made by CapturedType keep this constructor, so they all see the same
     * cached value.
     */
    var scopeCache: i_2? = null

    override fun toString() = "CapturedTypeConstructor($projection)"
}
