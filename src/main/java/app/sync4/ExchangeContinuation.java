/*
 * Holds the state of a suspended ExchangeClient.exchange call. label keeps the step to resume at,
 * and result the value delivered on resume. The LogConfig and the DeflateBuffer are kept across
 * the pause.
 */
package app.sync4;

import app.deflate.DeflateBuffer;
import app.logging3.LogConfig;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import exchange.ExchangeClient;

public final class ExchangeContinuation extends ContinuationImpl {
    public LogConfig config;
    public DeflateBuffer buffer;
    public Object result;
    public int label;
    public final ExchangeClient owner;

    public ExchangeContinuation(ExchangeClient exchangeClient, ContinuationImpl continuation) {
        super(continuation);
        this.owner = exchangeClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null for both leading parameters and this frame as the continuation, so the call
        // continues from label.
        return this.owner.exchange(null, null, this);
    }
}
