/*
 * Exposes one string preference for the post-login onboarding carousel step through RxPreferences,
 * also typed as a SettingsCache.
 */
package org.quasania.android.cache.onboarding

import app.cache.prefs.StringPrefCache as RxPreferenceValueCache
import preferences.RxPreferences
import app.cache7.CacheContract as SettingsCache

class PostLoginOnboardingCarouselStepCacheImpl(
  rxPreferences: RxPreferences
) : RxPreferenceValueCache(rxPreferences, Key), SettingsCache {
  companion object {
    /**
     * Used as the stored preference key, so renaming it leaves earlier saved values unread.
     */
    const val Key = "post_login_onboarding_carousel_step"
  }
}
