/*
 * Implements SupportOpenHelper by handing the real work to an OpenHelperDelegate that is only
 * created on first need. The write-ahead-logging flag is always stored in a field, and it is
 * forwarded only once the delegate exists.
 */
package app.cache.sqlite

import android.content.Context
import app.db.sqlite.DatabaseCallback
import app.db.sqlite.SupportOpenHelper
import app.db.sqlite.SupportSQLiteDatabase

class FrameworkSqliteOpenHelper(
    context: Context,
    @JvmField val databaseName: String?,
    val callback: DatabaseCallback,
    val foreignKeysEnabled: Boolean,
    val openReadOnly: Boolean
) : SupportOpenHelper {

    val context = context

    @JvmField var writeAheadLoggingEnabled: Boolean = false

    val delegate = lazy { OpenHelperDelegate(this) }

    override fun getDatabaseName(): String? = databaseName

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        // Forwarding only to an existing delegate keeps this setter from creating one.
        if (delegate.isInitialized()) {
            delegate.value.setWriteAheadLoggingEnabled(enabled)
        }
        writeAheadLoggingEnabled = enabled
    }

    /**
     * The first call here creates the delegate; it always asks for a writable database.
     */
    override fun getWritableSupportDatabase(): SupportSQLiteDatabase = delegate.value.getWritableSupportDatabase(true)

    override fun close() {
        // Closing a helper whose database was never opened does nothing, rather than creating a
        // delegate only to close it.
        if (delegate.isInitialized()) delegate.value.close()
    }
}
