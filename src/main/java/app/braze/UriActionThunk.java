/*
 * Wraps a UriAction as a no-argument function whose invoke calls one of three static UriAction
 * methods on it and returns that call's result.
 */
package app.braze;

import com.braze.ui.actions.UriAction;

import kotlin.jvm.functions.Function0;

public final class UriActionThunk implements Function0 {
    public final int variant;
    public final UriAction action;

    public UriActionThunk(UriAction uriAction, int i) {
        this.variant = i;
        this.action = uriAction;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 have their own branch; 2, any larger value and any negative value all take
        // the default.
        switch (this.variant) {
            case 0:
                return UriAction.j(this.action);
            case 1:
                return UriAction.f(this.action);
            default:
                return UriAction.d(this.action);
        }
    }
}
