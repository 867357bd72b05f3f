/*
 * Holds a retreat event's required name and hash; every other field defaults to null, so callers
 * pass only the values they have.
 */
package org.quasania.android.analytics.model

data class RetreatEventModel(
    val nameRetreat: String,
    val eventHashRetreat: String,
    val eventJoinCutOff: Boolean? = null,
    val tracksCompleted: Int? = null,
    val tracksRemaining: Int? = null,
    val joinSecondsLive: Long? = null,
    val joinSecondsStart: Long? = null,
    val endSeconds: Long? = null,
    val duration: Long? = null,
    val interruptSeconds: Long? = null,
    val source: String? = null,
    val deepLinkParams: Map<String, String>? = null,
)
