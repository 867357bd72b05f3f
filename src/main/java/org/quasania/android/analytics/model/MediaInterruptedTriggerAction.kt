/*
 * Actions that trigger a media interruption event, each with its reported string.
 */
package org.quasania.android.analytics.model

enum class MediaInterruptedTriggerAction(val value: String) {
    APP_OPEN("app_open"),
    APP_CLOSE("app_close")
}
