/*
 * Captures a Braze BrazeUserChangeEvent and defers handing it to a static g0_2 call. invoke()
 * returns g0_2.a(event) for selector 0 and g0_2.b(event) for any other selector.
 */
package app.dispatch10;

import com.braze.events.BrazeUserChangeEvent;

import kotlin.jvm.functions.Function0;

public final class UserChangeDispatch
implements Function0 {
    public final int selector;
    public final BrazeUserChangeEvent event;

    public UserChangeDispatch(BrazeUserChangeEvent event, int n) {
        this.selector = n;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return bo.app.g0_2.b(this.event);
            }
            case 0: 
        }
        return bo.app.g0_2.a(this.event);
    }
}
