/*
 * Holds the state of a suspended SocketSession.send call: label keeps the step to resume at,
 * result the value delivered on resume, and two session fields are kept across the pause.
 */
package app.sync4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendContinuation extends ContinuationImpl {
    public SocketSession savedSession;
    public SocketSession session;
    public Object result;
    public int label;
    public final SocketSession owner;

    public SendContinuation(SocketSession socketSession, ContinuationImpl continuation) {
        super(continuation);
        this.owner = socketSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters send with this frame, so the call continues from label.
        return this.owner.send(this);
    }
}
