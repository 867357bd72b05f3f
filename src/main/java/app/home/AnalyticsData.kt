/*
 * Holds an optional value, two untyped lists and a dark-mode flag.
 */
package app.home

import app.util.optional.Optional2

data class AnalyticsData(
    val priroRio: Optional2<*>,
    val notifications: List<*>,
    val userAgendaItems: List<*>,
    val isDarkMode: Boolean
)
