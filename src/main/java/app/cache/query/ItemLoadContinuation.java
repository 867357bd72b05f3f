/*
 * Saved state for BackgroundAudioStore.removeFile, with id, count and timestamp slots. The resume
 * flag is kept in state, not in a field named labelBits.
 */
package app.cache.query;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemLoadContinuation extends ContinuationImpl {
    public BackgroundAudioStore owner;
    public long timestamp;
    public String itemId;
    public int count;
    public int state;
    public final BackgroundAudioStore store;

    public ItemLoadContinuation(BackgroundAudioStore store, ContinuationImpl continuation) {
        super(continuation);
        this.store = store;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object actualValue) {
        this.result = actualValue;
        this.state |= Integer.MIN_VALUE;
        // The call passes null, 0 and 0L for the data arguments, plus this continuation.
        return BackgroundAudioStore.removeFile(this.store, null, 0,
                0L, this);
    }
}
