/*
 * Holds a last-played instant and an up-next hiding flag for an id under a parent id.
 */
package app.entity

import kotlinx.datetime.Instant

data class PrileRaEntity(
  val parentId:String,
  val id:String,
  val lastPlayedAt:Instant,
  val hideFromUpNext:Boolean
)
