package app.cache.query;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for replacing programs. It keeps the store, items and resume result.
 */
public final class ReplaceProgramsContinuation extends ContinuationImpl {
    public ProgramStore instance;
    public ArrayList items;
    public Object result;
    public int label;
    public final ProgramStore store;

    public ReplaceProgramsContinuation(ProgramStore programStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = programStore;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed for the suspend state machine.
        this.label |= 0x80000000;
        // The null argument means resume, and the items come from this continuation.
        return ProgramStore.replacePrograms(this.store, null, this);
    }
}
