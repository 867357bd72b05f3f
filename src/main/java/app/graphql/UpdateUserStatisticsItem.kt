/*
 * Echo of a statistics item: its id and its ContentType.
 */
package app.graphql

import app.api.input.ContentType

data class UpdateUserStatisticsItem(
  val id: String,
  val type: ContentType,
)
