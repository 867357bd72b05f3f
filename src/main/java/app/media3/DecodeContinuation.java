/*
 * Saves the suspended state of StreamImageDecoder.decode, namely a Lock, the resumed result and a
 * label, and on resume calls decode again with itself.
 */
package app.media3;

import app.concurrent.Lock;
import app.coroutines.jvm.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {
    public final StreamImageDecoder owner;
    public Lock decoder;
    public Object result;
    public int label;

    public DecodeContinuation(StreamImageDecoder streamImageDecoder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = streamImageDecoder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set on every resume, leaving the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.decode(this);
    }
}
