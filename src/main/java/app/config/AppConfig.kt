package app.config

/**
 * The app's files directory (the path of its filesDir), where files it keeps, such as markers of
 * settings, are stored.
 */
data class AppConfig(val directory: String)
