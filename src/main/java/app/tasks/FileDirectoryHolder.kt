package app.tasks

import app.config.AppConfig

/**
 * Wraps the config whose directory receives the installation file in task 0.
 */
class FileDirectoryHolder(
    val fileDirectory: AppConfig,
)
