/*
 * Wraps one storage operation on a single course file in a Callable, so callers can defer it until
 * subscription. The constructor's kind picks the operation: cleanup (0), a lookup by id passed to
 * a manager function (1 and 3), a loader pass mapped item by item (2), or saving the file (any
 * other value). The result is untyped, so callers cast it.
 */
package app.downloads

import app.content9.FunctionWrapper
import content.CourseFile
import java.util.concurrent.Callable

class CourseCallable(val store: OfflineContentManager, val file: CourseFile, val kind: Int) : Callable<Any> {
    override fun call(): Any {
        return when (kind) {
            0 -> store.cleanUpFile(file)
            1 -> {
                val loaded = store.fileRepository.getById(file.id)
                loaded.flatMapCompletable(FunctionAdapter(ManagerFunction(store, 16), 22))
            }

            2 -> {
                val courseFiles = store.courseFiles
                val files =
                    when (courseFiles.kind) {
                        0 -> courseFiles.loader.load(file)
                        else -> courseFiles.loader.load(file)
                    }
                // Both size arguments of u get the RxJava default buffer size.
                val bufferSize = io.reactivex.rxjava3.core.Flowable.bufferSize()
                val mapped = files.u(FunctionAdapter(ManagerFunction(store, 0), 28), bufferSize, bufferSize)
                pw.g_2(3, tw.f_2(2, mapped))
            }

            3 -> {
                val id = file.id
                val stored = store.fileRepository.findById(id).s(pe0.c_2.b)
                stored.flatMapCompletable(FunctionWrapper(ManagerFunction(store, 1), 24))
            }

            else -> store.fileRepository.save(file)
        }
    }
}
