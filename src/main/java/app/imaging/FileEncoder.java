/*
 * Declares one operation that writes an object to a file using options and returns a boolean.
 */
package app.imaging;

import java.io.File;

public interface FileEncoder {
    boolean write(Object obj, File file, Options options);
}
