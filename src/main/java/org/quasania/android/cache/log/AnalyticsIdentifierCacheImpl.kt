/*
 * StringPrefCache bound to the key "uuid" of the given RxPreferences, which also implements
 * CacheContract.
 */
package org.quasania.android.cache.log

import app.cache.prefs.StringPrefCache
import app.cache7.CacheContract
import preferences.RxPreferences as ContentUpdateSource

class AnalyticsIdentifierCacheImpl(
  rxPreferences: ContentUpdateSource,
) : StringPrefCache(
  rxPreferences = rxPreferences,
  key = "uuid"
),
  CacheContract {

  companion object
}
