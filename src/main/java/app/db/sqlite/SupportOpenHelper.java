/*
 * Closeable helper that names a database, hands out its writable connection and toggles
 * write-ahead logging.
 */
package app.db.sqlite;

import java.io.Closeable;

public interface SupportOpenHelper extends Closeable {
    String getDatabaseName();

    SupportSQLiteDatabase getWritableSupportDatabase();

    void setWriteAheadLoggingEnabled(boolean z);
}
