package app.cache.query;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for replacing experiments. It keeps the repository, experiments and resume result.
 */
public final class ReplaceExperimentsContinuation extends ContinuationImpl {
    public ExperimentRepository instance;
    public ArrayList experiments;
    public Object result;
    public int label;
    public final ExperimentRepository owner;

    public ReplaceExperimentsContinuation(ExperimentRepository experimentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = experimentRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed for the suspend state machine.
        this.label |= 0x80000000;
        // The null argument means resume, and the experiments come from this continuation.
        return ExperimentRepository.replaceExperiments(this.owner, null, this);
    }
}
