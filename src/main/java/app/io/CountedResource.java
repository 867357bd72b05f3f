/*
 * Holds a volatile int b with a shared AtomicIntegerFieldUpdater, so b can be changed atomically
 * without a wrapper object.
 */
package app.io;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CountedResource extends CompletionScreenItem {
    public static final AtomicIntegerFieldUpdater COUNT_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CountedResource.class, "b");
    // Looked up by name through COUNT_UPDATER.
    public volatile int b;
}
