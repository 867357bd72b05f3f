/*
 * Passes each triggered event, with the stored v8_2 target, to one of five static v8_2 overloads
 * picked once by the constructor's index.
 */
package app.dispatch10;

import app.core2.v8_2;
import app.core2.vd_2;
import app.core2.wd_2;
import app.core2.x8_2;
import app.core2.y8_2;
import app.core2.z3_2;

import com.braze.events.IEventSubscriber;

// Forwards an event to the stored target, the handler chosen by index.
public final class RepositoryEventSubscriber implements IEventSubscriber {
   public final int index;
   public final v8_2 target;

   public RepositoryEventSubscriber(v8_2 target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final void trigger(Object event) {
      // Indices 0 to 3 expect wd_2, vd_2, y8_2 and x8_2 events, and the default expects z3_2. The
      // cast happens before the call, so a mismatched event throws and the handler never runs.
      switch(this.index) {
      case 0:
         v8_2.a(this.target, (wd_2)event);
         return;
      case 1:
         v8_2.a(this.target, (vd_2)event);
         return;
      case 2:
         v8_2.a(this.target, (y8_2)event);
         return;
      case 3:
         v8_2.a(this.target, (x8_2)event);
         return;
      default:
         v8_2.a(this.target, (z3_2)event);
      }
   }
}
