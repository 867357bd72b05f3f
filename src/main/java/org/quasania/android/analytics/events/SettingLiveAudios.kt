/*
 * Logs a live audios setting change. isEnabledProperty from IsEnabledPropertyEvent turns isEnabled
 * into a string, which is sent under the key "value".
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.IsEnabledPropertyEvent
import org.quasania.android.analytics.base.LogEvent

data class SettingLiveAudios(val isEnabled: Boolean) : LogEvent(), IsEnabledPropertyEvent {
    override fun eventName(): String = "Setting Live Audios"

    override fun buildProperties(): Map<String, String> = mapOf("value" to isEnabledProperty(isEnabled))

}
