/*
 * Carries only the open-source value, imported under the alias ProfileSource.
 */
package profile.trends

import org.quasania.android.analytics.events.ProfileTrendsCustomizeOpened.OpenSource as ProfileSource

data class Customize(
  val openSource: ProfileSource,
) : CacheOwner()
