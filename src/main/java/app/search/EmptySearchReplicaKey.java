/*
 * Implements AccountApi by always returning one fixed string,
 * content_empty_search_virtual_replica, as its value.
 */
package app.search;

import app.util.optional.AccountApi;

public final class EmptySearchReplicaKey implements AccountApi {
    @Override // app.util.optional.AccountApi
    public final Object getValue() {
        return "content_empty_search_virtual_replica";
    }
}
