package app.entity

import kotlinx.datetime.Instant as Timestamp

/**
 * Records when content under parentId was last played; hideFromUpNext is stored per pointer.
 */
data class PrileRaEntity(
  val parentId:String,
  val id:String,
  val lastPlayedAt:Timestamp,
  val hideFromUpNext:Boolean
)
