package db.migration

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase


/**
 * Base class for a database migration from [startVersion] to [endVersion].
 */
public abstract class Migration(
    @JvmField
    public val startVersion: Int,
    @JvmField
    public val endVersion: Int,
) {
    /**
     * Should run the necessary migrations.
     *
     * By default this delegates to [migrateSupportDatabase] when the connection wraps a
     * [SupportSQLiteDatabase], and throws otherwise.
     *
     * @param connection the database connection.
     */
    public open fun migrateConnection(connection: SQLiteConnection) {
        // Connections that are SupportSQLiteConnection are routed to the SupportSQLiteDatabase variant; any other
        // connection needs this method overridden.
        if (connection is androidx.sqlite.driver.SupportSQLiteConnection) {
            migrateSupportDatabase(connection.db)
        } else {
            // Neither variant is usable for a driver-provided connection unless a subclass
            // overrides this method.
            throw NotImplementedError(
                "Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.",
            )
        }
    }

    /**
     * Required if [migrateConnection] is not overridden; the default implementation throws.
     *
     * Should run the necessary migrations.
     *
     * @param db the [SupportSQLiteDatabase] being migrated.
     */
    public open fun migrateSupportDatabase(db: SupportSQLiteDatabase) {
        // Reached when a wrapped connection arrives and no subclass overrode either migrate
        // method, so a migration must supply at least one.
        throw NotImplementedError(
            "Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.",
        )
    }
}
