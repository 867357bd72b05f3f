/*
 * Applies one of two updates to the workspec table, with the constructor's variant choosing which.
 */
package app.work2

import android.content.ContentValues
import app.db.sqlite.SupportSQLiteDatabase
import db.migration.MigrationCallback

internal class WorkSpecMigration(private val variant: Int) : MigrationCallback {
  override fun migrateSupportDatabase(db: SupportSQLiteDatabase) {
    when(variant) {
      0 -> {
        with(db) {
          // Rows that have been enqueued and have a nonzero interval get a period_count of 1.
          execSQL("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0")
          val values = ContentValues(1)
          with(values) {
            put("last_enqueue_time", System.currentTimeMillis())
          }
          update(values, arrayOf<Any>())
        }
      }
      else -> {
        // Any variant other than 0 lands here and turns every last_enqueue_time of 0 into -1.
        db.execSQL("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
      }
    }
  }
}
