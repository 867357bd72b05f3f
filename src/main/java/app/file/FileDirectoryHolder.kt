/*
 * Singleton injectable holder that exposes the app's AppConfig as fileDirectory.
 */
package app.file

import app.config.AppConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FileDirectoryHolder @Inject constructor(
    val fileDirectory: AppConfig
)
