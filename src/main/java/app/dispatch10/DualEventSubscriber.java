/*
 * Subscribes to Braze events and forwards each delivered object, together with the captured de_2
 * target, to the de_2.a overload for the event type that the constructor's index names.
 */
package app.dispatch10;

import app.core2.de_2;
import app.core2.ub_2;
import app.core2.z5_2;

import com.braze.events.IEventSubscriber;

public final class DualEventSubscriber implements IEventSubscriber {

    public final int index;

    public final de_2 target;

    public DualEventSubscriber(de_2 target, int i) {
        this.index = i;
        this.target = target;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.index) {
            case 0:
                de_2.a(this.target, (z5_2) obj);
                break;
            // Any non-zero index, negatives included, treats the object as a ub_2, so a mismatched
            // object throws ClassCastException before de_2.a runs.
            default:
                de_2.a(this.target, (ub_2) obj);
                break;
        }
    }
}
