/*
 * BooleanPrefCache bound to the key "onboarding_home_screen_displayed" of the given RxPreferences,
 * which also implements CacheContract and has an empty companion object.
 */
package org.quasania.android.cache.log

import app.cache.prefs.BooleanPrefCache
import app.cache7.CacheContract
import preferences.RxPreferences as ContentUpdateSource

class AnalyticsOnboardingHomeScreenCacheImpl(
  rxPreferences: ContentUpdateSource,
) : BooleanPrefCache(
  rxPreferences = rxPreferences,
  key = "onboarding_home_screen_displayed"
),
  CacheContract {

  companion object
}
