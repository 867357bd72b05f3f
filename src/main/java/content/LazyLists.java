/*
 * Holds three fixed lists and two replaceable supplier lists, and wraps the builders that flatten
 * mutableD and mutableE as lazyF and lazyG. ModelLists reads lazyF as Pair items and lazyG as
 * DecoderFactory items, so the suppliers must yield those types.
 */
package content;

import java.util.List;

import app.lazy.LazyHolder;
import app.lazy.LazyValue;

public final class LazyLists {
    public final List fixedA;
    public final List fixedB;
    public final List fixedC;
    public List mutableD;
    public List mutableE;
    public final LazyValue lazyF;
    public final LazyValue lazyG;


    public LazyLists(List fixedA, List fixedB, List fixedC, List mutableD, List mutableE) {
        this.fixedA = fixedA;
        this.fixedB = fixedB;
        this.fixedC = fixedC;
        this.mutableD = mutableD;
        this.mutableE = mutableE;
        // Index 0 reads mutableD, and index 1 reads mutableE.
        this.lazyF = LazyHolder.create(new DeferredListBuilder(this, 0));
        this.lazyG = LazyHolder.create(new DeferredListBuilder(this, 1));
    }
}
