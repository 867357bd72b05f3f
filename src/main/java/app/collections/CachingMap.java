/*
 * Adds a hash-map index over the linked entries, so find returns map.get(key) instead of walking
 * the list. Because the base remove calls find, removal also uses this index.
 */
package app.collections;

import java.util.HashMap;

public final class CachingMap extends SafeIterableMap {
    public final HashMap map = new HashMap();

    @Override
    public final Node find(Object key) {
        return (Node)map.get(key);
    }

    @Override
    public final Object remove(Object key) {
        Object value = super.remove(key);
        map.remove(key);
        return value;
    }
}
