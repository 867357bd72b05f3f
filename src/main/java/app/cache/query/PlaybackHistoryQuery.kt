/*
 * Reads playback_history rows whose playedAt falls in the half-open window from startDate up to
 * endDate, oldest first, and maps each row to WeeklyEntryData. Instants are converted to and from
 * stored longs through the owner's converter. Both actionKind branches run identical SQL and
 * mapping, so the kind does not change the result. The prepared statement is closed in finally,
 * even when binding or reading throws.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.entity.WeeklyEntryData
import kotlin.time.Instant

class PlaybackHistoryQuery(
    @JvmField val owner: DatabaseHolder,
    @JvmField val startDate: Instant,
    @JvmField val endDate: Instant,
    @JvmField val actionKind: Int
) : kotlin.jvm.functions.Function1<SQLiteConnection, List<WeeklyEntryData>> {
    override fun invoke(_connection: SQLiteConnection): List<WeeklyEntryData> {
        when (actionKind) {
            0 -> {
                // The lower bound is inclusive and the upper bound exclusive. A row played exactly
                // at endDate is left out and falls into the next window that starts there.
                val _sql: String = "\n        SELECT\n            playback_history.playedAt as playedAt,\n            playback_history.totalDurationSeconds as totalDurationSeconds\n        FROM playback_history\n        WHERE playback_history.playedAt >= ?\n            AND playback_history.playedAt < ?\n        ORDER BY playback_history.playedAt ASC\n    "
                val _statement: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // SQLite parameter indexes start at 1.
                    var _argIndex: Int = 1
                    val _tmp: Long? = owner.__instantConverter.fromInstant(startDate)
                    // A null conversion binds NULL, and a comparison with NULL matches no row, so
                    // the query then returns an empty list.
                    if (_tmp == null) {
                        _statement.bindNull(_argIndex)
                    } else {
                        _statement.bindLong(_argIndex, _tmp)
                    }
                    _argIndex = 2
                    val _tmp_1: Long? = owner.__instantConverter.fromInstant(endDate)
                    if (_tmp_1 == null) {
                        _statement.bindNull(_argIndex)
                    } else {
                        _statement.bindLong(_argIndex, _tmp_1)
                    }
                    val _result: MutableList<WeeklyEntryData> = mutableListOf()
                    // step() returns false once no rows remain. Column 0 is playedAt and column 1
                    // is totalDurationSeconds, in SELECT order.
                    while (_statement.step()) {
                        // A NULL column is passed to the converter as null rather than read as 0.
                        val _tmp_2: Long? = if (_statement.isNull(0)) null else _statement.getLong(0)
                        val _tmpPlayedAt: Instant? = owner.__instantConverter.toInstant(_tmp_2)
                        if (_tmpPlayedAt == null) {
                            // error() throws IllegalStateException, which ends the whole read and
                            // discards rows already collected; finally still closes the statement.
                            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                        }
                        // toInt() keeps only the low 32 bits, so durations beyond the Int range
                        // wrap around.
                        val _tmp_3: Int = _statement.getLong(1).toInt()
                        _result.add(WeeklyEntryData(_tmpPlayedAt, _tmp_3))
                    }
                    return _result
                } finally {
                    // The statement is released on both the normal and the failing path.
                    _statement.close()
                }
            }
            else -> {
                // Every kind other than 0 lands here, and it behaves exactly like kind 0.
                val _sql: String = "\n        SELECT\n            playback_history.playedAt as playedAt,\n            playback_history.totalDurationSeconds as totalDurationSeconds\n        FROM playback_history\n        WHERE playback_history.playedAt >= ?\n            AND playback_history.playedAt < ?\n        ORDER BY playback_history.playedAt ASC\n    "
                val _statement: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    val _tmp: Long? = owner.__instantConverter.fromInstant(startDate)
                    if (_tmp == null) {
                        _statement.bindNull(_argIndex)
                    } else {
                        _statement.bindLong(_argIndex, _tmp)
                    }
                    _argIndex = 2
                    val _tmp_1: Long? = owner.__instantConverter.fromInstant(endDate)
                    if (_tmp_1 == null) {
                        _statement.bindNull(_argIndex)
                    } else {
                        _statement.bindLong(_argIndex, _tmp_1)
                    }
                    val _result: MutableList<WeeklyEntryData> = mutableListOf()
                    while (_statement.step()) {
                        val _tmp_2: Long? = if (_statement.isNull(0)) null else _statement.getLong(0)
                        val _tmpPlayedAt: Instant? = owner.__instantConverter.toInstant(_tmp_2)
                        if (_tmpPlayedAt == null) {
                            // A NULL or unconvertible playedAt fails the same way as in kind 0.
                            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                        }
                        val _tmp_3: Int = _statement.getLong(1).toInt()
                        _result.add(WeeklyEntryData(_tmpPlayedAt, _tmp_3))
                    }
                    return _result
                } finally {
                    // The statement is closed here as well, whatever happened while reading.
                    _statement.close()
                }
            }
        }
    }
}
