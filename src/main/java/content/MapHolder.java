/*
 * Wraps one LinkedHashMap of entries, either empty or built by t0_2.n from a DurationFormatter's
 * entries.
 */
package content;

import java.util.LinkedHashMap;

import kotlin.collections.t0_2;

public final class MapHolder {
    public final LinkedHashMap entries;


    public MapHolder() {
        this.entries = new LinkedHashMap();
    }

    public MapHolder(DurationFormatter durationFormatter) {
        this.entries = t0_2.n(durationFormatter.entries);
    }
}
