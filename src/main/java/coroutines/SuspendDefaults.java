/*
 * Supplies fallback implementations that do no work: the suspending calls complete at once with a
 * LongResult of zero, and the numeric queries return zero.
 */
package coroutines;

import async.Continuation;

import values.LongResult;

public interface SuspendDefaults {

    default Object collectAt(long itemId, long variant, Continuation continuation) {
        return new LongResult(0L);
    }

    default long offset(long itemId, int index, long delta) {
        return 0L;
    }

    default long size(int index, long currentValue) {
        return 0L;
    }

    default Object await(long itemId, Continuation continuation) {
        return new LongResult(0L);
    }
}
