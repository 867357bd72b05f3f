package app.playback.history3

import app.cache2.PlaybackHistoryDataStore
import app.dates.startOfDay
import app.dates.toDateTime
import app.mapping.RepositoryMapper
import app.mapping5.DataMapper
import app.serialization.AddRecentlyPlayedModel
import app.statistics.PlaybackHistoryEntity
import app.timezone.currentTimeZone
import course2.CourseType

class PlaybackHistoryRepository(
    val playbackHistoryDataStore: PlaybackHistoryDataStore,
    val playbackHistoryDataMapper: RepositoryMapper,
    val playbackHistoryStatisticsMapper: DataMapper<ProgressRecord, PlaybackHistoryEntity>,
    val databasePageSize: LocalDatabase,
) {

    fun addPlaybackHistory(addRecentlyPlayedModel: AddRecentlyPlayedModel): io.reactivex.rxjava3.core.Completable {
        // SleepTalk content is never recorded: this return skips both the lookup and the save.
        if (addRecentlyPlayedModel.courseType == CourseType.SleepTalk) {
            return io.reactivex.rxjava3.core.Completable.complete()
        }

        val timeZone = currentTimeZone()
        // The lookup key is the content id plus the start of the local day in the current time
        // zone, built from finishedAt.
        val date = startOfDay(
            toDateTime(timeZone, addRecentlyPlayedModel.finishedAt).date,
            timeZone,
        )
        val contentId = addRecentlyPlayedModel.contentId

        val existingRecord = playbackHistoryDataStore.getByContentIdAndDate(contentId, date)
        // Chains the save of the record onto the lookup (flatMapCompletable).
        return pw.a(6, existingRecord) { record ->
            playbackHistoryDataStore.saveHistory(record, addRecentlyPlayedModel)
        }
    }
}
