package app.graphql

import apollo.ResponseBody

/**
 * Top-level data holding the recommended content for the intro course.
 */
data class UserRecommendedContentForCaldeLixData(
      val userRecommendedContentForCaldeLix: UserRecommendedContentForCaldeLix
) : ResponseBody {
  override fun toString(): String =
      "Data(userRecommendedContentForCaldeLix=$userRecommendedContentForCaldeLix)"
}
