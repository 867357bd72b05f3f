/*
 * Serializable lock flag and message, defaulting to false and empty when absent.
 */
package org.quasania.android.cache.db.realtime.model

import kotlinx.serialization.Serializable

@Serializable
data class MaintenanceWindowEntityModel(
  val lock: Boolean = false,
  val message: String = "",
)
