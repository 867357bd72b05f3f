/*
 * Runs one argument-free courseDao query chosen by kind and converts the returned entities with
 * fileEntityMapper.mapList. Kinds 0 to 3 each pick their own query, and any other kind uses
 * getUserById.
 */
package app.cache2

class ListTransformSuspend(
    val kind: Int,
    val source: CourseRepositoryImpl
) {
    suspend operator fun invoke(): Any? {
        // The mapper is read once, before the switch, and all five branches share it.
        val mapper: FileEntityMapper = source.fileEntityMapper
        when (kind) {
            0 -> {
                val fileEntities = source.courseDao.removeUser()
                return mapper.mapList(fileEntities)
            }
            1 -> {
                val fileEntities = source.courseDao.clearUser()
                return mapper.mapList(fileEntities)
            }
            2 -> {
                val fileEntities = source.courseDao.loadPendingUser()
                return mapper.mapList(fileEntities)
            }
            3 -> {
                val fileEntities = source.courseDao.saveUser()
                return mapper.mapList(fileEntities)
            }
            else -> {
                val fileEntities = source.courseDao.getUserById()
                return mapper.mapList(fileEntities)
            }
        }
    }
}
