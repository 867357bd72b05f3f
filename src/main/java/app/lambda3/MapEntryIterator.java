/*
 * Iterates a map's entries on top of MapIterator, which holds the current and next entries and
 * moves between them through advance(). One class covers three views of the map, chosen by kind,
 * and each call to next throws IllegalStateException when no entry is available.
 */
package app.lambda3;

import java.util.Iterator;
import java.util.Map;

import app.serialization.config.MapIterator;

import entries.EntryView;
import markers.Iterable;

public final class MapEntryIterator extends MapIterator implements Iterator, Iterable {
    public final int kind;

    public MapEntryIterator(ContentKindMapping contentKindMapping, Iterator iterator, int kind) {
        super(contentKindMapping, iterator);
        this.kind = kind;
    }

    // kind 0 yields entry views, kind 1 keys, any other kind values.
    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                // Entry views move first and then check the entry that is now current, while the
                // key and value branches below read the pending next entry before advancing.
                advance();
                if (((Map.Entry) this.currentEntry) == null) {
                    throw new IllegalStateException();
                }
                return new EntryView(this);
            case 1:
                // A null next entry means iteration has already passed the end, so the call fails
                // instead of returning null.
                Map.Entry entry = (Map.Entry) this.nextEntry;
                if (entry == null) {
                    throw new IllegalStateException();
                }
                advance();
                return entry.getKey();
            default:
                Map.Entry entry2 = (Map.Entry) this.nextEntry;
                if (entry2 == null) {
                    throw new IllegalStateException();
                }
                advance();
                return entry2.getValue();
        }
    }
}
