package tasks

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Supplier
import java.io.File

/**
 * Deferred file work chosen by [kind]; kind 23 deletes the given file (a downloaded track).
 */
class TaskSupplier(private val kind: Int, private val target: Any) : Supplier<CompletableSource> {
    override fun get(): CompletableSource = when (kind) {
        23 -> {
            (target as File).delete()
            Completable.complete()
        }
        else -> throw IllegalArgumentException("No task of kind $kind")
    }
}
