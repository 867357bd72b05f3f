package storage

/**
 * The app's cache directory (di5 CoreDefinitions(22) builds it from the context's cacheDir), under which
 * CachePath clears the purgeable folders.
 */
class Preferences(val path: String)
