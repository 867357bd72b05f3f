/*
 * Gives locked access to one file on a file system, opening a single buffered source on first use
 * and closing it together with an optional extra resource. getPath and getSource share the lock
 * and closed flag with close, so once close has run both throw IllegalStateException;
 * getFileSystem takes no lock and getFetchData always returns null.
 */
package app.media3;

import app.buffering.SwitchContent;
import app.format.StringFormatter;
import okio.BufferSource;
import app.io.BufferedSource;
import app.io.FileSystemHandle;
import app.io.OkioPath;

import kotlin.Unit;

public final class CloseableFileSource implements SourceHandle {
    public final OkioPath path;
    public final FileSystemHandle fileSystem;
    public final String fileName;
    public final AutoCloseable resource;
    public boolean closed;
    public BufferedSource bufferedSource;
    /**
     * Guards closed and bufferedSource, so a concurrent getSource cannot open a second source
     * while close is running.
     */
    public final Object lock;

    public CloseableFileSource(OkioPath path, FileSystemHandle fileSystem, String fileName, AutoCloseable autoCloseable) {

        this.path = path;
        this.fileSystem = fileSystem;
        this.fileName = fileName;
        this.resource = autoCloseable;
        this.lock = new Object();
    }

    @Override
    public final OkioPath getPath() {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            return this.path;
        }
    }

    @Override
    public final BufferSource getSource() {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            // The first call opens and caches the source; later calls return that same object, so
            // all callers share its read position.
            BufferedSource bufferedSource = this.bufferedSource;
            if (bufferedSource != null) {
                return bufferedSource;
            }
            BufferedSource fileHandle = SwitchContent.buffer(this.fileSystem.source(this.path));
            this.bufferedSource = fileHandle;
            return fileHandle;
        }
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            // Marked closed before anything is released, so calls that take the lock afterwards
            // throw instead of handing out a source that is being closed.
            this.closed = true;
            BufferedSource closeable = this.bufferedSource;
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (RuntimeException e) {
                    // Runtime exceptions propagate and skip the extra resource's close; checked
                    // exceptions are dropped so that close still goes on to the resource.
                    throw e;
                } catch (Exception e) {
                }
            }
            AutoCloseable closeable2 = this.resource;
            if (closeable2 != null) {
                try {
                    StringFormatter.close(closeable2);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final FileSystemHandle getFileSystem() {
        return this.fileSystem;
    }

    @Override
    public final com.bumptech.glide.f_2 getFetchData() {
        return null;
    }
}
