/*
 * Performs one step of a reactive bookmark pipeline as a function object, with kind choosing the
 * step through the repository's collaborators. The steps resolve bookmark kinds, remove bookmarks,
 * filter items, map lists, or observe courses and clips. Each step casts its input and returns an
 * Rx type or a mapped value.
 */
package app.bookmark3

import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

// kind selects which step of the bookmark pipeline this function performs
class BookmarkPipelineFunction(val repository: BookmarkRepository, val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any =
        when (kind) {
            // Resolves the bookmarks one after another, in list order, and an absent list gives an
            // empty list. Clips stay Clip, and every other bookmark becomes Pack once its course
            // emits.
            0 -> {
                val bookmarks = p1 as Optional2<*>
                bookmarks.getOrNull<List<BookmarkDataModel>>()?.let { items ->
                    Single.concat(items.map { bookmark ->
                        repository.resolveBookmarkType(bookmark.id, bookmark.type == DomainMapper.Clip).map { type ->
                            bookmark.copy(type = type)
                        }
                    }).toList()
                } ?: Single.just(emptyList<BookmarkDataModel>())
            }
            // An empty list completes at once without calling the service.
            1 -> {
                val unbookmarkedModels = p1 as List<BookmarkDataModel>
               if (unbookmarkedModels.isEmpty()){
                   Completable.complete()
               }else{
                   repository.bookmarkService.removeBookmarks(unbookmarkedModels)
               }
            }
            2 -> {

                val updatedBookmarks = p1 as List<BookmarkDataModel>
                repository.packDataStore.filterItems(updatedBookmarks)
            }
            3 -> {
                val packs = p1 as List<BookmarkDataModel>
                repository.packDataMapper.mapList(packs)
            }
            // The first list holds every non-clip bookmark and the second holds the clips.
            // combineLatest emits a pair only after both streams have emitted, then again on each
            // later change.
            4 -> {
                val (packBookmarks, clipBookmarks) =
                    (p1 as List<BookmarkDataModel>).partition { it.type != DomainMapper.Clip }

                Flowable.combineLatest(
                    repository.courseDataStore.observeCourses(packBookmarks.map { it.id }),
                    repository.partialCourseDataStore.observeClips(clipBookmarks.map { it.id })
                ) { pack, clip -> Pair(pack, clip) }
            }
            else -> {
                // Any kind other than 0 to 4 lands here and is mapped through dataMapper.
                val updatedBookmarks = p1 as List<BookmarkDataModel>
                repository.dataMapper.mapList(updatedBookmarks)
            }
        }
}
