/*
 * Closable prepared statement with bind, column-read, step and reset calls. bindBlob and
 * bindDouble take the value before the index, while the other binders take the index first.
 */
package db;

public interface SqlStatement extends AutoCloseable {
    void bindBlob(byte[] value, int index);

    void bindDouble(double value, int index);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);

    void clearBindings();

    byte[] getBlob(int index);

    default boolean getBoolean() {
        // Reads column 0 only, and any nonzero value counts as true.
        return getLong(0) != 0;
    }

    int getColumnCount();

    String getColumnName(int index);

    double getDouble(int index);

    default int getInt() {
        // The narrowing cast keeps the low 32 bits of column 0, so 4294967297 reads as 1.
        return (int) getLong(0);
    }

    long getLong(int index);

    String getString(int index);

    boolean isNull(int index);

    boolean next();

    void reset();
}
