/*
 * Reads and writes single Long values keyed by string.
 */
package app.storage3

import androidx.glance.appwidget.protobuf.a1_2
import app.cache.query.ConverterCache
import app.database2.u_2

class PreferenceDao(val __db: u_2) {
    val preferenceCache = ConverterCache(24)

    /**
     * Reads only the first matching row. It returns null both when no row exists and when that
     * row's value column is NULL.
     */
    fun getPreference(key: String): Long? = a1_2.S0(__db, true, false) { connection ->
        connection.prepare("SELECT value FROM PreferenceEntity WHERE key = ?").use { statement ->
            statement.bindText(1, key)
            if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
        }
    }

    /**
     * Passes the open connection and the preference to preferenceCache.insert within the S0 call.
     */
    fun setPreference(preference: Preference) {
        a1_2.S0(__db, false, true) { connection ->
            preferenceCache.insert(connection, preference)
        }
    }
}
