/*
 * Continuation that carries a coroutine context supplied by the caller. When resumed, it hands
 * ComposeDispatcher a reference to the processor's flowProcessing function together with the
 * processor.
 */
package app.flow6;

import kotlin.coroutines.CoroutineContext;

import continuation.Continuation;

import app.ui.compose11.ComposeDispatcher;

import reference.FunctionReference;

public final class FlowContinuation implements Continuation {
    public final CoroutineContext context;
    public final FlowProcessor processor;

    public FlowContinuation(CoroutineContext context, FlowProcessor processor) {
        this.context = context;
        this.processor = processor;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        // Restarts the processor's flowProcessing suspend function
        ComposeDispatcher.dispatch(new FunctionReference(1, this.processor, FlowProcessor.class, "flowProcessing", "flowProcessing(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 3), this.processor);
    }
}
