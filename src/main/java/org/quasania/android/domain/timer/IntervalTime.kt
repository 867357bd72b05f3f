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

    companion object
}
