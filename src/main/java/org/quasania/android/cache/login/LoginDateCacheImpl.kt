/*
 * DatePrefCache bound to the key "login_date" of the given RxPreferences, which also implements
 * CacheContract.
 */
package org.quasania.android.cache.login

import app.cache.prefs.DatePrefCache
import app.cache7.CacheContract
import preferences.RxPreferences as ContentUpdateSource

class LoginDateCacheImpl(
  rxPreferences: ContentUpdateSource,
) : DatePrefCache(
  rxPreferences = rxPreferences,
  key = "login_date"
),
  CacheContract {

  companion object
}
