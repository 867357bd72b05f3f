/*
 * Binds values to numbered parameters. bindBlob and bindDouble take the index last, while the
 * other binders take it first.
 */
package app.db.sqlite;

import java.io.Closeable;

public interface SupportSQLiteProgram extends Closeable {
    void bindBlob(byte[] bArr, int i);

    void bindDouble(double d, int i);

    void bindLong(int i, long j);

    void bindNull(int i);

    void bindString(int i, String str);

    void clearBindings();
}
