package app.content2

import app.entity.PackEntity
import app.util.optional.Optional2
import dao.PackDao
import io.reactivex.rxjava3.core.Flowable

/**
 * The packs stored in the local database, as [PackContentRepository] reads them.
 */
class PackDataStore(private val packDao: PackDao) {
    fun observeAll(): Flowable<List<PackEntity>> = packDao.observeAll()

    // Empty while no pack with that id is stored.
    fun observe(id: String): Flowable<Optional2<PackEntity>> =
        packDao.observeByIds(listOf(id)).map { packs -> packs.firstOrNull()?.let { Optional2.Success(it) } ?: Optional2.Empty }

    fun observeByIds(ids: List<String>): Flowable<List<PackEntity>> = packDao.observeByIds(ids)

    // The course ids of each of the packs, in pack order.
    fun observeItemsByIds(ids: List<String>): Flowable<List<String>> =
        packDao.observeByIds(ids).map { packs -> packs.flatMap { it.courses } }
}
