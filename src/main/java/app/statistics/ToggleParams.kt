/*
 * Holds the statistics tab to toggle and its new state, which toString prints as Params.
 */
package app.statistics

import app.calendar.StatsTab

data class ToggleParams(val type: StatsTab, val active: Boolean) {

    override fun toString(): String = "Params(type=$type, active=$active)"
}
