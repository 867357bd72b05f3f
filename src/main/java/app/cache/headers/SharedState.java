/*
 * Mutable holder that pairs a source with a counter.
 */
package app.cache.headers;

import app.dispatch3.b0_2;

public final class SharedState {
    public b0_2 source;
    public int count;
}
