package profile.trends

import app.profile.ProfileSource

/**
 * Event for opening the customize sheet, carrying where it was opened from.
 */
data class Customize(
  val openSource: ProfileSource,
) : CacheOwner()
