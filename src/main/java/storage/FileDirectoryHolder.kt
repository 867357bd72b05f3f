package storage

import app.config.AppConfig

/**
 * Holds an app config instance under the name fileDirectory.
 */
class FileDirectoryHolder(val fileDirectory: AppConfig)
