/*
 * Lazily creates and publishes one process-wide SharedLoader through an AtomicReference, without
 * locks. Callers that find a loader already stored get it at once. Otherwise a loader is built
 * from the application context and installed with compareAndSet, and a thread that loses the race
 * returns the winning loader instead of its own.
 */
package content;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public abstract class InstanceProvider {
    public static final AtomicReference cachedReference = new AtomicReference<>(null);

    public static final SharedLoader getInstance(Context context) {
        AtomicReference reference = cachedReference;
        Object obj = reference.get();

        // Fast path: once a loader is stored, every later call returns it without building
        // anything.
        SharedLoader existing = obj instanceof SharedLoader ? (SharedLoader) obj : null;
        if (existing == null) {
            SharedLoader created = null;
            while (true) {
                Object current = reference.get();
                SharedLoader candidate;
                SharedLoader pending;
                if (current instanceof SharedLoader) {
                    candidate = (SharedLoader) current;
                    pending = created;
                } else {
                    if (created == null) {
                        // Only the application context reaches ComponentFactory, never the
                        // caller's context. This runs at most once per call, because created is
                        // kept across retries.
                        Context applicationContext = context.getApplicationContext();
                        CollectionItem unitKey = UnitHolder.unitValue;
                        created = ComponentFactory.create(applicationContext);
                    }
                    candidate = created;
                    pending = created;
                }
                // Publish the candidate unless another thread replaced the value in the meantime
                do {
                    // When current is already a loader, this swaps it with itself and returns it;
                    // otherwise it installs the newly built one.
                    if (reference.compareAndSet(current, candidate)) {
                        return candidate;
                    }
                } while (reference.get() == current);
                // The stored value changed, so the outer loop reads it again while keeping the
                // built loader for reuse.
                created = pending;
            }
        }
        return existing;
    }
}
