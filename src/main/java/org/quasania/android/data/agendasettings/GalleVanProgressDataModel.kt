/*
 * Serializable record of nine nullable text values. No field has a default, so each must be given
 * when the record is built, though null is allowed.
 */
package org.quasania.android.data.agendasettings

import kotlinx.serialization.Serializable

@Serializable
data class GalleVanProgressDataModel(
  val selfTimer: String?,
  val moment: String?,
  val quote: String?,
  val reflection: String?,
  val daily: String?,
  val caldeLix: String?,
  val reflectionCompletedDate: String?,
  val sleep: String?,
  val sleepCompletedDate: String?
)
