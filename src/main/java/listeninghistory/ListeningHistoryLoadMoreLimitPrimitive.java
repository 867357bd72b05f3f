/*
 * Singleton AccountApi whose getValue always returns the boxed integer 6. Any two instances
 * compare equal and share one fixed hash code, so a second instance behaves like INSTANCE in maps
 * and sets.
 */
package listeninghistory;

import app.util.optional.AccountApi;

public final class ListeningHistoryLoadMoreLimitPrimitive implements AccountApi {
    public static final ListeningHistoryLoadMoreLimitPrimitive INSTANCE = new ListeningHistoryLoadMoreLimitPrimitive();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListeningHistoryLoadMoreLimitPrimitive)) {
            return false;
        }
        return true;
    }

    @Override // app.util.optional.AccountApi
    public Object getValue() {
        return 6;
    }

    public int hashCode() {
        return -1166767003;
    }

    public String toString() {
        return "ListeningHistoryLoadMoreLimitInjectablePrimitive";
    }
}
