/*
 * Keeps an ArrayMap cache and a lastKey that can be swapped atomically across threads, plus
 * EMPTY_PATH: a LoadPath over Object types holding one DecodePath with an empty list and a
 * NoopTranscoder.
 */
package app.reflect;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import loading.DecodePath;
import loading.LoadPath;
import transcode.NoopTranscoder;
import util.collections.ArrayMap;

public final class ReflectionCache {
    public static final LoadPath EMPTY_PATH = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new NoopTranscoder(0), null)), null);

    public final ArrayMap cache = new ArrayMap(0);

    public final AtomicReference lastKey = new AtomicReference();
}
