/*
 * Saves ContentRepository.replaceItems's receiver, a List of items, the resume result and a label
 * across suspension, and calls replaceItems again with a null argument and this frame when
 * resumed.
 */
package app.cache.query;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemsContinuation extends ContinuationImpl {
    public ContentRepository cursor;
    public List items;
    public Object result;
    public int label;
    public final ContentRepository outer;

    public ItemsContinuation(ContentRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits as they were.
        label |= 0x80000000;
        return ContentRepository.replaceItems(this.outer, null, this);
    }
}
