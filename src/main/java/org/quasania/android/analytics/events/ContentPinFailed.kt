/*
 * Reports a failed content pin, passing its media parameters and content type up to
 * BasePinnedEvent.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.model.MediaParameters

data class ContentPinFailed(
    override val mediaParams: MediaParameters,
    val contentType: BasePinnedEvent.ContentType
) : BasePinnedEvent(mediaParams, contentType) {
    override fun eventName(): String = "Content Pin Failed"
}
