/*
 * Acts as a Braze IEventSubscriber bound to one k2_2 handler. trigger() casts each delivered
 * object to one of five types and calls the k2_2.a overload that the cast selects at compile time.
 */
package app.dispatch10;

import app.core2.af_2;
import app.core2.eb_2;
import app.core2.g6_2;
import app.core2.je_2;
import app.core2.k2_2;
import app.core2.we_2;

import com.braze.events.IEventSubscriber;

/* Forwards an event to the handler; the index tells which event type it is. */
public final class MultiEventSubscriber implements IEventSubscriber {

    public final int index;

    public final k2_2 handler;

    public MultiEventSubscriber(k2_2 handler, int i) {
        this.index = i;
        this.handler = handler;
    }

    @Override
    public final void trigger(Object obj) {
        // The cast runs before the call, so an object that does not match this index's type throws
        // ClassCastException and the handler is never reached.
        switch (this.index) {
            case 0:
                k2_2.a(this.handler, (je_2) obj);
                break;
            case 1:
                k2_2.a(this.handler, (we_2) obj);
                break;
            case 2:
                k2_2.a(this.handler, (af_2) obj);
                break;
            case 3:
                k2_2.a(this.handler, (g6_2) obj);
                break;
            // Index 4 and every value outside 0 to 3 expect an eb_2.
            default:
                k2_2.a(this.handler, (eb_2) obj);
                break;
        }
    }
}
