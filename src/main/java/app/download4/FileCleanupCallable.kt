/*
 * Runs one of two jobs on the download directory, chosen by callbackCase. Case 0 removes the whole
 * directory tree and returns a Completable, turning any caught failure into an error signal. Any
 * other value returns a Single of the directory's daily files.
 */
package app.download4

import java.io.File
import java.io.IOException
import java.util.concurrent.Callable

public class FileCleanupCallable(
    @JvmField val downloadFileManager: DownloadFileManager,
    @JvmField val callbackCase: Int,
) : Callable<Any?> {
    @Override
    override fun call(): Any? {
        when (callbackCase) {
            0 -> {
                val file = File(downloadFileManager.downloadDirectoryPath.path)
                var result: io.reactivex.rxjava3.core.Completable
                try {
                    // A missing directory counts as success. Otherwise rm -rf runs on the absolute
                    // path, and waitFor blocks until the process exits.
                    if (file.exists()) {
                        val command = arrayOf("rm", "-rf", file.absolutePath)
                        val process = Runtime.getRuntime().exec(command)
                        try {
                            val exitCode = process.waitFor()
                            // A nonzero status becomes an IOException, so it shares the error path
                            // with exec failures.
                            if (exitCode != 0) {
                                throw IOException("rm exited with status $exitCode")
                            }
                        } finally {
                            // destroy sits in finally so the process is released even when waitFor
                            // is interrupted or the status check throws.
                            process.destroy()
                        }
                    }
                    result = io.reactivex.rxjava3.core.Completable.complete()
                } catch (e: IOException) {
                    // All three catches build the same message. A null exception message makes the
                    // text end in "null".
                    result = io.reactivex.rxjava3.core.Completable.error(Exception("Error Deleting File - " + e.message))
                } catch (e: SecurityException) {
                    result = io.reactivex.rxjava3.core.Completable.error(Exception("Error Deleting File - " + e.message))
                } catch (e: Exception) {
                    result = io.reactivex.rxjava3.core.Completable.error(Exception("Error Deleting File - " + e.message))
                }
                return result
            }
            else -> {
                val directory = File(downloadFileManager.downloadDirectoryPath.path)
                val result: io.reactivex.rxjava3.core.Single<List<File>>
                if (!directory.exists()) {
                    result = io.reactivex.rxjava3.core.Single.just(emptyList<File>())
                } else {
                    // listFiles gives null when the path cannot be listed, and that is handled
                    // like a missing directory.
                    val files = directory.listFiles()
                    if (files == null) {
                        result = io.reactivex.rxjava3.core.Single.just(emptyList<File>())
                    } else {
                        val dailies = ArrayList<File>()
                        for (child in files) {
                            // Only direct children are checked, case-sensitively: "x_daily_2"
                            // matches, "x_DAILY_2" does not.
                            if (child.name.contains("_daily_", false)) {
                                dailies.add(child)
                            }
                        }
                        result = io.reactivex.rxjava3.core.Single.just(dailies)
                    }
                }
                return result
            }
        }
    }
}
