/*
 * Looks up system id rows by work spec id and generation.
 */
package app.storage3

import androidx.glance.appwidget.protobuf.a1_2
import app.cache.query.ConverterCache
import app.database2.u_2

class SystemIdInfoDao(val __db: u_2) {
    val cache = ConverterCache(25)

    /**
     * Both workSpecId and generation must match, and only the first row found is read. Null is
     * returned when nothing matches.
     */
    fun getSystemIdInfo(id: GenerationalId): SystemIdInfo? {
        val workSpecId = id.workSpecId
        val generation = id.generation
        return a1_2.S0(__db, true, false) { connection ->
            connection.prepare(
                "SELECT work_spec_id, generation, system_id FROM SystemIdInfo WHERE work_spec_id = ? AND generation = ?"
            ).use { statement ->
                statement.bindText(1, workSpecId)
                // generation is widened from Int to Long for binding, so its value is unchanged.
                statement.bindLong(2, generation.toLong())
                if (statement.step()) {
                    // Columns are selected in constructor order. The Long values are narrowed with
                    // toInt, so a value outside the Int range would lose its high bits.
                    SystemIdInfo(statement.getText(0), statement.getLong(1).toInt(), statement.getLong(2).toInt())
                } else {
                    null
                }
            }
        }
    }
}
