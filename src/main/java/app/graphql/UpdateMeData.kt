/*
 * Mutation response data wrapping the single updateMe result.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class UpdateMeData(
      val updateMe: UpdateMe
) : Mutation.Data {
  override fun toString(): String = "Data(updateMe=$updateMe)"
}
