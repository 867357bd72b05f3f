package app.config

/**
 * The app's files directory, as the start gives it (di5 CoreDefinitions(20): `AppConfig(filesDir.path)`);
 * the file caches and the download directory are rooted in it.
 */
class AppConfig(val path: String)
