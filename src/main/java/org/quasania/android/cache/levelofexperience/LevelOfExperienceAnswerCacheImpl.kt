/*
 * Holds an integer answer through IntPrefCache, under a name callers cannot change.
 */
package org.quasania.android.cache.levelofexperience

import app.cache.prefs.IntPrefCache
import preferences.RxPreferences as ContentUpdateSource
import app.cache7.CacheContract

class LevelOfExperienceAnswerCacheImpl(rxPreferences: ContentUpdateSource) :
  IntPrefCache(rxPreferences, KEY_LEVEL_OF_EXPERIENCE_ANSWER),
  CacheContract {

  companion object {
    /**
     * Differs from "level_of_experience" in LevelOfExperienceCacheImpl, so the two caches never
     * share an entry.
     */
    private const val KEY_LEVEL_OF_EXPERIENCE_ANSWER = "level_of_experience_answer"
  }
}
