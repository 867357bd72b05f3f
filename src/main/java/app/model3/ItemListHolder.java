/*
 * Wraps an ItemList field and forwards iteration and emptiness checks to it; items must be set
 * before either is called.
 */
package app.model3;

import java.util.Iterator;

public abstract class ItemListHolder implements Iterable, xx.KMappedMarker {
    public ItemList items;

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }

    public final boolean isEmpty() {
        return this.items.size() == 0;
    }
}
