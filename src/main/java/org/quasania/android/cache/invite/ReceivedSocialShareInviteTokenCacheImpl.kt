/*
 * Holds one string in the preferences through StringPrefCache, under a name fixed by a private
 * constant.
 */
package org.quasania.android.cache.invite

import app.cache.prefs.StringPrefCache
import preferences.RxPreferences as ContentUpdateSource
import app.cache7.CacheContract

class ReceivedSocialShareInviteTokenCacheImpl(
  rxPreferences: ContentUpdateSource
) : StringPrefCache(rxPreferences, KEY_RECEIVED_SOCIAL_SHARE_INVITE_TOKEN),
  CacheContract {

  companion object {
    /**
     * The stored name differs from the constant's name; changing it would read an entry other than
     * tokens already saved.
     */
    private const val KEY_RECEIVED_SOCIAL_SHARE_INVITE_TOKEN = "received_social_share_invite"
  }
}
