/*
 * Reads every row of user_content_pointer into PrileRaEntity objects over the given connection,
 * and both kinds run the same query and mapping. The statement is prepared, and each column index
 * is looked up by name once. Rows are then stepped until none remain. The statement is closed in
 * finally, whether the loop returns or throws.
 */
package app.cache.query

import app.entity.PrileRaEntity
import androidx.room.util.getColumnIndexOrThrow
import converter.InstantConverter
import androidx.sqlite.SQLiteConnection

class PrileRaQuery(private val owner: WidgetTabDao, private val kind: Int) : (SQLiteConnection) -> ArrayList<PrileRaEntity> {
    override fun invoke(connection: SQLiteConnection): ArrayList<PrileRaEntity> {
        when (kind) {
            0 -> {
                val usageLogger = connection.prepare("SELECT * FROM user_content_pointer")

                try {
                    // getColumnIndexOrThrow fails before any row is read if a column is missing.
                    // Looking indexes up by name keeps the mapping independent of the column order
                    // that SELECT * produces.
                    val dataRefresher = getColumnIndexOrThrow(usageLogger, "parentId")
                    var writtenEntities = getColumnIndexOrThrow(usageLogger, "id")
                    var allowedTypes = getColumnIndexOrThrow(usageLogger, "lastPlayedAt")
                    var defaultBuilder = getColumnIndexOrThrow(usageLogger, "hideFromUpNext")
                    val touchMap = ArrayList<PrileRaEntity>()

                    while(true) {
                        // step returns false after the last row, so an empty table gives an empty
                        // list.
                        if (!usageLogger.step()) {
                            return touchMap
                        }

                        val deleteOperations = usageLogger.getText(dataRefresher)
                        val toDeleteEntities = usageLogger.getText(writtenEntities)
                        // A SQL NULL in lastPlayedAt stays null rather than being read as 0, so
                        // the converter receives null.
                        var instanceRawDate: Long? = null
                        if (!usageLogger.isNull(allowedTypes)) {
                            instanceRawDate = usageLogger.getLong(allowedTypes)
                        }

                        val rowDate = InstantConverter.toInstant(instanceRawDate)
                        // A NULL lastPlayedAt, or any value the converter maps to null, aborts the
                        // whole read. The rows collected so far are discarded.
                        if (rowDate == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                        }

                        // The flag is stored as an integer, and any nonzero value counts as true:
                        // 1 gives true and 0 gives false.
                        val defaultAttachments = usageLogger.getLong(defaultBuilder).toInt()
                        touchMap.add(PrileRaEntity(deleteOperations, toDeleteEntities, rowDate, defaultAttachments != 0))
                    }
                } finally {
                    // This close also runs when the mapping above throws.
                    usageLogger.close()
                }
            }

            else -> {
                // Same query, column lookup and mapping as kind 0, so every kind yields the same
                // list.
                val usageLogger = connection.prepare("SELECT * FROM user_content_pointer")

                try {
                    val dataRefresher = getColumnIndexOrThrow(usageLogger, "parentId")
                    var writtenEntities = getColumnIndexOrThrow(usageLogger, "id")
                    var allowedTypes = getColumnIndexOrThrow(usageLogger, "lastPlayedAt")
                    var defaultBuilder = getColumnIndexOrThrow(usageLogger, "hideFromUpNext")
                    val touchMap = ArrayList<PrileRaEntity>()

                    while(true) {
                        if (!usageLogger.step()) {
                            return touchMap
                        }

                        val deleteOperations = usageLogger.getText(dataRefresher)
                        val toDeleteEntities = usageLogger.getText(writtenEntities)
                        var instanceRawDate: Long? = null
                        if (!usageLogger.isNull(allowedTypes)) {
                            instanceRawDate = usageLogger.getLong(allowedTypes)
                        }

                        val rowDate = InstantConverter.toInstant(instanceRawDate)
                        if (rowDate == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                        }

                        val defaultAttachments = usageLogger.getLong(defaultBuilder).toInt()
                        touchMap.add(PrileRaEntity(deleteOperations, toDeleteEntities, rowDate, defaultAttachments != 0))
                    }
                } finally {
                    usageLogger.close()
                }
            }
        }
    }
}
