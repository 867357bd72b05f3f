package sources

import app.download4.DownloadFileManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Supplier
import java.io.File

/**
 * A Single built when subscribed, chosen by [kind]; kind 1 tells whether the file at the given
 * path exists (DownloadFileManager.isFileDownloaded).
 */
class DeferredSource(private val kind: Int, private val target: Any, private val argument: Any?) :
    Supplier<SingleSource<Boolean>> {
    override fun get(): SingleSource<Boolean> = when (kind) {
        1 -> {
            target as DownloadFileManager
            Single.just(File(argument as String).exists())
        }
        else -> throw IllegalArgumentException("No source of kind $kind")
    }
}
