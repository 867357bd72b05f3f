package db.migration

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration callbacks. The [SQLiteConnection] variant forwards to the [SupportSQLiteDatabase]
 * variant when the connection wraps such a database.
 */
public interface MigrationCallback {

    /**
     * Default does nothing, so implementers override only the variant they need.
     */
    public fun migrateSupportDatabase(db: SupportSQLiteDatabase) = Unit

    public fun migrateConnection(connection: SQLiteConnection) {
        // Only SupportSQLiteConnection connections carry a SupportSQLiteDatabase to forward; any other
        // connection is left untouched.
        if (connection is androidx.sqlite.driver.SupportSQLiteConnection) {
            migrateSupportDatabase(connection.db)
        }
    }
}
