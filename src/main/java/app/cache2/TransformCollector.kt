/*
 * Adapts a flow of loosely typed values into a typed downstream by applying one fixed
 * transformation, chosen once by caseIndex, to every emitted value. Each case casts the incoming
 * value to the shape it expects. It then counts, maps entities to data models, indexes or groups
 * lists into maps, filters playlists, or wraps a first element as Success or Empty, and emits the
 * result cast to T. Several cases forward a map only when it is non-empty, so empty maps are
 * dropped. Any caseIndex outside 0 to 28 falls through to the weekly entry mapping.
 */
package app.cache2

import app.content2.ContentItem
import app.entity.CourseTagWithDetailsEntity
import app.entity.CaldeLixRelatedPackEntity
import app.entity.PlaybackHistoryStatisticsData
import app.entity.SectionsDurationData
import app.entity.TeacherMinutesData
import app.entity.UserExperimentVariantEntity
import app.entity.WeeklyEntryData
import app.experiment3.UserExperimentVariantDataModel
import app.playlist2.PlaylistData
import app.playlist2.PlaylistType
import app.quote.AuthorDataModel
import app.quote.Option
import app.quote.TrendsTeachersDataModel
import app.quote.WeeklyEntryDataModel
import app.statistics.PlaybackHistoryStatisticsDataModel
import app.util.optional.Empty
import app.util.optional.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that applies the transformation selected by [caseIndex] to each value
 * before forwarding the result to [downstream].
 */
class TransformCollector<T>(val downstream: FlowCollector<T>, val caseIndex: Int) :
    FlowCollector<Any?> {
    // The operator argument is accepted but not stored.
    constructor(
        downstream: FlowCollector<T>,
        flowListOperator: FlowListOperator,
        index: Int
    ) : this(downstream, index)

    /**
     * Generic casts are unchecked, so a value of the wrong shape may only fail once its elements
     * are read, and the cast to T is never checked here. The caller must therefore pair caseIndex
     * with matching upstream and downstream types.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // Emits only the count; a list of three items becomes 3.
            0 -> downstream.emit((value as List<CacheableCaldeLix>).size as T)
            1 -> downstream.emit((value as List<UserExperimentVariantEntity>).map { userExperimentVariantEntity ->
                UserExperimentVariantDataModel(
                    experimentName = userExperimentVariantEntity.experimentName,
                    variantName = userExperimentVariantEntity.experimentVariantName
                )
            } as T)

            2 -> downstream.emit((value as List<CaldeLixRelatedPackEntity>).map { relatedPackEntity -> relatedPackEntity.packId } as T)
            // Cases 3, 6, 7, 8, 10, 12, 14 and 26 share this shape: an empty map produces no
            // emission at all, so downstream sees nothing until a non-empty map arrives.
            3 -> if ((value as Map<String, List<CourseTagWithDetailsEntity>>).isNotEmpty()) {
                this.downstream.emit(value as T)
            }

            4 -> downstream.emit(
                (value as List<ContentItemDataModel>).let {
                    // Delegates to FlowListOperator with a Transform built from 12, passing the
                    // cast list straight into that call.
                    FlowListOperator.applyTo(Transform(12), it)
                } as T
            )

            // associateBy keeps the last item for a repeated id, so [a(id=1), b(id=1)] yields
            // {1=b}.
            5 -> downstream.emit((value as List<ContentItem>).associateBy {
                it.id
            } as T)

            6 -> if ((value as Map<String, List<CourseTagWithDetailsEntity>>).isNotEmpty()) {
                this.downstream.emit(value as T)
            }

            7 -> if ((value as Map<String, List<CacheableCaldeLix>>).isNotEmpty()) {
                this.downstream.emit(value as T)
            }

            8 -> if ((value as Map<Long, List<CacheableLesson>>).isNotEmpty()) {
                this.downstream.emit(value as T)
            }

            // Produces a list of lists, one per map entry, in the map's iteration order; an empty
            // map gives an empty list rather than no emission.
            9 -> downstream.emit((value as Map<Long, List<CacheableLesson>>).map { entry ->
                entry.value
            } as T)

            10 -> if ((value as Map<Long, List<CacheableLesson>>).isNotEmpty()) {
                this.downstream.emit(value as T)
            }

            11 -> downstream.emit((value as Map<Long, List<CacheableLesson>>).map { entry ->
                entry.value
            }.let {
                // Takes the first lesson list that passes IntroFilter; if none pass, the null
                // result becomes Empty below.
                FlowListOperator.filterWith(IntroFilter.instance, it).firstOrNull()
            }.let {
                it?.let {
                    Success(it)
                } ?: run {
                    Empty
                }
            } as T)

            12 -> if ((value as Map<String, List<CacheableCaldeLix>>).isNotEmpty()) {
                this.downstream.emit(value as T)
            }

            // Counts keys, not the items inside their lists.
            13 -> downstream.emit((value as Map<String, List<CacheableCaldeLix>>).size as T)
            14 -> if ((value as Map<String, List<CourseTagWithDetailsEntity>>).isNotEmpty()) {
                this.downstream.emit(value as T)
            }

            // Flattens the courses of every item and counts the unavailable ones; items with
            // courses [available, unavailable] and [unavailable] give 2.
            15 -> downstream.emit((value as Map<String, ContentItem>).map { entry ->
                entry.value
            }.flatMap { contentItem ->
                contentItem.courses
            }.count { course ->
                !course.isAvailable
            } as T)

            // An empty list still emits Empty, unlike the map cases that emit nothing.
            16 -> downstream.emit(((value as List<CacheableLesson>).let {
                it.firstOrNull()
            }?.let {
                Success(it)
            } ?: run {
                Empty
            }) as T)

            17 -> downstream.emit((value as PlaybackHistoryStatisticsData).run {
                PlaybackHistoryStatisticsDataModel(
                    clipCount = clipCount,
                    dailyCount = dailyCount,
                    momentCount = momentCount,
                    lifeCount = lifeCount,
                    theoryCount = theoryCount,
                    meditationCount = meditationCount,
                    downloadedCount = downloadedCount,
                    conversationCount = conversationCount
                )
            } as T)

            // Any Number is accepted and truncated by toInt before the check, so 2L gives true
            // while 0.5 becomes 0 and gives false.
            18 -> downstream.emit(((value as Number).toInt() > 0) as T)
            19 -> downstream.emit((value as List<PlaylistData>).associateBy {
                it.id
            } as T)

            // Keeps only playlists of type User, whereas case 21 also keeps bookmarked ones.
            20 -> downstream.emit((value as Map<String, PlaylistData>).map { entry ->
                entry.value
            }.filter { playlist ->
                playlist.type == PlaylistType.User
            } as T)

            21 -> downstream.emit((value as Map<String, PlaylistData>).map { entry ->
                entry.value
            }.filter { playlist ->
                playlist.isBookmarked || playlist.type == PlaylistType.User
            } as T)

            // Same rule as case 21, applied to a list, so input order and duplicates are kept.
            22 -> downstream.emit((value as List<PlaylistData>).filter { playlist ->
                playlist.isBookmarked || playlist.type == PlaylistType.User
            } as T)

            23 -> downstream.emit(((value as List<PlaylistData>).let {
                it.firstOrNull()
            }?.let {
                Success(it)
            } ?: run {
                Empty
            }) as T)

            // Groups by the course tag name; within each group the entries keep their input order.
            24 -> downstream.emit((value as List<CourseTagWithDetailsEntity>).groupBy { courseTagWithDetailsEntity ->
                courseTagWithDetailsEntity.courseTag.name
            } as T)

            // Within each group, drops entries whose tag id already appeared, keeping the first
            // occurrence.
            25 -> downstream.emit((value as Map<String, List<CourseTagWithDetailsEntity>>).mapValues { entry ->
                entry.value.distinctBy { it.tag.id }
            } as T)

            26 -> if ((value as Map<String, List<CourseTagWithDetailsEntity>>).isNotEmpty()) {
                this.downstream.emit(value as T)
            }

            // Copies the four duration fields into Option one by one.
            27 -> downstream.emit((value as SectionsDurationData).run {
                Option(
                    practiceSeconds = practiceSeconds,
                    theorySeconds = theorySeconds,
                    lifeSeconds = lifeSeconds,
                    conversationSeconds = conversationSeconds
                )
            } as T)

            // Nests the teacher id and name into an AuthorDataModel beside the playback seconds.
            28 -> downstream.emit((value as List<TeacherMinutesData>).map { teacherMinutesData ->
                TrendsTeachersDataModel(
                    teacher = AuthorDataModel(
                        id = teacherMinutesData.teacherId,
                        name = teacherMinutesData.teacherName
                    ),
                    playbackDurationSeconds = teacherMinutesData.playbackDurationSeconds
                )
            } as T)

            else -> downstream.emit((value as List<WeeklyEntryData>).map { weeklyEntryData ->
                WeeklyEntryDataModel(
                    playedAt = weeklyEntryData.playedAt,
                    totalDurationSeconds = weeklyEntryData.totalDurationSeconds
                )
            } as T)
        }
    }
}
