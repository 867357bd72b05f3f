package org.quasania.android.cache.login

import app.cache.prefs.ModelPrefCache
import app.cache7.CacheContract
import datetime.Date
import preferences.RxPreferences as ContentUpdateSource

/**
 * Stores a Date model under "login_date"; the key must stay stable so saved dates are still found.
 */
class LoginDateCacheImpl(
  rxPreferences: ContentUpdateSource,
) : ModelPrefCache<Date>(
  rxPreferences = rxPreferences,
  key = "login_date"
),
  CacheContract {

  companion object
}
