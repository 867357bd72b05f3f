package org.quasania.android.domain.timer

/**
 * Each constant carries its own distinct id string, so renaming a constant leaves its id
 * unchanged.
 */
enum class IntervalTime(val id: String) {
    None("none"),
    EveryMinute("oneMinute"),
    EveryTwoMinutes("twoMinutes"),
    EveryFiveMinutes("fiveMinutes"),
    EveryTenMinutes("tenMinutes"),
    EveryFifteenMinutes("fifteenMinutes"),
    Halfway("halfway"),
    ;

    companion object {
        /** The option stored under [id]; an unknown or missing id reads as [None]. */
        fun findByIdOrNone(id: String?): IntervalTime = entries.firstOrNull { it.id == id } ?: None
    }
}
