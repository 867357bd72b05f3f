package storage

import config.AppConfig

/**
 * Holds an app config instance under the name fileDirectory.
 */
class FileDirectoryHolder(val fileDirectory: AppConfig)
