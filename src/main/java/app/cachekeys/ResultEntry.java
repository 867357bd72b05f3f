/*
 * Immutable record that holds a rendered element directly, together with an extras map and a
 * timestamp.
 */
package app.cachekeys;

import content.RenderableElement;

import java.util.Map;

public final class ResultEntry {
    public final Map extras;
    public final RenderableElement source;
    public final long timestamp;

    public ResultEntry(RenderableElement renderableElement, Map extras, long timestamp) {
        this.source = renderableElement;
        this.extras = extras;
        this.timestamp = timestamp;
    }
}
