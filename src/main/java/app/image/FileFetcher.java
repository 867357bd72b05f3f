/*
 * Fetcher for a local File. It opens the file as an okio Path, wraps it in a SourceFetcher, pairs
 * that with a MIME type guessed from the file extension and returns both in a
 * DurationOptionsState.
 */
package app.image;

import android.webkit.MimeTypeMap;

import java.io.File;

import app.decode.SourceFetcher;
import app.notification.internal.FileSourceOpener;

import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;

import okio.Path;

public final class FileFetcher implements Fetcher {
    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        String separator = Path.DIRECTORY_SEPARATOR;
        File file = this.file;
        Path source = FileSourceOpener.open(file);
        s20.s_2 fileSystem = s20.j_2.a_2;
        SourceFetcher sourceFetcher = new SourceFetcher(source, fileSystem, null, null);
        // MimeTypeMap answers null for an extension it does not know, so the MIME type may be
        // null, for example for a file named data.xyz123.
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilesKt.getExtension(file));
        return new DurationOptionsState(sourceFetcher, mimeTypeFromExtension, 3);
    }
}
