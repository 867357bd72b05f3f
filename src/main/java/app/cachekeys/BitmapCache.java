/*
 * Keeps, per key, a list of weakly referenced entries in insertion-ordered map order, each list
 * held newest-timestamp first. putEntry stores WeakEntry items and sweeps them with
 * trimCollectedKeys; putBitmap stores BitmapEntry items and sweeps them with trimCollected. A
 * given instance should be fed by only one of the two put methods, because each sweep casts every
 * list element to its own entry type. putCount counts puts since the last sweep: the put that
 * finds it already at 10, which is the eleventh, runs a sweep. The sweep drops entries whose
 * referent was collected and removes keys whose lists end up empty.
 */
package app.cachekeys;

import android.graphics.Bitmap;

import app.cache6.BitmapEntry;
import app.cache6.CacheKey;

import content.RenderableElement;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class BitmapCache {
    public int putCount;
    public final LinkedHashMap entries;

    /**
     * Both branches build the same empty map, so the argument does not change the instance's
     * state.
     */
    public BitmapCache(int i) {
        switch (i) {
            case 1:
                this.entries = new LinkedHashMap();
                return;
            default:
                this.entries = new LinkedHashMap();
                return;
        }
    }

    /**
     * Resets the put counter and removes every BitmapEntry whose bitmap was collected, dropping
     * any key left with nothing. An empty list also counts as collected here, because firstOrNull
     * yields null.
     */
    public void trimCollected() {
        Bitmap bitmap;
        this.putCount = 0;
        Iterator it = this.entries.values().iterator();
        while (it.hasNext()) {
            ArrayList list = (ArrayList) it.next();
            if (list.size() <= 1) {
                BitmapEntry entry = (BitmapEntry) CollectionsKt.firstOrNull(list);
                Reference reference;
                if (entry != null && (reference = entry.reference) != null) {
                    bitmap = (Bitmap) reference.get();
                } else {
                    bitmap = null;
                }
                if (bitmap == null) {
                    it.remove();
                }
            } else {
                int size = list.size();
                int removed = 0;
                for (int index = 0; index < size; index++) {
                    // Removing shifts later elements left, so the read position is index minus
                    // removals so far. For [A cleared, B, C cleared]: index 0 removes A, index 1
                    // reads B at 0, index 2 removes C at 1, leaving [B].
                    int position = index - removed;
                    if (((BitmapEntry) list.get(position)).reference.get() == null) {
                        list.remove(position);
                        removed++;
                    }
                }
                if (list.isEmpty()) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Counts this put and sweeps only when the count read before incrementing is 10 or more, then
     * resets it to 0. The sweep matches trimCollected but for WeakEntry lists.
     */
    public void trimCollectedKeys() {
        RenderableElement renderableElement;
        int count = this.putCount;
        this.putCount = count + 1;
        if (count >= 10) {
            this.putCount = 0;
            Iterator it = this.entries.values().iterator();
            while (it.hasNext()) {
                ArrayList list = (ArrayList) it.next();
                if (list.size() <= 1) {
                    WeakEntry weakEntry = (WeakEntry) CollectionsKt.firstOrNull(list);
                    Reference reference;
                    if (weakEntry != null && (reference = weakEntry.reference) != null) {
                        renderableElement = (RenderableElement) reference.get();
                    } else {
                        renderableElement = null;
                    }
                    if (renderableElement == null) {
                        it.remove();
                    }
                } else {
                    int size = list.size();
                    int removed = 0;
                    for (int index = 0; index < size; index++) {
                        int position = index - removed;
                        if (((WeakEntry) list.get(position)).reference.get() == null) {
                            list.remove(position);
                            removed++;
                        }
                    }
                    if (list.isEmpty()) {
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * Inserts before the first entry whose timestamp is not newer, which keeps the list in
     * descending order. If that entry already refers to the same element, it is replaced instead.
     * Only that one entry is checked, so the same element may still sit further down.
     */
    public void putEntry(EntryKey entryKey, RenderableElement renderableElement, Map map, long timestamp) {
        LinkedHashMap entries = this.entries;
        Object existing = entries.get(entryKey);
        if (existing == null) {
            existing = new ArrayList();
            entries.put(entryKey, existing);
        }
        ArrayList list = (ArrayList) existing;
        WeakEntry newEntry = new WeakEntry(new WeakReference(renderableElement), map, timestamp);
        if (!list.isEmpty()) {
            int size = list.size();
            int i = 0;
            for (; i < size; i++) {
                WeakEntry current = (WeakEntry) list.get(i);
                // For timestamps [30, 20, 10], a new entry at 20 for another element is placed at
                // index 1, giving [30, new 20, 20, 10]. A timestamp of 5 matches none and is
                // appended.
                if (timestamp >= current.timestamp) {
                    if (current.reference.get() == renderableElement) {
                        list.set(i, newEntry);
                        break;
                    }
                    list.add(i, newEntry);
                    break;
                }
            }
            if (i == size) {
                list.add(newEntry);
            }
        } else {
            list.add(newEntry);
        }
        trimCollectedKeys();
    }

    public synchronized void putBitmap(CacheKey cacheKey, Bitmap bitmap, Map map, int timestamp) {
        LinkedHashMap entries = this.entries;
        Object existing = entries.get(cacheKey);
        if (existing == null) {
            existing = new ArrayList();
            entries.put(cacheKey, existing);
        }
        ArrayList list = (ArrayList) existing;
        // Same ordering rule as putEntry, but the identity hash is compared first so the weak
        // reference is read only on a likely match.
        int identityHashCode = System.identityHashCode(bitmap);
        BitmapEntry bitmapEntry = new BitmapEntry(identityHashCode, new WeakReference(bitmap), map, timestamp);
        int size = list.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                list.add(bitmapEntry);
                break;
            }
            BitmapEntry current = (BitmapEntry) list.get(index);
            if (timestamp < current.timestamp) {
                index++;
                continue;
            }
            if (current.identityHash == identityHashCode && current.reference.get() == bitmap) {
                list.set(index, bitmapEntry);
            } else {
                list.add(index, bitmapEntry);
            }
            break;
        }

        // Same sweep trigger as trimCollectedKeys: the put that sees a count of 10 runs
        // trimCollected, which resets it.
        int count = this.putCount;
        this.putCount = count + 1;
        if (count >= 10) {
            trimCollected();
        }
    }
}
