/*
 * Bundles the teachers with the enabled sections and the set of viable sections.
 */
package app.reflection2

data class TeachersResult(
    val teachers: List<Teacher>,
    val enabledSections: List<*>,
    val viableSections: Set<*>
) {
    override fun toString(): String =
        "Result(teachers=$teachers, enabledSections=$enabledSections, viableSections=$viableSections)"
}
