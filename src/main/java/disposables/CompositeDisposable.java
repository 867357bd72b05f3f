/*
 * Holds a set of Disposable objects and releases them together. A volatile disposed flag is
 * checked once without the lock and again inside synchronized(this), and the table is created on
 * first add. Once disposed, add disposes its argument at once and returns false, while remove,
 * delete and size report nothing. clear and dispose both detach the table under the lock and run
 * disposeAll outside it, but only dispose stops the set from accepting new items.
 */
package disposables;

import app.actions.OpenHashSet;

import containers.DisposableSet;

import errors.ListFactory;

import exceptions.CompositeFailure;

import java.util.ArrayList;
import java.util.List;

import util.ExceptionHelper;

import validation.Preconditions;

public final class CompositeDisposable implements Disposable, DisposableSet {

    public OpenHashSet table;

    public volatile boolean disposed;

    /**
     * Disposes each Disposable in the detached slots and skips empty ones. Every failure is
     * reported and collected so the remaining items still run. Afterwards a single failure is
     * rethrown as is, and two or more are wrapped in CompositeFailure. A null set does nothing.
     */
    public static void disposeAll(OpenHashSet openHashSet) {
        if (openHashSet != null) {
            Object[] slots = (Object[]) openHashSet.slots;
            List errors = null;
            for (Object slot : slots) {
                if (slot instanceof Disposable) {
                    try {
                        ((Disposable) slot).dispose();
                    } catch (Throwable error) {
                        ListFactory.reportError(error);
                        if (errors == null) {
                            errors = new ArrayList();
                        }
                        errors.add(error);
                    }
                }
            }
            if (errors != null) {
                if (errors.size() == 1) {
                    throw ExceptionHelper.propagate((Throwable) errors.get(0));
                }
                throw new CompositeFailure(errors);
            }
        }
    }

    @Override // containers.DisposableSet
    public final boolean add(Disposable disposable) {
        Preconditions.requireNonNull(disposable, "disposable is null");
        if (!this.disposed) {
            synchronized (this) {
                // This second check, under the lock, covers a dispose that finished between the
                // unlocked check and entering the monitor.
                if (!this.disposed) {
                    OpenHashSet openHashSet = this.table;
                    if (openHashSet == null) {
                        openHashSet = new OpenHashSet(8, (byte) 0);
                        // Round the initial capacity up to the next power of two.
                        int capacity = 1 << (32 - Integer.numberOfLeadingZeros(15));
                        // numberOfLeadingZeros(15) is 28, so capacity is 1 << 4 = 16, which gives
                        // mask 15 and threshold 12.
                        openHashSet.mask = capacity - 1;
                        openHashSet.threshold = (int) (capacity * 0.75f);
                        openHashSet.slots = new Object[capacity];
                        this.table = openHashSet;
                    }
                    openHashSet.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when already disposed; the argument is released here instead of being kept.
        disposable.dispose();
        return false;
    }

    @Override // containers.DisposableSet
    public final boolean remove(Disposable disposable) {
        boolean removed;
        Preconditions.requireNonNull(disposable, "disposables is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            OpenHashSet openHashSet = this.table;
            if (openHashSet != null) {
                Object[] slots = (Object[]) openHashSet.slots;
                int mask = openHashSet.mask;
                // Multiplying spreads the hash, and xoring the top 16 bits into the bottom lets
                // the mask see them; the result picks the first probe slot.
                int hashCode = disposable.hashCode() * (-1640531527);
                int index = (hashCode ^ (hashCode >>> 16)) & mask;
                Object current = slots[index];
                if (current == null) {
                    removed = false;
                } else {
                    if (current.equals(disposable)) {
                        openHashSet.removeAt(index, mask, slots);
                    } else {
                        Object next;
                        do {
                            // Linear probing: step forward one slot at a time, wrapping through
                            // the mask (index 15 with mask 15 goes to 0), until a match or an
                            // empty slot ends the search.
                            index = (index + 1) & mask;
                            next = slots[index];
                            if (next == null) {
                                return false;
                            }
                        } while (!next.equals(disposable));
                        openHashSet.removeAt(index, mask, slots);
                    }
                    removed = true;
                }
            } else {
                removed = false;
            }
            return removed;
        }
    }

    @Override // containers.DisposableSet
    public final boolean delete(Disposable disposable) {
        if (!remove(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    /**
     * Unlike dispose, this leaves disposed false, so a later add starts a fresh table.
     */
    public final void clear() {
        if (this.disposed) {
            return;
        }
        OpenHashSet openHashSet = null;
        synchronized (this) {
            if (!this.disposed) {
                openHashSet = this.table;
                this.table = null;
            }
        }
        disposeAll(openHashSet);
    }

    @Override // disposables.Disposable
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        OpenHashSet openHashSet = null;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            openHashSet = this.table;
            this.table = null;
        }
        disposeAll(openHashSet);
    }

    public final int size() {
        if (this.disposed) {
            return 0;
        }
        synchronized (this) {
            if (this.disposed) {
                return 0;
            }
            OpenHashSet openHashSet = this.table;
            return openHashSet != null ? openHashSet.size : 0;
        }
    }
}
