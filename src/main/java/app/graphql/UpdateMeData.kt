package app.graphql

import apollo.ResponseBody

/**
 * Top-level data of the updateMe response, holding the single updated result.
 */
data class UpdateMeData(
      val updateMe: UpdateMe
) : ResponseBody {
  override fun toString(): String = "Data(updateMe=$updateMe)"
}
