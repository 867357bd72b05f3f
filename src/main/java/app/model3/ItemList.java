/*
 * Declares an indexed, iterable collection with size, positional get, and a fillFrom that takes a
 * start index and a CollectionItem.
 */
package app.model3;

import c00.CollectionItem;

import java.util.Iterator;

public abstract class ItemList implements Iterable, xx.KMappedMarker {
    public abstract void fillFrom(int i, CollectionItem collectionItem);

    public abstract Object get(int i);

    @Override
    public abstract Iterator iterator();

    public abstract int size();
}
