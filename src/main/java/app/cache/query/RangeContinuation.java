/*
 * Saves PlaybackRepository.saveRange's state across suspension: the receiver, a List of items,
 * start and end indexes, a count, the resume result and a label. When resumed it re-enters
 * saveRange with null, two zero ints and this frame.
 */
package app.cache.query;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RangeContinuation extends ContinuationImpl {
    public PlaybackRepository cursor;
    public List items;
    public int startIndex;
    public int endIndex;
    public int count;
    public Object result;
    public int label;
    public final PlaybackRepository outer;

    public RangeContinuation(PlaybackRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its low bits as they were.
        this.label |= 0x80000000;
        return PlaybackRepository.saveRange(this.outer, null, 0, 0, this);
    }
}
