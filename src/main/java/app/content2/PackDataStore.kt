package app.content2

import app.entity.PackEntity
import app.mapper7.CourseMapper
import dao.PackDao
import io.reactivex.rxjava3.core.Flowable

/**
 * The packs stored in the local database, as [PackContentRepository] reads them.
 */
class PackDataStore(private val packDao: PackDao, private val packMapper: CourseMapper) {
    fun observeAll(): Flowable<List<PackEntity>> = packDao.observeAll()

    // Every pack with its courses (each with its finished state), as the pack view gives them.
    fun observeAllWithCourses(): Flowable<List<ContentItem>> =
        packDao.observePacksWithCourses().map { packs -> packs.map { packMapper.toModel(it) as ContentItem } }

    fun observeByIds(ids: List<String>): Flowable<List<PackEntity>> = packDao.observeByIds(ids)

    // The course ids of each of the packs, in pack order.
    fun observeItemsByIds(ids: List<String>): Flowable<List<String>> =
        packDao.observeByIds(ids).map { packs -> packs.flatMap { it.courses } }
}
