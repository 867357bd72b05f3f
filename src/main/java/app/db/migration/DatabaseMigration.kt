/*
 * Runs one data migration step chosen by step. Each branch issues SQL through the connection that
 * rewrites or deletes rows: mostly renaming or dropping widget and favorite types, and filling new
 * course, quote and user columns from existing ones. Most branches call the inherited
 * migrateConnection first, steps 2 and 6 call it after their SQL, and the last branch does not
 * call it.
 */
package app.db.migration

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import db.migration.MigrationCallback

class DatabaseMigration(val step: Int) : MigrationCallback {
    override fun migrateConnection(connection: SQLiteConnection) {
        when (step) {
            0 -> { super.migrateConnection(connection)
                connection.execSQL("DELETE FROM home_widget WHERE type = 'Spotlight'") }
            1 -> { super.migrateConnection(connection)
                // Marks as smart download each file whose id matches the courseId of a backup
                // moment.
                connection.execSQL("UPDATE file SET isSmartDownload = 1 WHERE id IN (SELECT courseId FROM moment_details WHERE isBackup = 1)") }
            2 -> {
                // Sets a zero extension position to 10 below duration; for example, a duration of
                // 60000 gives 59990. Rows with a NULL duration stay at 0.
                connection.execSQL("""
                UPDATE course
                SET extensionPositionInMillis = duration - 10
                WHERE extensionPositionInMillis = 0 AND duration IS NOT NULL
            """.trimIndent())
                connection.execSQL("""
                UPDATE course
                SET extensionPositionInMillisTwo = durationTwo - 10
                WHERE extensionPositionInMillisTwo = 0 AND durationTwo IS NOT NULL
            """.trimIndent())
                super.migrateConnection(connection) }
            // Order matters: UpNext rows become TopAgenda before ContinueListening rows take the
            // UpNext name. In the reverse order, both sets of rows would end up as TopAgenda.
            3 -> { super.migrateConnection(connection)
                connection.execSQL("""
            UPDATE widget
            SET type = 'TopAgenda'
            WHERE type = 'UpNext'
        """)
                connection.execSQL("""
            UPDATE widget
            SET type = 'UpNext'
            WHERE type = 'ContinueListening'
        """) }
            4 -> { super.migrateConnection(connection)
                connection.execSQL("""
                DELETE FROM widget
                WHERE type = 'ShareWakingUp'
            """.trimIndent()) }
            5 -> { super.migrateConnection(connection)
                connection.execSQL("""
                DELETE FROM widget
                WHERE type = 'Show'
            """)
                connection.execSQL("""
                DELETE FROM favorite_course
                WHERE type = 'ShowEpisode'
            """)
                connection.execSQL("""
                DELETE FROM favorite_course
                WHERE type = 'ShowEpisode'
            """) }
            6 -> {
                connection.execSQL("""
                UPDATE course 
                SET isFree = 0
                WHERE isMoment = 1
            """.trimIndent())
                super.migrateConnection(connection)
            }
            7 -> {
                super.migrateConnection(connection)
                // The EXISTS guard leaves quotes without a notification unchanged instead of
                // setting notificationDate to NULL.
                connection.execSQL("""
                UPDATE quote
                SET notificationDate = (
                    SELECT publishDate
                    FROM quote_notification
                    WHERE quote_notification.quoteId = quote.id
                )
                WHERE EXISTS (
                    SELECT 1
                    FROM quote_notification
                    WHERE quote_notification.quoteId = quote.id
                )
            """.trimIndent())
            }
            else -> {
            // A NULL speedControlLevel makes the comparison NULL, so CASE falls to ELSE and stores
            // 0.
            connection.execSQL("""
                UPDATE course SET isSpeedControlEnabled = CASE WHEN speedControlLevel != 'DISABLED' THEN 1 ELSE 0 END
                """.trimIndent())
            // Converts minutes to seconds; for example, 5 becomes 300.
            connection.execSQL("""
                UPDATE user SET totalDurationSeconds = totalMinutes * 60
            """.trimIndent())
            connection.execSQL("""
                UPDATE user SET totalMeditatedSeconds = meditatedMinutes * 60
            """.trimIndent())
            // Copies the value unchanged into the seconds column.
            connection.execSQL("""
                UPDATE playback_history SET totalDurationSeconds = playbackDurationSeconds
            """.trimIndent())
            }
        }
    }
}
