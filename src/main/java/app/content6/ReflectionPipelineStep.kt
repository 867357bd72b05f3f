/*
 * Implements the repository's reflection steps as one function object whose selector picks the
 * step. Selector 0 saves fetched reflections and then their expiry date. Selector 1 turns
 * reflection items into the stored course content they point to. Selector 2 saves the reflections,
 * writes default preferences and then emits its input. Selector 3 reads the cached list, and any
 * other selector maps optional preferences to an entity. Each step reaches stores and caches
 * through owner's fields and returns an Rx type that the caller must cast.
 */
package app.content6

import app.course3.CourseDataModel
import app.content6.GarraFenPreferencesDataModel as GarraFenPreferences
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Flowable
class ReflectionPipelineStep(
    val owner: ReflectionRepository,
    val selector: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val reflections = p1 as ReflectionDataModel
                val repository = owner
                val dataStoreUpdate = repository.reflectionDataStore.saveReflections(reflections.items)
                // The defer delays calling add until andThen subscribes to it, which happens only
                // after saveReflections completes, so the expiry date is never written when saving
                // fails.
                val playerFlowableUpdates = io.reactivex.rxjava3.core.Completable.defer {
                    repository.reflectionExpiryDateCache.add(reflections.expiryDate)
                }
                return dataStoreUpdate.andThen(playerFlowableUpdates)
            }
            1 -> {
                // The cast is unchecked, so a list holding other element types fails only later,
                // when it.type is read.
                val reflections = p1 as List<ReflectionItemDataModel>

                // Step 1 group reflections by their type
                val clips = reflections.filter { it.type == ContentType.Clip }
                val moments = reflections.filter { it.type == ContentType.Moment }
                val courses = reflections.filter { it.type == ContentType.Course }
                val repository = owner

                // Step 2 fetch the actual data for each of the entities

                // courses
                val fullCourses = if (courses.isEmpty()) Flowable.just(emptyList())
                    else repository.courseDataStore.observeCoursesByIds(courses.map { it.id })

                // clips
                val fullClips = observeEach(clips) { repository.partialCourseDataStore.observePartialCourse(it) }

                // moments
                @Suppress("UNCHECKED_CAST")
                val fullMoments = observeEach(moments) { repository.momentDataStore.observeMoment(it) as Flowable<Optional2<CourseDataModel>> }

                // combineLatest emits only after all three sources have emitted at least once,
                // which is why empty groups are replaced by Flowable.just(emptyList()). For
                // example, take [Clip a, Course b]: courses emits [b], clips emits [a] and moments
                // emits [], so found is [b, a]. The final map reorders this to [a, b]. If the same
                // id appears in more than one group, firstOrNull keeps the match in courses, then
                // clips, then moments order.
                val combined = io.reactivex.rxjava3.core.Flowable.combineLatest(
                    fullCourses,
                    fullClips,
                    fullMoments,
                ) { found1, found2, found3 -> found1 + found2 + found3 }
                // The original reflections list is passed to the mapper so output can follow its
                // order and types; a reflection whose content isn't stored is left out.
                return combined.map { found -> reflections.mapNotNull { reflection -> found.firstOrNull { it.id == reflection.id } } }
            }
            2 -> {
                val reflections = p1 as ReflectionDataModel
                val repository = owner

                // The writes run one after another: items, then expiry date, then default
                // preferences. toSingleDefault emits the same reflections object only after all
                // three complete.
                val dataStoreUpdate = repository.reflectionDataStore.saveReflections(reflections.items)
                val timestamp = reflections.expiryDate
                val playerFlowableUpdates = repository.reflectionExpiryDateCache.add(timestamp).andThen(
                    io.reactivex.rxjava3.core.Completable.defer {
                        // The defer builds a fresh default GarraFenPreferences and calls add only
                        // when the expiry write has completed.
                        repository.garraFenPreferencesCache.add(GarraFenPreferences())
                    },
                )
                return dataStoreUpdate.andThen(playerFlowableUpdates).toSingleDefault(reflections)
            }
            3 -> {
                // On an error, onErrorReturnItem emits one empty list and then completes, so
                // callers stop receiving cache updates after a failure.
                val onErrorResumeFlowable = owner.reflectionDataStore.getCachedReflections()
                    .onErrorReturnItem(emptyList())
                return onErrorResumeFlowable
            }
            else -> {
                // This branch handles selector 4, which observeGarraFenPreferences uses, and every
                // other selector not matched above.
                @Suppress("UNCHECKED_CAST")
                val response = p1 as Optional2<Any>
                return owner.garraFenPreferencesDataMapper.mapToEntity(response)
            }
        }
    }

    // The stored content of each reflection, looked up one by one; an id with nothing stored is
    // left out.
    private fun observeEach(
        reflections: List<ReflectionItemDataModel>,
        lookup: (String) -> Flowable<Optional2<CourseDataModel>>,
    ): Flowable<List<CourseDataModel>> =
        if (reflections.isEmpty()) Flowable.just(emptyList())
        else Flowable.combineLatest(reflections.map { lookup(it.id) }) { values ->
            values.mapNotNull { (it as? Optional2.Success<*>)?.value as CourseDataModel? }
        }
}
