/*
 * Keeps the store and two list slots across a suspension. On resume it saves the value in result,
 * sets the sign bit of labelBits and calls the reconcile method again.
 */
package app.cache.query;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for FileEntityStore.reconcileFileEntities.
public final class SectionSyncContinuation extends ContinuationImpl {
    public int labelBits;
    public final FileEntityStore repository;
    public FileEntityStore owner;
    public ArrayList itemList;
    public ArrayList sectionList;

    public SectionSyncContinuation(FileEntityStore owner, ContinuationImpl uCont) {
        super(uCont);
        this.repository = owner;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        labelBits |= Integer.MIN_VALUE;
        // The data argument is null, so only the store and this object are passed in.
        return FileEntityStore.reconcileFileEntities(repository, null, this);
    }
}
