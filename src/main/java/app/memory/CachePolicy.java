/*
 * Decides whether cache room remains and whether a given size should be cached.
 */
package app.memory;

import app.size.Size2;

public interface CachePolicy {
    boolean hasRoom();

    boolean shouldCache(Size2 size2);
}
