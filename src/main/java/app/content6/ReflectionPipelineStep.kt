package app.content6

import app.actions.MultiLambda
import app.chart2.ResultMapper
import garrafen.GarraFenPreferences
import optional.OptionalValue
import app.rx.completable.x_2
/**
 * Callback whose behaviour is picked by selector; each branch casts p1 to the type it expects, so
 * a mismatched selector fails with a ClassCastException.
 */
class ReflectionPipelineStep(
    val owner: ReflectionRepository,
    val selector: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                // Saves the fetched reflections and then records their timestamp in the expiry
                // cache.
                val reflections = p1 as ContentProgress
                val repository = owner
                val dataStoreUpdate = repository.reflectionDataStore.saveReflections(reflections.reflections)
                val playerFlowableUpdates = io.reactivex.rxjava3.core.Completable.defer {
                    repository.reflectionExpiryDateCache.add(reflections.timestamp)
                }
                return dataStoreUpdate.d(playerFlowableUpdates)
            }
            1 -> {
                // Resolves reflection references into full entities, grouped by type, then maps
                // the combined result back using the original list.
                val reflections = p1 as List<ReflectionItemDataModel>

                // Step 1 group reflections by their type
                val clips = reflections.filter { it.type == ContentType.Clip }
                val moments = reflections.filter { it.type == ContentType.Moment }
                val courses = reflections.filter { it.type == ContentType.Course }
                val repository = owner

                // Step 2 fetch the actual data for each of the entities

                // courses
                val fullCourses = repository.courseDataStore.observeCourses(courses.map { it.id })

                // clips
                val fullClips = repository.partialCourseDataStore.observePartialCourses(clips.map { it.id })

                // moments
                val fullMoments = repository.momentDataStore.observeMoments(moments.map { it.id })

                // Combines the three observed sources so a result is produced from the latest
                // value of each.
                val combined = io.reactivex.rxjava3.core.Flowable.combineLatest(
                    fullCourses,
                    fullClips,
                    fullMoments,
                    ReflectionFunctionAdapter(MultiLambda(23, repository), 1),
                )
                // The original reflections list is passed to the mapper so output can follow its
                // order and types.
                return combined.map(ReflectionFunctionAdapter(ResultMapper(reflections, 17), 2))
            }
            2 -> {
                // Like selector 0, but also resets daily wisdom preferences to their default and
                // then emits the same progress value once both updates finish.
                val reflections = p1 as ContentProgress
                val repository = owner

                val dataStoreUpdate = repository.reflectionDataStore.saveReflections(reflections.reflections)
                val timestamp = reflections.timestamp
                val playerFlowableUpdates = repository.reflectionExpiryDateCache.add(timestamp).andThen(
                    io.reactivex.rxjava3.core.Completable.defer {
                        repository.garraFenPreferencesCache.add(GarraFenPreferences.defaultValue())
                    },
                )
                return x_2({ reflections }, dataStoreUpdate.d(playerFlowableUpdates))
            }
            3 -> {
                val onErrorResumeFlowable = owner.reflectionDataStore.observeReflectionItems()
                    .s(emptyList<ReflectionItemDataModel>())
                return onErrorResumeFlowable
            }
            else -> {
                val response = p1 as OptionalValue
                return owner.garraFenPreferencesDataMapper.map(response)
            }
        }
    }
}
