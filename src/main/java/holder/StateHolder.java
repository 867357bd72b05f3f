/*
 * Satisfies StoreOwner by owning one Store, created along with each holder.
 */
package holder;

import store.StoreOwner;

public final class StateHolder implements StoreOwner {
    public final Store store = new Store();
}
