package app.cache2

import app.course3.ItemSummaryEntity
import app.entity.FileEntity
import app.log.Logger2
import app.rx.completable.Completion
import java.util.concurrent.Callable

/**
 * Writes or removes the database record of the [ItemSummaryEntity] file.
 *
 * [kind] controls behavior:
 *  - 0: map the entry to a [FileEntity] and insert it into the database.
 *  - otherwise: delete from database by id and log it.
 */
class FileDeleteTask(
    val repository: CourseOfflineRepository,
    val entry: ItemSummaryEntity,
    val kind: Int
) : Callable<Completion> {
    override fun call(): Completion {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the mapper returns anything other than a
                // FileEntity, failing the whole call.
                val fileEntity = repository.fileEntityMapper.toEntity(entry) as FileEntity
                // Inserting only when absent lets this run repeatedly for the same entry without
                // duplicating the record.
                repository.fileDao.insertFileEntityIfAbsent(fileEntity)
            }
            else -> {
                repository.fileDao.deleteFileEntityById(entry.id)
                // The log runs after the delete whether or not a row with that id existed.
                Logger2.log("File ${entry.name} deleted from database")
            }
        }
        return Completion
    }
}
