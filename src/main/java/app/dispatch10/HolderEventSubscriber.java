/*
 * Forwards each triggered event, together with the stored v4_2 target, to one of two static v4_2
 * overloads.
 */
package app.dispatch10;

import app.core2.v4_2;
import app.core2.wf_2;
import app.core2.yf_2;

import com.braze.events.IEventSubscriber;

// Forwards an event to the stored target, the handler chosen by index.
public final class HolderEventSubscriber implements IEventSubscriber {
   public final int index;
   public final v4_2 target;

   public HolderEventSubscriber(v4_2 target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final void trigger(Object event) {
      // Index 0 expects a wf_2 event and every other index expects a yf_2. A mismatched event
      // fails its cast before the handler runs.
      switch(this.index) {
      case 0:
         v4_2.a(this.target, (wf_2)event);
         return;
      default:
         v4_2.a(this.target, (yf_2)event);
      }
   }
}
