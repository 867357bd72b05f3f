/*
 * Holds the state of a suspended SocketSession.loadMap call: label keeps the step, result the
 * value delivered on resume, and the session and a LinkedHashMap outlive the pause.
 */
package app.sync4;

import java.util.LinkedHashMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapContinuation extends ContinuationImpl {
    public SocketSession savedSession;
    public LinkedHashMap map;
    public Object result;
    public int label;
    public final SocketSession owner;

    public MapContinuation(SocketSession socketSession, ContinuationImpl continuation) {
        super(continuation);
        this.owner = socketSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadMap with this frame rather than starting a new call.
        return this.owner.loadMap(this);
    }
}
