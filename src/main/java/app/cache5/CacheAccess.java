package app.cache5;

import android.content.Context;

import java.io.File;

/**
 * Abstraction over how a named store file is located and how the store is created.
 */
public interface CacheAccess {

    // Returns the file for the given name.
    public File getCacheFile(Context context, String fileName);

    // Creates the store for the given name.
    public Object loadCache(Context context, String fileName);
}
