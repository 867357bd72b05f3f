package org.quasania.android.cache.onboarding

import preferencecache.RxPreferenceValueCache
import preferences.RxPreferences
import settingscache.SettingsCache

class PostLoginOnboardingCarouselStepCacheImpl(
  rxPreferences: RxPreferences
) : RxPreferenceValueCache(rxPreferences, Key), SettingsCache {
  companion object {
    /**
     * Preference key for the carousel step; changing it leaves any value saved under the old key
     * behind.
     */
    const val Key = "post_login_onboarding_carousel_step"
  }
}
