/*
 * Boolean preference cache whose entry name is fixed by a private constant that callers cannot
 * override.
 */
package org.quasania.android.cache.invite

import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource
import app.cache7.CacheContract

class IsProcessingInviteTokenCacheImpl(
  rxPreferences: ContentUpdateSource
) : BooleanPrefCache(rxPreferences, KEY_IS_PROCESSING_INVITE_TOKEN),
  CacheContract {

  companion object {
    /**
     * Changing this string makes the cache read a new entry, not the flag already saved.
     */
    private const val KEY_IS_PROCESSING_INVITE_TOKEN = "is_processing_invite_token"
  }
}
