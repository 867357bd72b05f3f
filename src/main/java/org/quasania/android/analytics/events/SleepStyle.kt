/*
 * Sleep styles whose value strings are sent as the sleep_style event property.
 */
package org.quasania.android.analytics.events

enum class SleepStyle(val value: String) {
    Meditation("meditation"),
    Talk("talk")
}
