/*
 * Wraps the AppConfig passed in and exposes it unchanged as directory.
 */
package app.storage.file

import app.config.AppConfig

class FileDirectoryHolder(
    fileDirectory: AppConfig,
) {
    val directory: AppConfig = fileDirectory
}
