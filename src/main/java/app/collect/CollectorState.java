/*
 * Holds collector state: a LinkedHashSet filled at construction from BuiltinKeys.keys and
 * SerializerKey.items, plus an initially empty pending list.
 */
package app.collect;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.collections.d1_2;

public final class CollectorState {
    public final LinkedHashSet items = CollectionsKt.E0(d1_2.f(BuiltinKeys.keys, (Iterable) SerializerKey.items));
    public final ArrayList pending = new ArrayList<>();
}
