/*
 * Progress payload decoded with kotlinx.serialization. Every field is a nullable String, so any
 * value may be null and is left unparsed.
 */
package org.quasania.android.remote

import kotlinx.serialization.Serializable

@Serializable
data class GalleVanProgressRemoteModel(
    val selfTimer: String?,
    val moment: String?,
    val quote: String?,
    val reflection: String?,
    val daily: String?,
    val caldeLix: String?,
    val reflectionCompletedDate: String?,
    val sleep: String?,
    val sleepCompletedDate: String?,
)
