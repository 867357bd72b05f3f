/*
 * Carries the collector, serializer, charset, channel, read state and label for a
 * JsonStreamReader.readJsonSequence call. invokeSuspend stores the value it is resumed with, ORs
 * the sign bit into label and calls the static readJsonSequence again, passing the owner, four
 * nulls and this object last.
 */
package app.json.stream;

import io.ktor.utils.io.f0_2;
import java.nio.charset.Charset;

public final class ReadTextContinuation extends nx.c_2 {
    public u00.h_2 collector;

    public m10.b_2 serializer;

    public Charset charset;

    public f0_2 channel;

    public JsonReadState readState;

    public int label;

    public final JsonStreamReader owner;

    public Object result;

    public ReadTextContinuation(final JsonStreamReader owner, final nx.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return JsonStreamReader.readJsonSequence(this.owner, null, null, null, null, this);
    }
}
