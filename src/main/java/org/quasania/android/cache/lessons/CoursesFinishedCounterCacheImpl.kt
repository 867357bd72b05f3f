/*
 * Stores an integer counter through IntPrefCache under a name fixed by a private constant.
 */
package org.quasania.android.cache.lessons

import app.cache.prefs.IntPrefCache
import preferences.RxPreferences as ContentUpdateSource
import app.cache7.CacheContract

class CoursesFinishedCounterCacheImpl(rxPreferences: ContentUpdateSource) :
  IntPrefCache(rxPreferences, KEY_LESSONS_FINISHED_COUNTER),
  CacheContract {

  companion object {
    /**
     * Counts are saved under this string; renaming it would make the cache read a different entry.
     */
    private const val KEY_LESSONS_FINISHED_COUNTER = "lessons_finished_count"
  }
}
