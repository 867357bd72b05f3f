/*
 * Caches a single boolean value backed by proto-based reactive preferences.
 */
package org.quasania.android.cache.migration

import C8.ProtoRxPreferences
import m8.RxPreferenceCache

class IsProtoCacheMigrationCompletedCacheImpl(rxPreferences: ProtoRxPreferences) :
    RxPreferenceCache<Boolean>(rxPreferences)
