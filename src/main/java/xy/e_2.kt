/*
 * Keeps two flags packed into E, plus an inherited flag F, on a k0_2 subclass. It carries them
 * into every copy j3 makes by re-applying E through x3. f1 builds a copy from new parameter,
 * return and receiver types through the builder that n3 returns. v3 runs the parent setup and then
 * sets n from j00.p_2.b.
 */
package xy

import c00.y0_2
import c00.z_2
import my.l
import my.o0_2
import my.p_2
import my.v_2
import ny.h_2
import py.k0_2
import py.s_2
import py.t_2

class e_2(
    containingDeclaration: l,
    original: k0_2?,
    annotations: h_2,
    name: lz.f_2,
    kind: my.c_2,
    source: o0_2?,
    inheritedFlag: Boolean,
) : k0_2(containingDeclaration, original, annotations, name, kind, source), a {

    companion object {
        @JvmField
        val G = rz.a()

        @JvmField
        val H = rz.a()

        @JvmStatic
        fun w3(
            containingDeclaration: l,
            annotations: yy.c_2,
            name: lz.f_2,
            source: ry.g_2?,
            inheritedFlag: Boolean,
        ): e_2 {
            // Always passes a null original and kind DECLARATION.
            return e_2(containingDeclaration, null, annotations, name, my.c_2.DECLARATION, source, inheritedFlag)
        }
    }

    // Holds the two flags of x3: 1 = (false, false), 2 = (true, false), 3 = (false, true), 4 = (true, true)
    @JvmField
    var E = 0

    /**
     * Fixed at construction and handed unchanged to every copy j3 makes.
     */
    @JvmField
    val F: Boolean = inheritedFlag

    override fun f1(
        enhancedReceiverType: z_2?,
        enhancedValueParameterTypes: ArrayList<*>,
        enhancedReturnType: z_2,
        userData: Pair<my.a, Any?>?,
    ): a {
        val enhancedValueParameters = ps0.a.m(enhancedValueParameterTypes, M1(), this)
        val receiverParameter = enhancedReceiverType?.let { fr.b_2.A(this, it, ny.g_2.a) }
        val copyBuilder = n3(y0_2.b)
        // These fields are set on the builder before k3 builds from it, so the copy gets the new
        // parameters, return type and receiver; a null receiver type leaves i null.
        copyBuilder.g = enhancedValueParameters
        copyBuilder.k = enhancedReturnType
        copyBuilder.i = receiverParameter
        copyBuilder.p = true
        copyBuilder.o = true
        val enhanced = copyBuilder.x.k3(copyBuilder) as e_2
        // User data is applied to the built copy, not to this; a null pair applies nothing.
        userData?.let {
            enhanced.o3(it.first, it.second)
        }
        return enhanced
    }

    override fun j3(
        newName: lz.f_2?,
        kind: my.c_2,
        newOwner: l,
        original: v_2?,
        source: o0_2?,
        annotations: h_2,
    ): s_2 {
        val copy = e_2(
            containingDeclaration = newOwner,
            original = original as k0_2?,
            annotations = annotations,
            name = newName ?: name,
            kind = kind,
            source = source,
            inheritedFlag = F,
        )
        // Reads the primary flag back out of E. If E is still 0 because x3 was never called, it
        // reaches else and throws NullPointerException.
        val primaryFlag = when (E) {
            1 -> false
            2 -> true
            3 -> false
            4 -> true
            else -> throw NullPointerException()
        }
        // Without this call the copy's E stays 0, and a later j3 on the copy would throw.
        copy.x3(primaryFlag, vd.d_2.b(E))
        return copy
    }

    override fun s1(): Boolean {
        return vd.d_2.b(E)
    }

    override fun v3(
        extensionReceiverParameter: t_2?,
        dispatchReceiverParameter: t_2?,
        contextReceiverParameters: List<*>,
        typeParameters: List<*>,
        unsubstitutedValueParameters: List<*>,
        returnType: z_2?,
        modality: my.z_2?,
        visibility: p_2,
        userDataMap: Map<*, *>?,
    ): k0_2 {
        // n is assigned only after the parent call returns.
        super.v3(
            extensionReceiverParameter,
            dispatchReceiverParameter,
            contextReceiverParameters,
            typeParameters,
            unsubstitutedValueParameters,
            returnType,
            modality,
            visibility,
            userDataMap,
        )
        // The first check whose name, pattern and name set all match decides the result
        n = (j00.p_2.b.firstNotNullOfOrNull { check ->
            if (check.b?.e(name.b()) != false
                && (check.a == null || name == check.a)
                && (check.c == null || name in check.c)
            ) {
                // Within a matching check, the first non-null result from its e list wins, then d,
                // then j00.f_2.c. A null b, a or c counts as a match, and if no check matches the
                // result is j00.f_2.b.
                check.e.firstNotNullOfOrNull { it.a(this) }
                    ?.let { j00.f_2(it) }
                    ?: check.d(this)?.let { j00.f_2(it) }
                    ?: j00.f_2.c
            } else {
                null
            }
        } ?: j00.f_2.b).a_2
        return this
    }

    /**
     * Example: x3(true, false) stores 2, which j3 later reads back as primary flag true.
     */
    fun x3(primaryFlag: Boolean, secondaryFlag: Boolean) {
        E = if (primaryFlag) {
            if (secondaryFlag) 4 else 2
        } else {
            if (secondaryFlag) 3 else 1
        }
    }

}
