/*
 * Continuation for TransactionRunner.runInTransaction. Each resume stores the delivered value,
 * sets the label flag and calls runInTransaction again with this object, so control goes back into
 * that method.
 */
package app.cache.query;

import app.entity.PriroRioEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArgsContinuation extends ContinuationImpl {
    public TransactionRunner instance;
    public PriroRioEntity entity;
    public Object result;
    public int label;
    public final TransactionRunner runner;

    public ArgsContinuation(TransactionRunner transactionRunner, ContinuationImpl continuation) {
        super(continuation);
        this.runner = transactionRunner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed for the suspend state machine.
        this.label |= 0x80000000;
        // Passes null for the argument and this object as the continuation, and returns whatever
        // runInTransaction returns, unchanged.
        return TransactionRunner.runInTransaction(this.runner, null, this);
    }
}
