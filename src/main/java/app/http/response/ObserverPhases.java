/*
 * Pipeline context built with three phase keys, Before, State and After, in that order, and whose
 * isEnabled reports true for every instance.
 */
package app.http.response;

import events.EventKey;
import pipeline.PipelineContext;

public final class ObserverPhases extends PipelineContext {
    public static final EventKey BEFORE;
    public static final EventKey STATE;
    public static final EventKey AFTER;
    public final boolean ctx;

    public ObserverPhases() {
        // The static block runs before any constructor, so all three keys are already set when the
        // array is passed up.
        super(new EventKey[]{BEFORE, STATE, AFTER});
        this.ctx = true;
    }

    static {
        int i = 16;
        BEFORE = new EventKey("Before", i);
        STATE = new EventKey("State", i);
        AFTER = new EventKey("After", i);
    }

    @Override // pipeline.PipelineContext
    public final boolean isEnabled() {
        return this.ctx;
    }
}
