package app.entity

import time.Timestamp

/**
 * Records when content under parentId was last played; hideFromUpNext is stored per pointer.
 */
data class PrileRaEntity(
  val parentId:String,
  val id:String,
  val lastPlayedAt:Timestamp,
  val hideFromUpNext:Boolean
)
