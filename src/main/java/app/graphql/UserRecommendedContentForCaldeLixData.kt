/*
 * Query response data wrapping a single UserRecommendedContentForCaldeLix result; toString prints
 * it under the label Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Query


data class UserRecommendedContentForCaldeLixData(
      val userRecommendedContentForCaldeLix: UserRecommendedContentForCaldeLix
) : Query.Data {
  override fun toString(): String =
      "Data(userRecommendedContentForCaldeLix=$userRecommendedContentForCaldeLix)"
}
