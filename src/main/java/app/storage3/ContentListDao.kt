/*
 * Reads ContentListEntity rows that match a content id.
 */
package app.storage3

import androidx.glance.appwidget.protobuf.a1_2
import app.cache.query.ConverterCache
import app.database2.u_2

class ContentListDao(val __db: u_2) {
    val queryCache = ConverterCache(23)

    /**
     * Returns the text of the first column of each matching row, in step order, or an empty list
     * when no row matches; use closes the statement even if stepping throws.
     */
    fun findByContentId(id: String): List<String> {
        return a1_2.S0(__db, true, false) { connection ->
            connection.prepare("SELECT * FROM ContentListEntity WHERE contentId = ?").use { statement ->
                statement.bindText(1, id)
                val result = mutableListOf<String>()
                while (statement.step()) {
                    result.add(statement.getText(0))
                }
                result
            }
        }
    }
}
