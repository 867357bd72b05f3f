/*
 * Saved state for FileEntityStore.upsertEntityInternal, with a FileEntity slot. Resuming stores
 * the value and calls that method again with this object.
 */
package app.cache.query;

import app.entity.FileEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemCountContinuation extends ContinuationImpl {
    public final FileEntityStore store;
    public FileEntity filter;
    public int labelBits;
    public FileEntityStore owner;

    public ItemCountContinuation(FileEntityStore owner, ContinuationImpl uCont) {
        super(uCont);
        this.store = owner;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.labelBits |= Integer.MIN_VALUE;
        // The entity argument is null on re-entry; the store and this continuation are the only
        // values passed.
        return FileEntityStore.upsertEntityInternal(this.store, null,
                this);
    }
}
