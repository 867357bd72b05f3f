/*
 * Captures a LinkedHashMap and, on invoke(), forwards it to a single static call. Selector 0 uses
 * bd_2.a, 1 uses hh_2.a, 2 uses lh_2.a, and anything else uses v7_2.a.
 */
package app.dispatch10;

import app.core2.bd_2;
import app.core2.hh_2;
import app.core2.lh_2;
import app.core2.v7_2;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class MapDispatch
implements Function0 {
    public final int selector;
    public final LinkedHashMap map;

    /**
     * The map is held by reference, so entries added after construction are visible to whichever
     * call invoke() makes.
     */
    public MapDispatch(LinkedHashMap map, int n) {
        this.selector = n;
        this.map = map;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return v7_2.a(this.map);
            }
            case 2: {
                return lh_2.a(this.map);
            }
            case 1: {
                return hh_2.a(this.map);
            }
            case 0: 
        }
        return bd_2.a(this.map);
    }
}
