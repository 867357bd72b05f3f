/*
 * A read-only set view over a PersistentMap. Size and membership come straight from the map's size
 * and containsKey. Iteration starts from lowKey via MapKeyIterator; highKey is stored but not read
 * by these members.
 */
package util.pair;

import java.util.Iterator;

import kotlin.collections.AbstractSet;

import app.collections.PersistentElementSet;
import app.collections.PersistentMap;
import app.collections.Sentinel;
import app.sequence.MapKeyIterator;

/**
 * Immutable persistent set backed by a persistent map.
 */
public final class MapKeySet extends AbstractSet implements PersistentElementSet {

    /**
     * The shared empty instance uses Sentinel.VALUE for both keys together with the empty map.
     */
    public static final MapKeySet EMPTY = new MapKeySet(
        Sentinel.VALUE,
        Sentinel.VALUE,
        PersistentMap.EMPTY_MAP);

    public final Object lowKey;

    public final Object highKey;

    public final PersistentMap map;

    public MapKeySet(Object e1, Object e2, PersistentMap persistentMap) {
        super(0);
        this.lowKey = e1;
        this.highKey = e2;
        this.map = persistentMap;
    }

    @Override
    public final int getSize() {
        return map.size();
    }

    @Override
    public final boolean contains(Object element) {
        return map.containsKey(element);
    }

    @Override
    public final Iterator iterator() {
        // A new MapKeyIterator is created on each call, seeded with lowKey and the map.
        return new MapKeyIterator(lowKey, map);
    }
}
