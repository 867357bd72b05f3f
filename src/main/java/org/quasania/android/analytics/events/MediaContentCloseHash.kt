/*
 * Analytics event whose name embeds the hash, so each hash gives a distinct event name.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent

data class MediaContentCloseHash(
    val hash: String
) : LogEvent() {

    override fun eventType() = listOf(EventType.BRAZE)

    override fun eventName() = "Media Content Close $hash"
}
