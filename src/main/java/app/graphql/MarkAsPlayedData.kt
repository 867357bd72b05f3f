/*
 * Mutation result holding the list returned by markAsPlayed.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class MarkAsPlayedData(
  val markAsPlayed: List<MarkAsPlayedArgs>,
) : Mutation.Data
