/*
 * Holds the state of SerializationConverter.deserialize across suspensions: the charset, request,
 * buffered source, an iterator, the step label and the resumed result.
 */
package app.net.stream;

import api.ApiRequest;
import app.io.BufferedSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.nio.charset.Charset;
import java.util.Iterator;

public final class DecodeContinuation extends ContinuationImpl {
    public Charset L$0;
    public ApiRequest L$1;
    public BufferedSource L$2;
    public Iterator L$3;
    public int label;
    public Object result;
    public final SerializationConverter this$0;

    public DecodeContinuation(SerializationConverter converter, ContinuationImpl continuation) {
        this.this$0 = converter;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit in label marks a resumption before deserialize is re-entered with
        // null arguments and this continuation.
        this.label |= 0x80000000;
        return this.this$0.deserialize(null, null, null, this);
    }
}
