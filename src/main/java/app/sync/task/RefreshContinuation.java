/*
 * Continuation frame for DomainMapper.map; the mapper field carries state between calls, and each
 * resumption re-enters map through owner.
 */
package app.sync.task;

import coroutines.ContinuationFrame;

public final class RefreshContinuation extends ContinuationFrame {
    public DomainMapper mapper;
    public int label;
    public Object result;
    public final DomainMapper owner;

    public RefreshContinuation(DomainMapper owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument and this frame as the second.
        return this.owner.map(null, this);
    }
}
