/*
 * Produces one of the two deferred lists of a LazyLists owner: index 0 flattens mutableD, and any
 * other index flattens mutableE. Each entry of the source list is a Function0 returning a List.
 * The results are joined in order into a new ArrayList, and the owner's source list is then
 * replaced with an empty list.
 */
package content;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class DeferredListBuilder implements Function0 {
    public final int index;
    public final LazyLists owner;

    public DeferredListBuilder(LazyLists owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                LazyLists lazyLists = this.owner;
                List list = lazyLists.mutableD;
                ArrayList arrayList = new ArrayList();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // An entry that is not a Function0, or that does not return a List, fails with
                    // ClassCastException. Suppliers returning [a, b] and [c] give [a, b, c].
                    CollectionsKt.addAll(arrayList, (List) ((Function0) list.get(i)).invoke());
                }
                // Cleared only after all suppliers have run, so a supplier that throws leaves
                // mutableD intact. A later invoke on the same owner returns an empty list.
                lazyLists.mutableD = EmptyList.INSTANCE;
                return arrayList;
            default:
                LazyLists lazyLists2 = this.owner;
                List list2 = lazyLists2.mutableE;
                ArrayList arrayList2 = new ArrayList();
                int size2 = list2.size();
                for (int i = 0; i < size2; i++) {
                    CollectionsKt.addAll(arrayList2, (List) ((Function0) list2.get(i)).invoke());
                }
                lazyLists2.mutableE = EmptyList.INSTANCE;
                return arrayList2;
        }
    }
}
