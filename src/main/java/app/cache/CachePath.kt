package app.cache

import storage.Preferences

/**
 * Holds the preferences store used for the cache path.
 */
class CachePath(val cachePath: Preferences)
