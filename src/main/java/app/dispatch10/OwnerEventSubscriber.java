/*
 * Receives Braze events and routes them, together with the stored owner, to the static se_2.a
 * overloads. The selector decides how the untyped event is cast: 0 expects a vd_2, and any other
 * value expects a te_2.
 */
package app.dispatch10;

import app.core2.se_2;
import app.core2.te_2;
import app.core2.vd_2;

import com.braze.events.IEventSubscriber;

public final class OwnerEventSubscriber
implements IEventSubscriber {
    public final int selector;
    public final se_2 owner;

    public OwnerEventSubscriber(se_2 owner, int n) {
        this.selector = n;
        this.owner = owner;
    }

    @Override
    public final void trigger(Object object) {
        switch (this.selector) {
            default: {
                // If the delivered object is not a te_2, this cast throws ClassCastException
                // before se_2.a runs. The declared type also decides which se_2.a overload is
                // called.
                te_2 event = (te_2)object;
                se_2.a(this.owner, event);
                return;
            }
            case 0: 
        }
        vd_2 event = (vd_2)object;
        se_2.a(this.owner, event);
    }
}
