package app.cache.query;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for saving relations. It keeps the repository and three lists across suspensions.
 */
public final class SaveRelationsContinuation extends ContinuationImpl {
    public ProgramRepository instance;
    public List firstList;
    public List secondList;
    public List thirdList;
    public Object result;
    public int label;
    public final ProgramRepository owner;

    public SaveRelationsContinuation(ProgramRepository programRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = programRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed for the suspend state machine.
        this.label |= 0x80000000;
        // The null argument means resume, and all three lists are read from this continuation.
        return ProgramRepository.saveRelations(this.owner, null, this);
    }
}
