/*
 * Holds the state of SerializationConverter.serialize across suspensions: the parser, charset,
 * request, an object value, the step label and the resumed result.
 */
package app.net.stream;

import api.ApiRequest;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import parsing.StreamParser;

import java.nio.charset.Charset;

public final class ReadContinuation extends ContinuationImpl {
    public StreamParser L$0;
    public Charset L$1;
    public ApiRequest L$2;
    public Object L$3;
    public int label;
    public Object result;
    public final SerializationConverter this$0;

    public ReadContinuation(SerializationConverter converter, ContinuationImpl continuation) {
        this.this$0 = converter;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's sign bit flags a resumption; serialize is then re-entered with four null
        // arguments and this continuation.
        this.label |= 0x80000000;
        return this.this$0.serialize(null, null, null, null, this);
    }
}
