package storage

import app.config.AppConfig
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Holds an app config instance under the name fileDirectory.
 */
class FileDirectoryHolder(val fileDirectory: AppConfig) {
    /**
     * Emits whether the installation attributes were sent before: the marker file exists; the first
     * call writes it.
     */
    fun single(): Single<Boolean> = Single.defer {
        val installationFile = File(fileDirectory.directory, "InstallationAttributes")
        try {
            // An existing file yields true and a newly written one false, so the result says whether
            // this is not the first run.
            if (installationFile.exists()) {
                Single.just(true)
            } else {
                // The file holds a random UUID written once, and later calls never overwrite it.
                FileOutputStream(installationFile).use {
                    it.write(UUID.randomUUID().toString().toByteArray())
                }
                Single.just(false)
            }
        } catch (e: Exception) {
            // Any I/O failure is reported the same as an existing file, so a failed write is never
            // treated as first run.
            Single.just(true)
        }
    }
}
