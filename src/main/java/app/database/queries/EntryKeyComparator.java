/*
 * Orders Map.Entry objects by their String keys through OrderUtil.compareNullable. An element that
 * is not an entry with a String key fails with ClassCastException.
 */
package app.database.queries;

import java.util.Comparator;
import java.util.Map;
import app.ordering.OrderUtil;

/**
 * Entry key comparator.
 */
public final class EntryKeyComparator implements Comparator {

    @Override
    public final int compare(Object lhs, Object rhs) {
        return OrderUtil.compareNullable(
                (String) ((Map.Entry) lhs).getKey(), (String) ((Map.Entry) rhs).getKey());
    }
}
