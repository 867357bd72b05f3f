/*
 * Wraps BooleanPrefCache unchanged; with no name string given, the stored entry is whatever the
 * base class chooses.
 */
package org.quasania.android.cache.guestpass

import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

class IsGuestPassWelcomeDisplayedCacheImpl(rxPreferences: ContentUpdateSource) : BooleanPrefCache(rxPreferences)
