/*
 * String preference cache on StringPrefCache; only the preferences object is passed, with no key.
 */
package org.quasania.android.cache.pack

import app.cache.prefs.StringPrefCache
import preferences.RxPreferences as ContentUpdateSource

class PendingIc3SessionFinishCacheImpl(rxPreferences: ContentUpdateSource) :
    StringPrefCache(rxPreferences)
