/*
 * Callable that, when called, returns SignInReducer.withLoading(state, false) for the
 * ViewLoadedState captured at construction.
 */
package app.auth3;

import java.util.concurrent.Callable;

public final class LoginCallable implements Callable {
    public final int kind;
    public final ViewLoadedState state;

    public LoginCallable(SignInReducer reducer, ViewLoadedState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object call() {
        // Every branch makes the same call, so the value of kind does not change the result.
        switch (this.kind) {
            case 0: {
                return SignInReducer.withLoading(this.state, false);
            }
            case 1: {
                return SignInReducer.withLoading(this.state, false);
            }
            default: {
                return SignInReducer.withLoading(this.state, false);
            }
        }
    }
}
