/*
 * Runs one courseDao operation, selected by kind, for the string key, using the repository's dao
 * and mapper. Kind 0 returns Success with the first file entity after mapping, or Empty. Kinds 1
 * to 3 each make one dao call and return Unit.
 */
package app.cache2

import app.entity.FileEntity
import app.util.optional.Empty
import app.util.optional.Success

class FirstItemLoader(
    val kind: Int,
    val source: CourseRepositoryImpl,
    val key: String
) {
    suspend operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val list: List<FileEntity> = source.courseDao.findFileEntitiesById(key)
                // An empty list or a null mapper result both end in Empty, so this branch never
                // returns null.
                val entity: FileEntity? = list.firstOrNull()
                if (entity != null) {
                    val mapped = source.fileEntityMapper.map(entity)
                    if (mapped != null) {
                        return Success(mapped)
                    }
                }
                return Empty
            }
            1 -> {
                val ids: List<String> = listOf(key)
                source.courseDao.markUnplayed(ids)
                return Unit
            }
            2 -> {
                source.courseDao.loadUser(key)
                return Unit
            }
            3 -> {
                source.courseDao.updateById(key)
                return Unit
            }
            else -> {
                // Any other kind, negatives included, fetches the detail list and then saves it.
                val fileEntities: List<FileEntity> = source.courseDao.fetchCourseDetail(key)
                source.courseDao.saveAll(fileEntities)
                return Unit
            }
        }
    }
}
