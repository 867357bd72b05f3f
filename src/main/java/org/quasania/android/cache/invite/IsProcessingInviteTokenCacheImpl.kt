package org.quasania.android.cache.invite

import app.cache.prefs.BooleanPrefCache
import storage.ContentUpdateSource
import contracts.CacheContract

class IsProcessingInviteTokenCacheImpl(
  rxPreferences: ContentUpdateSource
) : BooleanPrefCache(rxPreferences, KEY_IS_PROCESSING_INVITE_TOKEN),
  CacheContract {

  companion object {
    private const val KEY_IS_PROCESSING_INVITE_TOKEN = "is_processing_invite_token"
  }
}
