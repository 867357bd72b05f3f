package app.checkout

/**
 * Which charts of the profile's trends tab the user shows (totals, this week, teachers, sections):
 * the user properties the profile and trends analytics events report.
 */
data class SectionVisibility(
    val totalsVisible: Boolean,
    val thisWeekVisible: Boolean,
    val teachersVisible: Boolean,
    val sectionsVisible: Boolean,
) {
    fun chartsVisibleCount(): Int = listOf(totalsVisible, thisWeekVisible, teachersVisible, sectionsVisible).count { it }

    fun allChartsHidden(): Boolean = chartsVisibleCount() == 0

    fun toUserAttributes(): Map<String, Any> = mapOf(
        "totals_visible" to totalsVisible,
        "this_week_visible" to thisWeekVisible,
        "teachers_visible" to teachersVisible,
        "sections_visible" to sectionsVisible,
    )
}
