/*
 * Builds a retreat share analytics event by copying the base retreat properties into a new mutable
 * map, then adding the token, the source type and an optional share token.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.base.RetreatEvent
import org.quasania.android.analytics.model.RetreatEventModel

data class RetreatEventShare(
    val retreatEventModel: RetreatEventModel,
    val token: String?,
    val source: EventSource,
    val shareToken: String?
) : LogEvent(), RetreatEvent {

    override fun eventName(): String = "Event Share"

    override fun buildProperties(): Map<String, Any> {
        return baseRetreatProperties(retreatEventModel).toMutableMap().apply {
            // A null token is logged as "noToken", so this key is always present.
            put("token", token ?: "noToken")
            put("source", source.type)
            // Unlike token, a null shareToken leaves the key out entirely.
            shareToken?.let {
                put("shareToken", it)
            }
        }
    }
}
