/*
 * Closeable database connection. It groups transaction control (begin, read-only begin, mark
 * successful, end), statement compiling, raw and argument-bound execution, queries and state
 * checks.
 */
package app.db.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import app.cache.sqlite.SqliteStatementWrapper;

import java.io.Closeable;

public interface SupportSQLiteDatabase extends Closeable {
    /**
     * Callers pair each begin with endTransaction. setTransactionSuccessful sits between the two.
     */
    void beginTransaction();

    SqliteStatementWrapper compileStatement(String str);

    void endTransaction();

    void execSQL(String str);

    void execSQLWithArgs(Object[] objArr);

    boolean inTransaction();

    boolean isDbLockedByCurrentThread();

    boolean isOpen();

    boolean isWriteAheadLoggingEnabled();

    Cursor query(SupportSQLiteQuery supportSQLiteQuery);

    void setTransactionSuccessful();

    int update(ContentValues contentValues, Object[] objArr);

    void yieldIfContendedSafely();

    void beginTransactionReadOnly();

    void release();
}
