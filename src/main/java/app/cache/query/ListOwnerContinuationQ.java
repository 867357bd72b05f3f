/*
 * Saves BackgroundAudioStore.clearAudios's receiver, a List of items, the resume result and a
 * label while it is suspended, and calls clearAudios again with null and this frame when resumed.
 */
package app.cache.query;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListOwnerContinuationQ extends ContinuationImpl {
    public BackgroundAudioStore cursor;
    public List items;
    public Object result;
    public int label;
    public final BackgroundAudioStore outer;

    public ListOwnerContinuationQ(BackgroundAudioStore outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps the lower bits as they were.
        label |= 0x80000000;
        return BackgroundAudioStore.clearAudios(this.outer, null, this);
    }
}
