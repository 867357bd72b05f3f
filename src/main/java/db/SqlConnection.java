/*
 * Closable database connection that reports whether it is open and prepares SQL text into
 * statements.
 */
package db;

public interface SqlConnection extends AutoCloseable {
    boolean isOpen();

    SqlStatement prepare(String sql);
}
