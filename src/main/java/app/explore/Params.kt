/*
 * Input to ExploreViewItemMapper: raw feed widgets plus an optional selected bar id.
 */
package app.explore

import app.home.items.FeedItem
import app.util.optional.Optional

data class Params(
  val widgets: List<FeedItem>,
  val selectedBarId: Optional<String>,
)
