/*
 * Pipeline context built with five phase keys in the order Receive, Parse, Transform, State,
 * After, and whose isEnabled reports true for every instance.
 */
package app.http.response;

import events.EventKey;
import pipeline.PipelineContext;

public final class ReceivePhases extends PipelineContext {
    public static final EventKey RECEIVE;
    public static final EventKey PARSE;
    public static final EventKey TRANSFORM;
    public static final EventKey STATE;
    public static final EventKey AFTER;
    public final boolean ctx;

    public ReceivePhases() {
        // The keys are already set here, since the static block runs before any instance exists.
        super(new EventKey[]{RECEIVE, PARSE, TRANSFORM, STATE, AFTER});
        this.ctx = true;
    }

    static {
        // Each of the five keys gets the same second argument, 16.
        int i = 16;
        RECEIVE = new EventKey("Receive", i);
        PARSE = new EventKey("Parse", i);
        TRANSFORM = new EventKey("Transform", i);
        STATE = new EventKey("State", i);
        AFTER = new EventKey("After", i);
    }

    @Override // pipeline.PipelineContext
    public final boolean isEnabled() {
        return this.ctx;
    }
}
