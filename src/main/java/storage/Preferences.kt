package storage

/** The root of the app's cache folders: the context's cache directory (di5 CoreDefinitions(22)). */
class Preferences(val path: String)
