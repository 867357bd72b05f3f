/*
 * Runs one cache operation against the course repository's DAOs, chosen by the integer type: 0
 * saves courses and their summaries, 1 updates file rows, 2 reads files by id, 3 inserts files,
 * and any other value removes file rows. The DAO work runs synchronously inside call(), so a
 * returned Completable or Single only carries the outcome of work already done.
 */
package app.cache2

import app.course3.CourseDataModel
import app.course3.FileDataModel
import app.entity.CourseEntity
import app.entity.CourseMoreInfoEntity
import app.entity.FileEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable

class CacheWriteCallable(
    val repository: CourseOfflineRepository,
    val items: List<Any?>,
    val type: Int
) : Callable<Any?> {

    /**
     * Takes the same three values in a different order and passes them to the primary constructor.
     */
    constructor(items: List<Any?>, repository: CourseOfflineRepository, type: Int) : this(repository, items, type)

    override fun call(): Any? = when (type) {
        0 -> {
            val list: ArrayList<CourseEntity> = ArrayList()
            val iterator: Iterator<Any?> = items.iterator()
            while (iterator.hasNext()) {
                // Each item must be a CourseDataModel or a ClassCastException is thrown, and a
                // course the mapper turns into null is left out of the save.
                val next = iterator.next() as CourseDataModel
                (repository.entityMapper.map(next) as CourseEntity?)?.let { list.add(it) }
            }
            val courseDao = repository.courseDao
            courseDao.saveCourses2(list)
            // Filters the original items rather than the saved list, so a course the mapper
            // dropped still gets its summary row if its summary is not blank.
            val withSummary = items
                .map { it as CourseDataModel }
                .filter { !it.summary.isNullOrBlank() }
            val moreInfo = withSummary.map { CourseMoreInfoEntity(it.id, it.summary ?: "") }
            courseDao.saveCourseMoreInfo(moreInfo)
            // Observes every input id, including ids whose course was not saved above.
            courseDao.observeCourseEntities(items.map { (it as CourseDataModel).id })
        }
        1 -> {
            repository.fileDao.updateInChunks(items, false)
            Completable.complete()
        }
        2 -> Single.just(repository.fileEntityMapper.mapToModels(repository.fileDao.getFilesByIds(items)))
        3 -> {
            val files = items.map { repository.fileEntityMapper.map(it as FileDataModel) as FileEntity }
            repository.fileDao.insertFiles(files)
            Completable.complete()
        }
        else -> {
            repository.fileDao.removeFileEntities(items)
            Completable.complete()
        }
    }
}
