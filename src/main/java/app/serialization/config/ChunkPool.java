/*
 * Exposes one shared ChunkPool, EMPTY, built by passing 10 to ContentTask.
 */
package app.serialization.config;

import app.metrics.ContentTask;

public final class ChunkPool extends ContentTask {
    public static final ChunkPool EMPTY = new ChunkPool(10);

    public ChunkPool(int i) {
        super(i);
    }
}
