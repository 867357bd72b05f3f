/*
 * Carries label and result for a JsonStreamReader.decodeSequenceOrNull call: invokeSuspend keeps
 * the value it is resumed with, ORs the sign bit into label and calls decodeSequenceOrNull again
 * with three nulls and this object, letting its AuthorException propagate.
 */
package app.json.stream;

import author.error.AuthorException;

public final class ResolveContinuation extends nx.c_2 {
    public int label;

    public final JsonStreamReader owner;

    public Object result;

    public ResolveContinuation(final JsonStreamReader owner, final nx.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) throws AuthorException {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.decodeSequenceOrNull(null, null, null, this);
    }
}
