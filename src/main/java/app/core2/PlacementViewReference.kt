package app.core2

import java.lang.ref.WeakReference

/**
 * A lightweight reference bundling a weakly-held view with its associated placement ID.
 */
class PlacementViewReference(
  val placementId: String,
  val view: WeakReference<Any>,
  var wasViewed: Boolean,
)
