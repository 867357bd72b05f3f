package app.statistics

import app.entity.PlaybackHistoryEntity
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The user's statistics: the sessions played, their time in all, and on how many days something was played. */
data class StatisticsModel(val sessions: Int, val totalSeconds: Int, val mindfulDays: Int) {
    companion object {
        /** Sums the history's entries (each one content's sessions of one day); the days are those of [timeZone]. */
        fun of(history: List<PlaybackHistoryEntity>, timeZone: TimeZone) = StatisticsModel(
            sessions = history.sumOf { it.totalSessions },
            totalSeconds = history.sumOf { it.totalDurationSeconds },
            mindfulDays = history.map { it.playedAt.toLocalDateTime(timeZone).date }.distinct().size,
        )
    }
}
