package storage

/**
 * The folder that downloaded tracks are written to: "Downloads" under the app's files directory
 * (di5 CoreDefinitions(23) builds it from AppConfig's path).
 */
class DownloadDirectoryPath(val path: String)
