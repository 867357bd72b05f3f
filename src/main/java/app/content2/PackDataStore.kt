package app.content2

import app.entity.PackEntity
import app.mapper7.CourseMapper
import dao.PackDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import app.content.info.UserContentInfoDataModel

/**
 * The packs stored in the local database, as [PackContentRepository] reads them.
 */
class PackDataStore(
    private val packDao: PackDao,
    private val packMapper: CourseMapper,
    private val itemRepository: ItemRepository,
) {
    fun observeAll(): Flowable<List<PackEntity>> = packDao.observeAll()

    // Every pack with its courses (each with its finished state), as the pack view gives them.
    fun observeAllWithCourses(): Flowable<List<ContentItem>> =
        packDao.observePacksWithCourses().map { packs -> packs.map { packMapper.toModel(it) as ContentItem } }

    fun observeByIds(ids: List<String>): Flowable<List<PackEntity>> = packDao.observeByIds(ids)

    // The course ids of each of the packs, in pack order.
    fun observeItemsByIds(ids: List<String>): Flowable<List<String>> =
        packDao.observeByIds(ids).map { packs -> packs.flatMap { it.courses } }

    // Bookmarks the pack [id] or removes its bookmark.
    fun updateFavorite(id: String, isFavorite: Boolean): Completable = itemRepository.setFavorite(id, isFavorite)

    // Deletes all stored content (the item repository's getTitle is PackDao.deleteAll).
    fun clear(): Completable = itemRepository.getTitle()

    // Stores one sync's content with the user's state of it, through the pack store's writes.
    fun updateContent(content: ContentDataModel, contentInfo: List<*>): Completable =
        @Suppress("UNCHECKED_CAST")
        itemRepository.addItems(content, contentInfo as List<UserContentInfoDataModel>)
}
