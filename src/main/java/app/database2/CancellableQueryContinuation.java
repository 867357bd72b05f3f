/*
 * Saves the state of the suspending SwitchableProvider.runQuery between suspension points. Its
 * fields can hold a cancellation signal, callable, coroutine context and database for the resumed
 * call, while label and result carry the resume position and the delivered value.
 */
package app.database2;

import android.os.CancellationSignal;

import app.dispatch7.SwitchableProvider;

import java.util.concurrent.Callable;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CancellableQueryContinuation extends ContinuationImpl {
    public CancellationSignal cancellationSignal;
    public Callable callable;
    public CoroutineContext context;
    public RoomDatabase signalHolder;
    public int label;
    public Object result;
    public final SwitchableProvider this$0;

    public CancellableQueryContinuation(SwitchableProvider provider, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = provider;
    }

    @Override
    public final Object invokeSuspend(final Object continuation) {
        this.result = continuation;
        // The high bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Hands back whatever runQuery returns, including the suspension marker.
        return this.this$0.runQuery(null, null, null, this);
    }
}
