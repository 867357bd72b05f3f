package app.tasks

import storage.AppConfig

/**
 * Wraps the config whose directory receives the installation file in task 0.
 */
class FileDirectoryHolder(
    val fileDirectory: AppConfig,
)
