/*
 * Returns the repository work for a list. Type 1, which the list-first constructor sets, merges
 * one updateFile per file so all run at once. Other types pass the list as ids to getCoursesByIds.
 */
package app.downloads

import content.FileDataModel
import io.reactivex.Completable
import java.util.concurrent.Callable

class FileListCallable(
    @JvmField val manager: OfflineContentManager,
    @JvmField val files: List<*>,
    @JvmField val type: Int,
) : Callable<Any?> {

    constructor(files: List<*>, manager: OfflineContentManager) : this(manager, files, 1)

    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
        return when (type) {
            0 -> manager.repository.getCoursesByIds(files)
            1 -> {
                val updates = (files as Iterable<FileDataModel>).map { manager.repository.updateFile(it) }
                Completable.merge(updates)
            }
            else -> manager.repository.getCoursesByIds(files)
        }
    }
}
