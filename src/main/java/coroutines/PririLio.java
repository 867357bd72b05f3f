/*
 * Adapts an item type by appending a SuspendCollector built from the given defaults and handler,
 * and returns what append returns.
 */
package coroutines;

import items.ItemType;

public abstract class PririLio {
    public static final ItemType adapt(ItemType itemType, SuspendDefaults suspendDefaults, SuspendHandler suspendHandler) {
        return itemType.append(new SuspendCollector(suspendDefaults, suspendHandler));
    }
}
