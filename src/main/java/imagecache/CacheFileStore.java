/*
 * Maps a CacheKey to its File and stores an entry for a key through an EntryWriter.
 */
package imagecache;

import java.io.File;

import app.imaging.CacheKey;
import app.database.migration.EntryWriter;

public interface CacheFileStore {
    File fileFor(CacheKey key);

    void storeEntry(CacheKey key, EntryWriter writer);
}
