/*
 * Neighbors implementation that returns an object's overridden members, with kind choosing the
 * input type. Kind 0 takes a ContentInfoRepository and maps each overridden entry to its
 * getOriginal(). Any other kind takes a CallableMember and returns its overridden collection
 * unchanged.
 */
package app.collections2;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.c0_2;
import kotlin.collections.k0_2;

import app.content.ContentInfoRepository;
import app.graph.Neighbors;
import app.members.CallableMember;

public final class ItemChildrenExtractor implements Neighbors {
    /**
     * Shared instance that uses the ContentInfoRepository branch (kind 0).
     */
    public static final ItemChildrenExtractor INSTANCE = new ItemChildrenExtractor(0);
    /**
     * Kind 0 selects the ContentInfoRepository path, and any other value selects the
     * CallableMember path.
     */
    public final int kind;

    public ItemChildrenExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Iterable neighborsOf(Object obj) {
        switch (kind) {
            case 0: {
                ContentInfoRepository item = (ContentInfoRepository)obj;
                int initFlag = DescriptorUtils.initFlag;
                Collection collection = item.getOverridden();
                // The result list is presized from c0_2.r(collection, 10) and receives one
                // original per overridden item, in iteration order.
                ArrayList list = new ArrayList<>(c0_2.r(collection, 10));
                // The collection is cast to ArrayList, so getOverridden must return an ArrayList
                // here or a ClassCastException is thrown. A null obj in this branch fails on the
                // getOverridden call.
                for (ContentInfoRepository overridden : (ArrayList<ContentInfoRepository>)collection) {
                    list.add(overridden.getOriginal());
                }
                return list;
            }
            default: {
                CallableMember member = (CallableMember)obj;
                // A null member or a null overridden collection falls back to k0_2.a instead of
                // throwing.
                Collection collection = member == null ? null : member.getOverridden();
                return collection == null ? k0_2.a : (Iterable)collection;
            }
        }
    }
}
