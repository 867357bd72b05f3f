package org.quasania.android.analytics.appindex

import app.category.ContentKind
import app.content2.PackContentRepository
import app.course3.CourseDataModel
import app.entity.PackEntity
import app.functions4.CourseDataStore
import io.reactivex.rxjava3.core.Flowable

/**
 * The stored packs AppIndexingService indexes, each with its courses (the players it links to),
 * split into the lesson packs and the others.
 */
class ContentRepository(
    private val packContentRepository: PackContentRepository,
    private val courseDataStore: CourseDataStore,
) {
    class IndexedPack(val pack: PackEntity, val players: List<CourseDataModel>)

    fun getLessonPacks(): Flowable<List<IndexedPack>> = packs { it.type == ContentKind.LESSON.id }

    fun getNonLessonPacks(): Flowable<List<IndexedPack>> = packs { it.type != ContentKind.LESSON.id }

    // A pack lists its course ids in order; its players keep that order, and ids of courses not
    // stored are left out.
    private fun packs(filter: (PackEntity) -> Boolean): Flowable<List<IndexedPack>> =
        packContentRepository.observePacks().concatMapSingle { packs ->
            courseDataStore.observeCourses().firstOrError().map { courses ->
                val byId = courses.associateBy { it.id }
                packs.filter(filter).map { pack -> IndexedPack(pack, pack.courses.mapNotNull { byId[it] }) }
            }
        }
}
