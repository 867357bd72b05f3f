/*
 * Closable handle that exposes a file path, its file system, a readable source and fetch data.
 */
package app.media3;

import okio.BufferSource;
import app.io.FileSystemHandle;
import app.io.OkioPath;

public interface SourceHandle extends AutoCloseable {
    OkioPath getPath();

    BufferSource getSource();

    FileSystemHandle getFileSystem();

    com.bumptech.glide.f_2 getFetchData();
}
