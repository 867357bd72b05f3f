/*
 * Immutable pair that carries a LogConfig and a SessionModel together as one value.
 */
package app.sync4;

import app.dispatch2.SessionModel;
import app.logging3.LogConfig;

public final class SessionPair {
    public final LogConfig config;
    public final SessionModel model;

    public SessionPair(LogConfig config, SessionModel model) {
        this.config = config;
        this.model = model;
    }
}
