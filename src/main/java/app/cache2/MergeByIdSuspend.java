/*
 * Merges refreshed course data into a list of courses, run as a three-argument suspending lambda.
 * invoke receives a primary and a fallback list of CourseDataModel. It copies them, together with
 * the captured item list and the variant, into a new instance and runs invokeSuspend directly.
 * invokeSuspend indexes both lists by id, then maps each captured item to its primary match, else
 * its fallback match, else itself, keeping the item order and count. All three variants compute
 * the same result.
 */
package app.cache2;

import app.course3.CourseDataModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class MergeByIdSuspend extends SuspendLambda implements Function3 {
    /**
     * Chooses one of three branches. Variant 0, variant 1 and any other value behave alike; only
     * the shape of their code differs.
     */
    public final int variant;
    /**
     * Courses that take precedence; set by invoke.
     */
    public List primary;
    /**
     * Courses used when the primary list has no entry for an id.
     */
    public List fallback;
    /**
     * Captured courses that fix the order and length of the output.
     */
    public final List items;

    /**
     * The arity of 3 covers the two lists plus the continuation.
     */
    public MergeByIdSuspend(List list, Continuation continuation, int i) {
        super(3, continuation);
        this.variant = i;
        this.items = list;
    }

    /**
     * Each call builds a fresh instance, so one call's primary and fallback fields never leak into
     * another. The variant carries over unchanged.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        List list = this.items;
        switch (i) {
            case 0:
                List list2 = (List) obj;
                Continuation continuation = (Continuation) obj3;
                MergeByIdSuspend mergeByIdSuspend = new MergeByIdSuspend(list, continuation, 0);
                mergeByIdSuspend.primary = list2;
                mergeByIdSuspend.fallback = (List) obj2;
                return mergeByIdSuspend.invokeSuspend(Unit.INSTANCE);
            case 1:
                List list3 = (List) obj;
                Continuation continuation2 = (Continuation) obj3;
                MergeByIdSuspend mergeByIdSuspend2 = new MergeByIdSuspend(list, continuation2, 1);
                mergeByIdSuspend2.primary = list3;
                mergeByIdSuspend2.fallback = (List) obj2;
                return mergeByIdSuspend2.invokeSuspend(Unit.INSTANCE);
            default:
                List list4 = (List) obj;
                Continuation continuation3 = (Continuation) obj3;
                MergeByIdSuspend mergeByIdSuspend3 = new MergeByIdSuspend(list, continuation3, 2);
                mergeByIdSuspend3.primary = list4;
                mergeByIdSuspend3.fallback = (List) obj2;
                return mergeByIdSuspend3.invokeSuspend(Unit.INSTANCE);
        }
    }

    // Replaces each item by its counterpart from the primary list, else from the fallback list
    @Override
    public final Object invokeSuspend(Object obj) {
        int i;
        int i2;
        // Worked example: items with ids A, B, C given as A1, B1, C1, with primary [B2] and
        // fallback [B3, C3], give [A1, B2, C3].
        switch (this.variant) {
            case 0:
                List list = this.primary;
                List list2 = this.fallback;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.O(obj);
                List list3 = list;
                // Capacity is mapCapacity of the size with a floor of 16. For example, 30 primary
                // courses give 41, while 4 give 6, which becomes 16.
                int r = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list3, 10));
                if (r >= 16) {
                    i2 = r;
                } else {
                    i2 = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(i2);
                // If the primary list repeats an id, the later course overwrites the earlier one
                // and is the one used.
                for (Object obj2 : list3) {
                    linkedHashMap.put(((CourseDataModel) obj2).id, obj2);
                }
                // The fallback index is built the same way but independently, so one id may appear
                // in both indexes.
                int r2 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list2, 10));
                if (r2 >= 16) {
                    i = r2;
                } else {
                    i = 16;
                }
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(i);
                for (Object obj3 : list2) {
                    linkedHashMap2.put(((CourseDataModel) obj3).id, obj3);
                }
                Iterable iterable = this.items;
                // Presized to the item count. The loop adds exactly one element per item, so the
                // output size always equals the input size.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    CourseDataModel courseDataModel = (CourseDataModel) it.next();
                    // Lookups use the item's id as a hash key, so ids match by equals, not by
                    // identity.
                    CourseDataModel courseDataModel2 = (CourseDataModel) linkedHashMap.get(courseDataModel.id);
                    CourseDataModel courseDataModel3 = (CourseDataModel) linkedHashMap2.get(courseDataModel.id);
                    // Primary beats fallback, and an id found in neither leaves the item itself in
                    // place. With empty primary and fallback lists, the result equals the items.
                    arrayList.add(courseDataModel2 != null ? courseDataModel2 : courseDataModel3 == null ? courseDataModel : courseDataModel3);
                }
                // A new list is returned; the captured items list is only read.
                return arrayList;
            case 1:
                // Same merge as variant 0, written with if/else instead of a nested conditional.
                List list4 = this.primary;
                List list5 = this.fallback;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.O(obj);
                List list6 = list4;
                int r3 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list6, 10));
                if (r3 >= 16) {
                    i2 = r3;
                } else {
                    i2 = 16;
                }
                LinkedHashMap linkedHashMap3 = new LinkedHashMap(i2);
                for (Object obj4 : list6) {
                    linkedHashMap3.put(((CourseDataModel) obj4).id, obj4);
                }
                int r4 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list5, 10));
                if (r4 >= 16) {
                    i = r4;
                } else {
                    i = 16;
                }
                LinkedHashMap linkedHashMap4 = new LinkedHashMap(i);
                for (Object obj5 : list5) {
                    linkedHashMap4.put(((CourseDataModel) obj5).id, obj5);
                }
                Iterable iterable2 = this.items;
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    CourseDataModel course = (CourseDataModel) it2.next();
                    CourseDataModel courseDataModel4 = (CourseDataModel) linkedHashMap3.get(course.id);
                    CourseDataModel courseDataModel5 = (CourseDataModel) linkedHashMap4.get(course.id);
                    // The original course is kept only when both lookups return null.
                    if (courseDataModel4 != null) {
                        course = courseDataModel4;
                    } else if (courseDataModel5 != null) {
                        course = courseDataModel5;
                    }
                    arrayList2.add(course);
                }
                return arrayList2;
            default:
                // Variant 2 and any other value repeat the variant 1 logic with their own local
                // maps.
                List list7 = this.primary;
                List list8 = this.fallback;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.O(obj);
                List list9 = list7;
                int r5 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list9, 10));
                if (r5 >= 16) {
                    i2 = r5;
                } else {
                    i2 = 16;
                }
                LinkedHashMap linkedHashMap5 = new LinkedHashMap(i2);
                for (Object obj6 : list9) {
                    linkedHashMap5.put(((CourseDataModel) obj6).id, obj6);
                }
                int r6 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list8, 10));
                if (r6 >= 16) {
                    i = r6;
                } else {
                    i = 16;
                }
                LinkedHashMap linkedHashMap6 = new LinkedHashMap(i);
                for (Object obj7 : list8) {
                    linkedHashMap6.put(((CourseDataModel) obj7).id, obj7);
                }
                Iterable iterable3 = this.items;
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                Iterator it3 = iterable3.iterator();
                while (it3.hasNext()) {
                    CourseDataModel course2 = (CourseDataModel) it3.next();
                    CourseDataModel courseDataModel6 = (CourseDataModel) linkedHashMap5.get(course2.id);
                    CourseDataModel courseDataModel7 = (CourseDataModel) linkedHashMap6.get(course2.id);
                    // An id that appears only in the fallback list still replaces the item; for
                    // example, C1 becomes C3.
                    if (courseDataModel6 != null) {
                        course2 = courseDataModel6;
                    } else if (courseDataModel7 != null) {
                        course2 = courseDataModel7;
                    }
                    arrayList3.add(course2);
                }
                // Order follows the items, not the primary or fallback lists.
                return arrayList3;
        }
    }
}
