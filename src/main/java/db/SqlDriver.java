/*
 * Opens connections by file name and reports whether the driver is ready.
 */
package db;

public interface SqlDriver {
    SqlConnection openConnection(String fileName);

    boolean isReady();
}
