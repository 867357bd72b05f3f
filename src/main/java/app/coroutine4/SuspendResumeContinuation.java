/*
 * Records the value a suspended call resumes with, sets the sign bit of label while keeping its
 * lower bits, and re-enters SharedPreferencesMigration.migrate with null and this object.
 */
package app.coroutine4;

// Continuation for SharedPreferencesMigration.migrate
public final class SuspendResumeContinuation extends nx.c_2 {
    public int label;
    public Object result;
    public final SharedPreferencesMigration owner;

    public SuspendResumeContinuation(SharedPreferencesMigration owner, nx.c_2 frame) {
        super(frame);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.migrate(null, this);
    }
}
