/*
 * Mutation response data holding the single updated avatar result.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class UpdateAvatarData(
      val updateAvatar: UpdateAvatar
) : Mutation.Data {
  override fun toString(): String = "Data(updateAvatar=$updateAvatar)"
}
