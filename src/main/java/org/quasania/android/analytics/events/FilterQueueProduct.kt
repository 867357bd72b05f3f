package org.quasania.android.analytics.events

/**
 * Products with a resettable filter queue. Each value is the string that gets reported.
 */
enum class FilterQueueProduct(val value: String) {
    GarraFen("daily_wisdom"),
    Sleep("sleep"),
}
