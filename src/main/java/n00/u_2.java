/*
 * Iterator with two modes fixed by the constructor that is called. In mode 0 it walks the a
 * sequence of a v_2 and maps each element through that v_2's b function. In mode 1 it walks an
 * Android view tree depth-first, returning each view before its children. When a view group has
 * children, the current iterator goes onto a list and the walk continues through a u0_2 over that
 * group. Once a level runs out, earlier iterators are restored from the list. Both modes throw on
 * remove.
 */
package n00;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.g0_2;

import app.view2.u0_2;

public final class u_2 implements Iterator, xx.a {
    /**
     * Mode 1 replaces b as the walk descends and climbs, so it always belongs to the level being
     * walked.
     */
    public Iterator b;
    public final int a;
    /**
     * Holds the v_2 source in mode 0 and the list of suspended parent iterators in mode 1.
     */
    public final Object c;


    public u_2(final v_2 source) {
        this.a = 0;
        this.c = source;
        this.b = source.a.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.a) {
            case 0:
                return this.b.hasNext();
            default:
                return this.b.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.a) {
            case 0:
                return ((v_2) this.c).b.invoke(this.b.next());
            default:
                {
                    // Depth-first walk: descend into non-empty view groups, climb back up once a level is exhausted
                    Object nextItem = this.b.next();
                    ArrayList stack = (ArrayList) this.c;
                    View view = (View) nextItem;
                    Iterator parentIterator = null;
                    if (!(view instanceof ViewGroup)) {
                        view = null;
                    }
                    ViewGroup viewGroup = (ViewGroup) view;
                    if (viewGroup != null) {
                        parentIterator = new u0_2(viewGroup);
                    }
                    // A group with no children is treated like a leaf, so only iterators over
                    // groups that still have children are pushed.
                    if (parentIterator != null && parentIterator.hasNext()) {
                        stack.add(this.b);
                        this.b = parentIterator;
                    } else {
                        // Restoring repeats while b is exhausted, using CollectionsKt.b0 and
                        // g0_2.B on the list. After the last child of a last child, two levels may
                        // be restored in one call, so hasNext answers from the right iterator.
                        while (!this.b.hasNext() && !stack.isEmpty()) {
                            this.b = (Iterator) CollectionsKt.b0(stack);
                            g0_2.B(stack);
                        }
                    }
                    return nextItem;
                }
        }
    }

    @Override
    public final void remove() {
        switch (this.a) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Mode 1 starts with an empty list and the given u0_2 as the current level.
     */
    public u_2(final u0_2 rootIterator) {
        this.a = 1;
        this.c = new ArrayList<>();
        this.b = rootIterator;
    }
}
