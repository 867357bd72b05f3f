/*
 * Wraps one ComposeHostController, set at construction and never reassigned.
 */
package app.state;

public final class StateHolder {
    public final ComposeHostController state;

    public StateHolder(ComposeHostController composeHostController) {
        this.state = composeHostController;
    }
}
