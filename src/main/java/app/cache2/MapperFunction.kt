/*
 * Holds many small one-argument conversions behind a single function type, with kind choosing the
 * conversion. Each branch casts p1 and throws ClassCastException on a mismatch, so callers must
 * pass a fitting argument. Several kinds repeat the same step: 1, 12 and 20 take the first list
 * element; 4, 9 and 21 test for Success; 5, 10 and 22 unwrap a value. The Success tests pair with
 * the unwrap kinds that follow them, and any kind outside 0 to 28 falls into the last branch.
 */
package app.cache2

import app.entity.PlaybackHistoryStatisticsData
import app.entity.SectionsDurationData
import app.entity.CourseTagWithDetailsEntity
import app.entity.TeacherMinutesData
import app.entity.WeeklyEntryData
import app.entity.UserProgressEntity
import app.bookmark3.Error
import app.playback.history3.ProgressRecord
import app.playlist2.PlaylistData
import app.playlist2.PlaylistType
import data.tag.CourseTagDataModel
import data.tag.TagDataModel
import app.quote.AuthorDataModel
import app.trends.SectionDurationDataModel
import app.quote.TrendsTeachersDataModel
import app.quote.WeeklyEntryDataModel
import app.storage.StoredItem
import app.log.Logger2
import app.util.optional.Empty
import app.util.optional.Success
import app.util.optional.Optional2
import app.work.PinnedItemsResult
import app.cache.koin.RemoteMediatorScope
import app.cache.koin.LoadType
import app.cache.koin.RefreshPolicy

class MapperFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as Map<*, *>
                return p1.isNotEmpty()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<*>
                val first = p1.firstOrNull()
                // A null first element gives Empty just as an empty list does, so a list of [null,
                // x] maps to Empty.
                return if (first != null) Success(first) else Empty.instance
            }
            2 -> {
                p1 as Int
                // Zero and negative counts both give false.
                return p1 > 0
            }
            3 -> {
                p1 as PlaybackHistoryStatisticsData
                // Each target count takes the source count on the same line; the field names
                // differ, so this pairing is kept only here.
                return ProgressRecord(
                    audioCount = p1.clipCount,
                    animationCount = p1.dailyCount,
                    schemeCount = p1.momentCount,
                    scriptCount = p1.lifeCount,
                    promptCount = p1.theoryCount,
                    summaryCount = p1.meditationCount,
                    thinkCount = p1.downloadedCount,
                    introCount = p1.conversationCount,
                )
            }
            4 -> {
                p1 as Optional2<*>
                return p1 is Success
            }
            5 -> {
                p1 as Optional2<*>
                // Casts the unwrapped value, so the Optional must hold a PlaylistData.
                return p1.valueOrThrow() as PlaylistData
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as Map<*, *>
                // Keeps only user playlists from the map's values; the keys are discarded and the
                // result is a List.
                return p1.values.filter {
                    (it as PlaylistData).type == PlaylistType.User
                }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<*>
                // A playlist passes if it is bookmarked or user-made; kind 8 applies the same test
                // to a map's values.
                return p1.filter {
                    val n = it as PlaylistData
                    n.isBookmarked || n.type == PlaylistType.User
                }
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as Map<*, *>
                return (p1.values).filter {
                    val n = it as PlaylistData
                    n.isBookmarked || n.type == PlaylistType.User
                }
            }
            9 -> {
                p1 as Optional2<*>
                return p1 is Success
            }
            10 -> {
                p1 as Optional2<*>
                return p1.valueOrThrow() as PlaylistData
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<*>
                // When two playlists share an id, the later one in the list replaces the earlier
                // one in the map.
                return p1.associateBy { item ->
                    item as PlaylistData
                    item.id
                }
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<*>
                val first = p1.firstOrNull()
                return if (first != null) Success(first) else Empty.instance
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<*>
                // Groups tag rows by course id into a mutable LinkedHashMap, so courses keep the
                // order in which their first row appeared.
                return p1.groupByTo(mutableMapOf()) { co -> (co as CourseTagWithDetailsEntity).courseTag.courseId }
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as Map<*, *>
                // Same test as kind 0: true only for a non-empty map.
                return p1.isNotEmpty()
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as Map<*, *>
                // Within each course, a tag that appears in several rows is kept once, from its
                // first row; rows with tag ids [a, b, a] keep the first a and then b.
                return p1.mapValues { entry: Map.Entry<*, *> ->
                    (entry.value as Iterable<*>).distinctBy { wd ->
                        (wd as CourseTagWithDetailsEntity).tag.id
                    }
                }
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<CourseTagDataModel>
                // Only type, tagId and value are carried over to TagDataModel.
                return p1.map { TagDataModel(it.type, it.tagId, it.value) }
            }
            17 -> {
                p1 as SectionsDurationData
                return SectionDurationDataModel(
                    practiceDurationSeconds = p1.practiceSeconds,
                    theoryDurationSeconds = p1.theorySeconds,
                    lifeDurationSeconds = p1.lifeSeconds,
                    conversationDurationSeconds = p1.conversationSeconds,
                )
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<TeacherMinutesData>
                // Builds one trends entry per row, pairing the teacher's id and name as the author
                // with the played seconds.
                return p1.map {
                    TrendsTeachersDataModel(
                        author = AuthorDataModel(it.teacherId, it.teacherName),
                        duration = it.playbackDurationSeconds,
                    )
                }
            }
            19 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<WeeklyEntryData>
                return p1.map {
                    WeeklyEntryDataModel(
                        timestamp = it.playedAt,
                        durationSeconds = it.totalDurationSeconds,
                    )
                }
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<*>
                val first = p1.firstOrNull()
                return if (first != null) Success(first) else Empty.instance
            }
            21 -> {
                p1 as Optional2<*>
                return p1 is Success
            }
            22 -> {
                p1 as Optional2<*>
                return p1.valueOrThrow() as StoredItem
            }
            23 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<UserProgressEntity>
                // Example: rows of 100 and 50 seconds sum to 150, giving minutes 2 and sec 30, so
                // min is 3; a 149-second total gives 2. An empty list gives 0 minutes and 0
                // tracks.
                val totalSeconds = p1.sumOf { it.durationSeconds }
                // Rounds the total to the nearest minute.
                val minutes = totalSeconds / 60
                val sec = totalSeconds % 60
                val min = if (sec >= 30) minutes + 1 else minutes
                return Success(
                    Error(
                        bookmarkedTracksMinutes = min,
                        totalTracks = p1.size,
                    ),
                )
            }
            24 -> {
                p1 as Optional2<*>
                // When getOrNull gives null, the result is an Error with zero minutes and zero
                // tracks, so this branch never returns null.
                return (p1.getOrNull() as Error?) ?: Error(bookmarkedTracksMinutes = 0, totalTracks = 0)
            }
            25 -> {
                p1 as Throwable
                // Logs the error and swallows it by returning Unit.
                Logger2.error(p1)
                return Unit
            }
            26 -> {
                val name = p1 as String
                Logger2.debug("Finished downloading course audio for $name")
                // Returns a success result for the named course after logging.
                return PinnedItemsResult.success()
            }
            27 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as () -> Unit
                // Runs the given callback for its side effect only.
                p1.invoke()
                return Unit
            }

            28 -> {
                val scope = p1 as RemoteMediatorScope
                scope.setPolicy(LoadType.APPEND, RefreshPolicy.REQUIRES_REFRESH)
                scope.setPolicy(LoadType.PREPEND, RefreshPolicy.REQUIRES_REFRESH)
                return Unit
            }

            else -> {
                val scope = p1 as RemoteMediatorScope
                // Reached for kind 29, any higher kind and any negative kind, so an unexpected
                // kind enables the scope instead of failing.
                scope.enabled = true
                return Unit
            }
        }
    }
}
