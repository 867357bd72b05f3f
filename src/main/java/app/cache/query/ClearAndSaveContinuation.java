/*
 * Continuation for ProgramRepository.clearAndSave. When resumed, it records the delivered value,
 * flags its label and re-enters clearAndSave with itself. The owner repository is fixed when the
 * object is created.
 */
package app.cache.query;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearAndSaveContinuation extends ContinuationImpl {
    public ProgramRepository instance;
    public List items;
    public Object result;
    public int label;
    public final ProgramRepository owner;

    public ClearAndSaveContinuation(ProgramRepository programRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = programRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed for the suspend state machine.
        this.label |= 0x80000000;
        // Re-enters clearAndSave with a null list and this continuation, and hands back its return
        // value as is.
        return ProgramRepository.clearAndSave(this.owner, null, this);
    }
}
