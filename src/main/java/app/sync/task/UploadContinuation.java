/*
 * Continuation frame for CollectionItem.upload; invokeSuspend stores the resumed value, flags
 * label and re-enters upload with this frame, passing on any TaskException that upload throws.
 */
package app.sync.task;

import coroutines.ContinuationFrame;
import taskapi.TaskException;

public final class UploadContinuation extends ContinuationFrame {
    public CollectionItem collection;
    public int label;
    public Object result;
    public final CollectionItem owner;

    public UploadContinuation(CollectionItem owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws TaskException {
        this.result = result;
        // Only the sign bit changes; label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.owner.upload(this);
    }
}
