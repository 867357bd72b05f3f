/*
 * Hands each triggered event and the stored t6_2 target to one of four static t6_2 overloads,
 * chosen once by the constructor's index.
 */
package app.dispatch10;

import app.core2.f6_2;
import app.core2.t6_2;
import app.core2.ub_2;
import app.core2.wf_2;
import app.core2.yf_2;

import com.braze.events.IEventSubscriber;

// Forwards an event to the stored target, the handler chosen by index.
public final class ManagerEventSubscriber implements IEventSubscriber {
   public final int index;
   public final t6_2 target;

   public ManagerEventSubscriber(t6_2 target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final void trigger(Object event) {
      // Indices 0, 1 and 2 expect wf_2, yf_2 and ub_2 events, and all other indices expect f6_2.
      // The cast runs first, so a wrongly typed event throws ClassCastException before any handler
      // is reached.
      switch(this.index) {
      case 0:
         t6_2.a(this.target, (wf_2)event);
         return;
      case 1:
         t6_2.a(this.target, (yf_2)event);
         return;
      case 2:
         t6_2.a(this.target, (ub_2)event);
         return;
      default:
         t6_2.a(this.target, (f6_2)event);
      }
   }
}
