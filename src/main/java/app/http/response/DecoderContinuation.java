/*
 * Saves a CharsetDecoder, a step label and a result across a suspension, and on resume calls g_2.o
 * again, passing itself.
 */
package app.http.response;

import com.bumptech.glide.g_2;

import java.nio.charset.CharsetDecoder;

import continuations.Continuation;

public final class DecoderContinuation extends Continuation {
    public CharsetDecoder decoder;
    /**
     * Setting Integer.MIN_VALUE changes only the sign bit, so the step number kept in the lower
     * bits survives the resume flag.
     */
    public int label;
    public Object result;

    public DecoderContinuation(coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return g_2.o(null, null, this);
    }
}
