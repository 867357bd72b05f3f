/*
 * Mutable configuration bag. Its interceptor and hook lists start empty and its mode and codec are
 * fixed at creation, while callers may replace the serializer and format.
 */
package app.database.queries;

import java.util.ArrayList;
import app.storage.TaggedHolder;

/** Configuration holder. */
public final class ConfigBuilder {

    public final ArrayList interceptors = new ArrayList<>();
    public final ArrayList hooks = new ArrayList<>();

    /**
     * Stays null until a caller assigns it.
     */
    public TaggedHolder serializer;
    public final ItemType mode = ItemType.Default;
    public AuthModeKey format = AuthModeKey.HEADERS;
    public final Platform codec = DurationFormatter.sharedInstance;
}
