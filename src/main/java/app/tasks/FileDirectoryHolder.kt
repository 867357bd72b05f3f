package app.tasks

import app.config.AppConfig
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Wraps the config whose directory receives the installation file in task 0.
 */
class FileDirectoryHolder(
    val fileDirectory: AppConfig,
) {
    /**
     * Creates the installation file once; emits whether it was created now.
     */
    fun single(): Single<Boolean> = Single.defer {
        // The file name is fixed, so every holder sharing a directory sees the same marker
        // file.
        val installationFile = File(fileDirectory.directory, "Installation")
        try {
            // An existing file is never rewritten, so the stored id stays the same across
            // calls.
            if (installationFile.exists()) {
                Single.just(false)
            } else {
                // A failure at any step, including write or close, is caught below and
                // reported as false; the partial file is deleted so that a later call writes
                // the id.
                val out = FileOutputStream(installationFile)
                val id = UUID.randomUUID().toString()
                val bytes = id.toByteArray(Charsets.UTF_8)
                out.use { it.write(bytes) }
                Single.just(true)
            }
        } catch (e: Exception) {
            installationFile.delete()
            Single.just(false)
        }
    }
}
