/*
 * Interlude contexts for analytics, each carrying the lowercase string it reports.
 */
package org.quasania.android.analytics.model

enum class InterludeAnalyticsContext(val value: String) {
    General("general"),
    Reflections("reflections")
}
