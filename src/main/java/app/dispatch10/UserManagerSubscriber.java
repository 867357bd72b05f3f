/*
 * Braze event subscriber that casts each published object to the type its selector expects. It
 * then passes that object, with the stored g0_2 instance, to the matching static g0_2.a overload.
 * Selector 0 expects j0_2, 1 expects i0_2, 2 expects BrazeUserChangeEvent, and any other value
 * expects z3_2.
 */
package app.dispatch10;

import app.core2.z3_2;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.events.IEventSubscriber;

public final class UserManagerSubscriber
implements IEventSubscriber {
    public final int selector;
    public final bo.app.g0_2 manager;

    public UserManagerSubscriber(bo.app.g0_2 manager, int n) {
        this.selector = n;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object object) {
        switch (this.selector) {
            default: {
                // A cast to the wrong type throws ClassCastException before g0_2.a runs. The
                // variable's declared type also decides which g0_2.a overload is called, because
                // Java resolves overloads by declared type when compiling.
                z3_2 event = (z3_2)object;
                bo.app.g0_2.a(this.manager, event);
                return;
            }
            case 2: {
                BrazeUserChangeEvent brazeUserChangeEvent = (BrazeUserChangeEvent)object;
                bo.app.g0_2.a(this.manager, brazeUserChangeEvent);
                return;
            }
            case 1: {
                bo.app.i0_2 event = (bo.app.i0_2)object;
                bo.app.g0_2.a(this.manager, event);
                return;
            }
            case 0: 
        }
        bo.app.j0_2 event = (bo.app.j0_2)object;
        bo.app.g0_2.a(this.manager, event);
    }
}
