/*
 * Maps an integer index, fixed at construction, to one serializer that invoke() returns, so an
 * instance can be passed wherever a Kotlin Function0 supplier is expected. Each invoke() call
 * either builds its result anew or asks a Companion for it, and nothing is kept between calls.
 * Several indices give identical results: 2, 8, 11, 13 and 19 through 25 all return new d_2(s1.a,
 * 0).
 */
package app.model5;

import java.lang.annotation.Annotation;

import app.serialization.IndexedSerializer;

import kotlin.jvm.functions.Function0;

import serialization.d1_2;
import serialization.d_2;
import serialization.g0_2;
import serialization.s1;
import serialization.w_2;

public final class SerializerSupplier implements Function0 {
    /**
     * Set once by the constructor and only read by invoke(), so one instance always selects the
     * same branch.
     */
    public final int index;

    public SerializerSupplier(int index) {
        this.index = index;
    }

    public final Object invoke() {
        // Indices 0 through 28 have their own cases; any other value, negatives included, falls to
        // the default branch.
        switch (this.index) {
            case 0:
                return SessionHabit.Companion.serializer();
            case 1:
                return new IndexedSerializer(14);
            case 2:
                return new d_2(s1.a, 0);
            case 3:
                return Pair.Companion.serializer();
            case 4:
                return new d_2(BelowListItem.Companion.serializer(), 0);
            case 5:
                return new d_2(SessionCard.Companion.serializer(), 0);
            case 6:
                return new IndexedSerializer(12);
            case 7:
                return new IndexedSerializer(7);
            case 8:
                return new d_2(s1.a, 0);
            case 9:
                return new IndexedSerializer(15);
            case 10:
                return new IndexedSerializer(19);
            case 11:
                return new d_2(s1.a, 0);
            case 12:
                return new IndexedSerializer(8);
            case 13:
                return new d_2(s1.a, 0);
            case 14:
                return new IndexedSerializer(5);
            case 15:
                return new IndexedSerializer(4);
            case 16:
                return new IndexedSerializer(11);
            case 17:
                // The only branch that nests d_2 twice, wrapping w_2.a.
                return new d_2(new d_2(w_2.a, 0), 0);
            case 18:
                return new d_2(ScheduleItem.Companion.serializer(), 0);
            case 19:
                return new d_2(s1.a, 0);
            case 20:
                return new d_2(s1.a, 0);
            case 21:
                return new d_2(s1.a, 0);
            case 22:
                return new d_2(s1.a, 0);
            case 23:
                return new d_2(s1.a, 0);
            case 24:
                return new d_2(s1.a, 0);
            case 25:
                return new d_2(s1.a, 0);
            case 26:
                // Indices 26 and 27 both build on IndexedSerializer(18); 27 passes it to g0_2
                // together with s1.a.
                return new d_2(new IndexedSerializer(18), 0);
            case 27:
                return new g0_2(s1.a, new IndexedSerializer(18), 1);
            case 28:
                return TagBase.Companion.serializer();
            default:
                // Builds its result through d1_2.e from RemainingSortOrder.values(), three name
                // strings and three null annotation entries.
                return d1_2.e("com.algolia.client.model.search.SortRemainingBy", RemainingSortOrder.values(), new String[]{"count", "alpha", "hidden"}, new Annotation[][]{null, null, null});
        }
    }
}
