/*
 * Suspension frame for ComposerHolder.decode. On resume it saves the result, flags label and calls
 * decode again on the same holder with this frame.
 */
package app.image;

import app.logging.LogSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {
    /**
     * cache, source and step are not touched in this class; they stay on the frame between
     * resumptions for decode to use.
     */
    public Object cache;
    public LogSource source;
    public ComposerHolder step;
    public Object result;
    public int label;
    public final ComposerHolder holder;

    public DecodeContinuation(ComposerHolder composerHolder, ContinuationImpl continuation) {
        super(continuation);
        this.holder = composerHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.holder.decode(this);
    }
}
