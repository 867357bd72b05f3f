package app.graphql

import apollo.ResponseBody

/**
 * Top-level data of the updateAvatar response.
 */
data class UpdateAvatarData(
      val updateAvatar: UpdateAvatar
) : ResponseBody {
  override fun toString(): String = "Data(updateAvatar=$updateAvatar)"
}
