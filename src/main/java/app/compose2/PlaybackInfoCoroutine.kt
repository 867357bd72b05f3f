/*
 * Suspending function object with two behaviours, fixed by which constructor is used. In the set
 * form (mode 0), when flag is true, it sets the visibility state to true and removes the key from
 * the set; it then returns Unit and ignores its input. In the mapper form (mode 1), it turns a
 * PlaybackHistoryModel into a HistoryItem. It maps the content to an item state and labels the
 * play day as Today, Yesterday or a formatted date. When progress display is enabled and a
 * progress value exists, it rewrites that state with progress and status fields.
 */
package app.compose2

import catalog.ContentVariant
import clock.SystemClock
import clock.Timestamp
import app.mapping6.ContentParams
import contentmodel.DurationLabels
import conversions.DateConversions
import datetime.CalendarDateTime
import datetime.LocalDates
import datetime.TimeZones
import datetime.UtcOffsets
import history.HistoryItem
import history.HistoryItemMapper
import itemstate.ItemState
import itemstate.PlaybackInfo
import java.time.Instant
import java.time.LocalDate
import javatime.InstantConversions
import org.quasania.presentation.analytics.HistoryAnalyticsSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import playback.history.PlaybackHistoryModel
import progress.AudioStatus
import progress.PlaybackStatus
import androidx.compose.runtime.MutableState
import zones.SystemTimeZone

class PlaybackInfoCoroutine private constructor(
    private val mode: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val flag: Boolean,
    private val value: Any?,
) : suspend (Any?) -> Any {

    /**
     * Mapper form: mode 1, with the mapper in arg1, the track state in arg2 and value left null.
     */
    constructor(mapper: HistoryItemMapper, state: TrackPlaybackState, flag: Boolean) :
        this(1, mapper, state, flag, null)

    /**
     * Set form: mode 0, with the key in arg1, the visibility state in arg2 and the set in value.
     */
    constructor(flag: Boolean, set: LinkedHashSet<String>, key: String, visible: MutableState<Boolean>) :
        this(0, key, visible, flag, set)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?): Any {
        return if (mode == 0) {
            if (flag) {
                (arg2 as MutableState<Boolean>).value = true
                (value as MutableSet<String>).remove(arg1 as String)
            }
            Unit
        } else {
            // In mode 1 the input must be a PlaybackHistoryModel, or this cast throws.
            val history = input as PlaybackHistoryModel
            val mapper = arg1 as HistoryItemMapper
            val state = arg2 as TrackPlaybackState
            val content = mapper.contentMapper.map(
                ContentParams(history.content, state, HistoryAnalyticsSource, null, flag, 8)
            )
            // The play time is read as a calendar date in the current system zone. Midnight of
            // that date is then rebuilt.
            val playedDate = DateConversions.toLocalDateTime(SystemTimeZone.current(), history.playedAt).date
            val javaDate: LocalDate = playedDate.value
            val startOfDay = CalendarDateTime(javaDate.year, playedDate.monthNumber, javaDate.dayOfMonth)
            // midnight at UTC-18 still falls on the same calendar day when read back in UTC
            val offset = UtcOffsets.of(-18, null, null)
            // Midnight at offset -18:00 is 18:00 UTC on the same date. Reading the resulting
            // timestamp in UTC therefore returns the local play date unchanged.
            val instant: Instant = startOfDay.value.toInstant(offset.zoneOffset)
            val epochSeconds = InstantConversions.fromJavaInstant(instant).epochSeconds
            val dateFormatter = mapper.dateFormatter
            val today = DateConversions.toLocalDateTime(SystemTimeZone.current(), SystemClock.now()).date
            val playedTimestamp = Timestamp.fromEpochSeconds(epochSeconds, 0L)
            val playedDay = DateConversions.toLocalDateTime(TimeZones.UTC, playedTimestamp).date
            // daysUntil is 0 for a play on today's local date and 1 for the day before. Any other
            // count, including older or later dates, uses the formatter.
            val dateLabel = if (LocalDates.daysUntil(playedDay, today) == 0) {
                "Today"
            } else if (LocalDates.daysUntil(playedDay, today) == 1) {
                "Yesterday"
            } else {
                dateFormatter.dateFormat.format(playedDay)
            }
            var itemState = mapper.itemStateMapper.map(content)
            val progressInfo = itemState.progressInfo
            val playbackInfo = itemState.playbackInfo
            // Progress fields are rewritten only when progress display is enabled and the history
            // has a progress value. Otherwise the mapped item state is used unchanged.
            if (progressInfo.isEnabled) {
                val progress = history.progress
                if (progress != null) {
                    val progressValue: Long = progress
                    val progressLabel = DurationLabels.label(mapper.durationFormatter, progressValue)
                    val status = playbackInfo.status
                    val audioStatus = playbackInfo.audioStatus
                    // The item counts as playing if either status is Playing. Playing statuses are
                    // kept, and every other status becomes Played.
                    val isPlaying = status == PlaybackStatus.Playing || audioStatus == AudioStatus.Playing
                    val newStatus = when (status) {
                        PlaybackStatus.Playing -> PlaybackStatus.Playing
                        else -> PlaybackStatus.Played
                    }
                    val newAudioStatus = when (audioStatus) {
                        AudioStatus.Playing -> AudioStatus.Playing
                        else -> AudioStatus.Played
                    }
                    val isFinished = !isPlaying
                    val progressModel = mapper.progressMapper.map(Pair(progressInfo, progress))
                    val currentPlayback = itemState.playbackInfo
                    // A playing item keeps its current playback label. A finished item shows the
                    // formatted progress label instead. The finished flag is the inverse of
                    // playing.
                    itemState = ItemState.copy(
                        itemState, null, null, null, null, isFinished, null, null, progressValue, 0L,
                        progressLabel, progressModel, null,
                        PlaybackInfo.copy(
                            currentPlayback,
                            isFinished,
                            if (isPlaying) currentPlayback.label else progressLabel,
                            newStatus,
                            newAudioStatus,
                            64478,
                        ),
                        null, false, -524289, 65781755,
                    )
                }
            }
            // The history item keeps the id, rewritten state, play time and day label, and records
            // whether the content is a ContentVariant.
            val isVariantContent = history.content is ContentVariant
            HistoryItem(history.id, itemState, history.playedAt, dateLabel, isVariantContent)
        }
    }
}
