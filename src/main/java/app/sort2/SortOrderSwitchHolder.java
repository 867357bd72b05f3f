/*
 * Filled once at class load; any order not listed keeps slot value 0.
 */
package app.sort2;

import app.sort.SortOrder;

// Maps each sort order's ordinal to its switch case index
public abstract class SortOrderSwitchHolder {

    public static final int[] sortOrderSwitchMap;

    static {
        int[] map = new int[SortOrder.values().length];
        // Separate try blocks let a SortOrder constant missing at run time leave only its own slot
        // at 0.
        try {
            map[SortOrder.RecentlyAdded.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortOrder.Recents.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortOrder.Alphabetical.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        sortOrderSwitchMap = map;
    }
}
