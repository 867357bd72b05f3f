package app.graphql

import app.fragment.RecommendedPinnedItem

/**
 * One pinned recommendation: its __typename and the fields of recommendedPinnedItemFragment.
 */
data class UserRecommendedPinnedItem(
  val __typename: String,
  val recommendedPinnedItemFragment: RecommendedPinnedItem,
)
