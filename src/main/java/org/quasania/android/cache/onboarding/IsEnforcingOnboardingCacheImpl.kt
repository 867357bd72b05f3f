/*
 * Exposes one boolean preference, read and written through RxPreferences by the cache base, and
 * also typed as a SettingsCache.
 */
package org.quasania.android.cache.onboarding

import app.cache.prefs.BooleanPrefCache as RxPreferenceCache
import preferences.RxPreferences
import app.cache7.CacheContract as SettingsCache

class IsEnforcingOnboardingCacheImpl(
  rxPreferences: RxPreferences
) : RxPreferenceCache(rxPreferences, Key), SettingsCache {

  companion object {
    /**
     * Used as the stored preference key, so renaming it leaves earlier saved values unread.
     */
    const val Key = "is_enforcing_onboarding"
  }
}
