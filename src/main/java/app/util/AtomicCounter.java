/*
 * Holds one thread-safe integer counter, starting at zero and shared through its field.
 */
package app.util;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounter {

    public final AtomicInteger count = new AtomicInteger(0);

}
