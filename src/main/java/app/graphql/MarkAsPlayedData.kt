package app.graphql

import hh.Operation

/**
 * markAsPlayed items are untyped, and each element may be null.
 */
data class MarkAsPlayedData(
  val markAsPlayed: List<Any?>,
) : Operation.Data
