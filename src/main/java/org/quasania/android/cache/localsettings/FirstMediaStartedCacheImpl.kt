package org.quasania.android.cache.localsettings

import k50.ContentUpdateSource
import u90.CacheContract
import app.cache.prefs.BooleanPrefCache

/**
 * The name string goes unchanged to BooleanPrefCache; keep it stable across releases.
 */
class FirstMediaStartedCacheImpl(
    rxPreferences: ContentUpdateSource,
) : BooleanPrefCache(rxPreferences, "is_first_media_played"), CacheContract {
    companion object
}
