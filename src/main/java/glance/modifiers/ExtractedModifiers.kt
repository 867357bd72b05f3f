/*
 * Holds the two groups that the opcode-10 fold step fills, each starting at k6.m.a.
 */
package glance.modifiers

data class ExtractedModifiers(
    val sizeModifiers: k6.o_2 = k6.m.a,
    val nonSizeModifiers: k6.o_2 = k6.m.a,
) {
    override fun toString(): String =
        "ExtractedSizeModifiers(sizeModifiers=" + sizeModifiers + ", nonSizeModifiers=" + nonSizeModifiers + ")"
}
