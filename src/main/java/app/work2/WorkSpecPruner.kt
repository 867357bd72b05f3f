/*
 * Deletes old finished work specs, or, when built with a TaggedFunction, passes the database to
 * that function instead. Each constructor fixes the mode, and execute casts the stored object to
 * the type that mode implies.
 */
package app.work2

import app.auth3.TaggedFunction
import androidx.work.Clock
import app.db.sqlite.SupportSQLiteDatabase

class WorkSpecPruner {
  // 0 prunes finished work specs, any other value delegates to the stored callback
  private val mode: Int
  private val clock: Any

  constructor(clock: Clock) {
    mode = 0
    this.clock = clock
  }

  fun execute(db: SupportSQLiteDatabase) {
    when (mode) {
      0 -> {
        // Without setTransactionSuccessful, endTransaction in the finally block rolls back, so a
        // failed delete leaves the table unchanged.
        db.beginTransaction()
        try {
          (clock as Clock).javaClass
          // Removes specs in states 2, 3 or 5 whose enqueue time plus retention falls before now
          // minus PRUNE_THRESHOLD_MILLIS, but only when no spec outside those states still lists
          // them as a prerequisite.
          db.execSQL(
            "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (last_enqueue_time + minimum_retention_duration) < " +
              (System.currentTimeMillis() - PRUNE_THRESHOLD_MILLIS) +
              " AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))"
          )
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
      }
      else -> {
        (clock as TaggedFunction).invoke(db)
      }
    }
  }

  constructor(clock: TaggedFunction) {
    mode = 1
    this.clock = clock
  }
}
