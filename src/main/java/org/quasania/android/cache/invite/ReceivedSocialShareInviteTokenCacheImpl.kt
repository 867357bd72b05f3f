package org.quasania.android.cache.invite

import app.cache.prefs.StringPrefCache
import storage.ContentUpdateSource
import contracts.CacheContract

class ReceivedSocialShareInviteTokenCacheImpl(
  rxPreferences: ContentUpdateSource
) : StringPrefCache(rxPreferences, KEY_RECEIVED_SOCIAL_SHARE_INVITE_TOKEN),
  CacheContract {

  companion object {
    private const val KEY_RECEIVED_SOCIAL_SHARE_INVITE_TOKEN = "received_social_share_invite"
  }
}
