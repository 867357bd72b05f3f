package app.cache.query;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for saving sections. It keeps the repository, sections and resume result.
 */
public final class SaveItemsContinuation extends ContinuationImpl {
    public SectionRepository instance;
    public ArrayList sections;
    public Object result;
    public int label;
    public final SectionRepository owner;

    public SaveItemsContinuation(SectionRepository sectionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sectionRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed for the suspend state machine.
        this.label |= 0x80000000;
        // The null argument means resume, and the sections are read from this continuation.
        return this.owner.saveItems(null, this);
    }
}
