/*
 * Keeps the receiver, an ArrayList of items, the resume result and a label for
 * PlaybackRepository.replacePlaylists while it is suspended, and calls replacePlaylists again with
 * null and this frame when resumed.
 */
package app.cache.query;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArrayListContinuation extends ContinuationImpl {
    public PlaybackRepository cursor;
    public ArrayList items;
    public Object result;
    public int label;
    public final PlaybackRepository outer;

    public ArrayListContinuation(PlaybackRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with 0x80000000 sets only the sign bit of label and leaves its low bits as they were.
        label |= 0x80000000;
        return PlaybackRepository.replacePlaylists(this.outer, null, this);
    }
}
