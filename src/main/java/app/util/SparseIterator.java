/*
 * Iterator over the values of the SparseArrayList obtained from the source, walking positions from
 * 0 up to size minus one. index holds the last returned position and starts at -1. nextCalled
 * makes sure remove only follows a call to next. remove clears the owner of the removed Response
 * and marks its slot deleted instead of shifting the values.
 */
package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.collection.SparseArrayList;
import app.collection.SparseArrays;
import app.markers.MappedMarker;
import app.navigation9.Response;

public final class SparseIterator implements Iterator, MappedMarker {
    public boolean nextCalled;
    public final androidx.recyclerview.widget.f_2 source;
    public int index;

    public SparseIterator(androidx.recyclerview.widget.f_2 sparseArray) {
        this.source = sparseArray;
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.index + 1 < ((SparseArrayList) this.source.d).size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.nextCalled = true;
        androidx.recyclerview.widget.f_2 sparseArray = this.source;
        int i = this.index + 1;
        this.index = i;
        return ((SparseArrayList) sparseArray.d).valueAt(i);
    }

    @Override
    public final void remove() {
        if (!this.nextCalled) {
            throw new IllegalStateException("You must call next() before you can remove an element");
        }
        SparseArrayList array = (SparseArrayList) this.source.d;
        ((Response) array.valueAt(this.index)).owner = null;
        int i = this.index;
        // Mark the slot as deleted and flag the array for cleanup.
        Object[] values = array.values;
        Object value = values[i];
        Object deleted = SparseArrays.DELETED;
        // A slot already marked deleted is left alone, so garbage is set only when a live value is
        // removed.
        if (value != deleted) {
            values[i] = deleted;
            array.garbage = true;
        }
        // Stepping back makes the next call to next() read position i again instead of moving on
        // to i + 1; clearing nextCalled stops a second remove for the same next().
        i--;
        this.index = i;
        this.nextCalled = false;
    }
}
