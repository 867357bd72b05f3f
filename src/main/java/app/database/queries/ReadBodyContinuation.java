/*
 * Suspension frame for Platform.readBody, bound to the Platform it resumes. Across suspensions it
 * keeps the byte array, charset, s_2 channel, a boxed length that may be null, the content type,
 * two ByteChunk values and an index. invokeSuspend stores the resumed value, sets the top bit of
 * state and calls owner.readBody again with this frame.
 */
package app.database.queries;

import bytes.ByteChunk;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.ktor.utils.io.s_2;
import java.nio.charset.Charset;
import messages.ContentType;

public final class ReadBodyContinuation extends ContinuationImpl {

    public byte[] bytes;
    public Object result;
    public Charset charset;
    public s_2 channel;
    public Long length;
    public ContentType content;
    public final Platform owner;
    public ByteChunk first;
    public ByteChunk second;
    public int state;
    public int index;

    public ReadBodyContinuation(Platform decoder, ContinuationImpl cont) {
        super(cont);
        owner = decoder;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        result = res;
        state |= Integer.MIN_VALUE;
        return owner.readBody(null, null, null, null, this);
    }
}
