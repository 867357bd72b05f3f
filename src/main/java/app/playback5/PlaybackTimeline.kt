package app.playback5

import app.backgroundaudio3.AudioType
import app.course.details.SegmentType
import audiotype.isSleepTalk
import kotlin.math.abs
import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * Maps the user's seek anchor onto a position in the playback queue as authored.
 */
class PlaybackTimeline {

    /**
     * Falls back to the track itself when the playlist is empty, then keeps only non-excluded
     * entries whose audioId matches this track's.
     */
    private fun TrackPlaybackState.playableTracks() =
        (this.playlist.ifEmpty { listOf(this) })
            .filter { !it.audioType.isSleepTalk() }
            .filter { it.audioId == this.audioId }

    private fun TrackPlaybackState.isDurationCounted() =
        composedType == SegmentType.Clip ||
                (composedType == SegmentType.Track && audioType != AudioType.Countdown)

    /**
     * Sums durations up to the first entry identical by reference to track; if track is absent,
     * this is the whole list.
     */
    private fun List<TrackPlaybackState>.elapsedBefore(track: TrackPlaybackState): Long =
        takeWhile { it !== track }.sumOf { it.duration }

    fun resolveSeek(track: TrackPlaybackState, anchor: SeekAnchor): SeekResult {
        val tracks = track.playableTracks()
        val total = tracks.sumOf { it.duration }
        // Any anchor beyond the summed queue duration is rejected before type-specific resolution.
        if (anchor.anchorMs() > total) return SeekResult.NoSeek

        val result = when (anchor) {
            is TrackOffsetAnchor -> {
                // self-timer maps 1:1; others resolve to where the computed time lands
                if (track.selfTimerDetails.isSelfTimer) {
                    // Returns directly, so the end-of-queue check at the bottom is skipped for
                    // self-timer offsets.
                    return SeekResult.SeekPosition(anchor.offsetMs)
                } else {
                    // Only counted tracks are matched; the position is the elapsed time before it
                    // plus how far timeMs lies past its start, e.g. 60000 elapsed + (15000 -
                    // 10000) = 65000.
                    tracks.firstOrNull { it.isDurationCounted() && it.inRange(anchor.timeMs) }
                        ?.let { containing ->
                            SeekResult.SeekPosition(
                                tracks.elapsedBefore(containing) + anchor.timeMs - containing.startOf(),
                            )
                        }
                        ?.takeIf { anchor.offsetMs < total }
                        // an offset at or past the end of the queue does not seek
                        ?: SeekResult.NoSeek
                }
            }

            is EldaViaAnchor -> {
                // A queue without an EldaVia entry never seeks for this anchor.
                val bell = tracks.firstOrNull { it.composedType == SegmentType.EldaVia }
                    ?: return SeekResult.NoSeek
                SeekResult.SeekPosition(tracks.elapsedBefore(bell) + anchor.offsetMs)
            }

            is SilenceAnchor -> {

                // Contiguous InjectedSilence runs. A run matches when the end time of the last
                // counted track before it equals the anchor's timeMs. Prefer exact match, then nearest.
                fun silenceEndFrom(runStart: Int): Long =
                    tracks.take(runStart).lastOrNull { it.isDurationCounted() }?.endOf() ?: 0L

                // Each pair holds the first and last index of a run, both inclusive, e.g. indices
                // 2..4 give (2, 4).
                val runs = buildList {
                    var i = 0
                    while (i < tracks.size) {
                        if (tracks[i].composedType == SegmentType.InjectedSilence) {
                            var j = i
                            while (j < tracks.size && tracks[j].composedType == SegmentType.InjectedSilence) j++
                            add(i to j - 1)
                            i = j
                        } else i++
                    }
                }

                // Ties on distance go to the earliest run, since minByOrNull keeps the first
                // minimum.
                val hit = runs.firstOrNull { (s, _) -> silenceEndFrom(s) == anchor.timeMs }
                    ?: runs.minByOrNull { (s, _) -> abs(silenceEndFrom(s) - anchor.timeMs) }

                if (hit != null) {
                    // Despite the names, this is the run's own total duration, capped below by
                    // maxMs.
                    val before = tracks.subList(hit.first, hit.second + 1).sumOf { it.duration }
                    // This is the total duration of everything ahead of the run, which is the
                    // run's starting position.
                    val after = tracks.take(hit.first).sumOf { it.duration }
                    SeekResult.SeekPosition(after + minOf(anchor.maxMs, before))
                } else {
                    // No silence run to match: resolve as a track-offset anchor.
                    resolveSeek(track, TrackOffsetAnchor(anchor.timeMs, anchor.offsetMs))
                }
            }

            is StartAnchor -> SeekResult.SeekPosition(anchor.positionMs)
        }

        // positions at or past the end of the queue do not seek
        return if (result is SeekResult.SeekPosition && result.positionMs >= total) SeekResult.NoSeek else result
    }

    /**
     * Without partial-course detail, a track spans 0 until its full duration.
     */
    private fun TrackPlaybackState.startOf() = partialCourseDetail?.startTimeMs ?: 0L

    private fun TrackPlaybackState.endOf() = partialCourseDetail?.endTimeMs ?: duration

    private fun TrackPlaybackState.inRange(timeMs: Long) =
        timeMs in startOf() until endOf()
}
