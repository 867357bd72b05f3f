package filemanager

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.net.URI

/**
 * The downloaded files of the offline content: each is fetched from its remote URI into the app's
 * downloads folder under its local file name, and deleted from there by that name.
 */
class FileManager(context: Context) {
    val directory = File(context.filesDir, "downloads")

    // The file is written under a temporary name first, so a broken download leaves no file behind.
    fun download(remoteUri: URI, fileName: String): Single<URI> = Single.fromCallable {
        directory.mkdirs()
        val target = File(directory, fileName)
        val partial = File(directory, "$fileName.part")
        remoteUri.toURL().openStream().use { input -> partial.outputStream().use { input.copyTo(it) } }
        if (!partial.renameTo(target)) throw IllegalStateException("Could not store $fileName")
        target.toURI()
    }

    fun delete(fileName: String?): Completable = Completable.fromAction {
        if (fileName != null) File(directory, fileName).delete()
    }
}
