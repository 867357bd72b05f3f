/*
 * Holds a List and an ArrayList and on invoke() passes both to id_2.a for index 0 or to n_2.a for
 * any other index.
 */
package app.dispatch10;

import app.core2.id_2;
import app.core2.n_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListPairThunk implements Function0 {

    public final int index;

    public final List list;

    public final ArrayList arrayList;

    /**
     * Only the references are stored, so any change made to either list between construction and
     * invoke() is what the selected function sees.
     */
    public ListPairThunk(List list, ArrayList arrayList, int i) {
        this.index = i;
        this.list = list;
        this.arrayList = arrayList;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return id_2.a(this.list, this.arrayList);
            default:
                return n_2.a(this.list, this.arrayList);
        }
    }
}
