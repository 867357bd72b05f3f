/*
 * Carries the suspended state of FileEntityStore.removeFileById. invokeSuspend saves the resumed
 * value, sets the sign bit of labelBits and calls that method again with the store, a null
 * argument and this continuation.
 */
package app.cache.query;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChapterContinuation extends ContinuationImpl {
    public final FileEntityStore repository;
    public int labelBits;
    public FileEntityStore owner;

    public ChapterContinuation(FileEntityStore owner, ContinuationImpl uCont) {
        super(uCont);
        this.repository = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return FileEntityStore.removeFileById(this.repository, null, this);
    }

    public Object result;
}
