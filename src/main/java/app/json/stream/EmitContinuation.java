/*
 * Carries value, index, size and label for a JsonArrayCollector.emit call; invokeSuspend records
 * the value it is resumed with, marks label and calls emit again with null and this object.
 */
package app.json.stream;

public final class EmitContinuation extends nx.c_2 {
    public Object value;

    public int index;

    public int size;

    public int label;

    public final JsonArrayCollector owner;

    public Object result;

    public EmitContinuation(final JsonArrayCollector owner, final lx.a continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the sign bit is ORed in, so the lower bits keep their value; for example a label of
        // 1 becomes 0x80000001.
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
