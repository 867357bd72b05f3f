package app.cache5;

import android.content.Context;

import java.io.File;

import kotlin.collections.k0_2;

import m6.d1_2;

import r00.d0_2;
import r00.o0_2;

/**
 * Single shared stateless instance.
 */
public final class DefaultCacheAccess implements CacheAccess {
    public static final DefaultCacheAccess instance = new DefaultCacheAccess();

    @Override
    public final File getCacheFile(Context context, String fileName) {
        return pq0.a.u(context, fileName);
    }

    // Builds a new store on its own scope; the file comes from the given name.
    @Override
    public final Object loadCache(Context context, String fileName) {
        // Each call builds a new store on a fresh scope derived from the combined context; nothing
        // is cached here.
        d1_2 producer = new d1_2(1, context, fileName);
        k0_2 argument = k0_2.a;
        // Loaded only to force initialization; the value is unused.
        b10.e_2 unused = o0_2.a;
        return pq0.e_2.k(null, argument, d0_2.c(b10.d_2.b.plus(d0_2.e())), producer);
    }
}
