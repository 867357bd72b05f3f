/*
 * Routes an event delivered through IEventSubscriber to one of twenty-one static d8_2 handler
 * overloads, each taking the stored target plus one event type. The constructor's index fixes
 * which overload is used, so each instance stays bound to one event type for its lifetime. trigger
 * casts the incoming object to that type and forwards it together with the target.
 */
package app.dispatch10;

import app.core2.a4_2;
import app.core2.ah_2;
import app.core2.c6_2;
import app.core2.cb;
import app.core2.ch_2;
import app.core2.d6_2;
import app.core2.d8_2;
import app.core2.e_2;
import app.core2.eg_2;
import app.core2.h0_2;
import app.core2.j9_2;
import app.core2.nh_2;
import app.core2.p8_2;
import app.core2.pb_2;
import app.core2.pf_2;
import app.core2.ph_2;
import app.core2.tf_2;
import app.core2.vf;
import app.core2.w8_2;
import app.core2.wf_2;
import app.core2.z3_2;

import com.braze.events.IEventSubscriber;

// Forwards an event to the stored target, the handler chosen by index.
public final class DispatcherEventSubscriber implements IEventSubscriber {
   /**
    * Selects the branch in trigger. Values 0 to 19 pick the listed event types, and any other
    * value, negatives included, reaches the default, which expects eg_2.
    */
   public final int index;
   /**
    * Passed unchanged as the first argument to each handler call.
    */
   public final d8_2 target;

   public DispatcherEventSubscriber(d8_2 target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final void trigger(Object event) {
      // Each branch casts before calling. An event whose runtime type does not match the index
      // throws ClassCastException, and no handler runs. A null event passes the cast and reaches
      // the handler as null.
      switch(this.index) {
      case 0:
         d8_2.a(this.target, (d6_2)event);
         return;
      case 1:
         d8_2.a(this.target, (c6_2)event);
         return;
      case 2:
         d8_2.a(this.target, (pf_2)event);
         return;
      case 3:
         d8_2.a(this.target, (w8_2)event);
         return;
      case 4:
         d8_2.a(this.target, (pb_2)event);
         return;
      case 5:
         // Only this overload gets an extra argument, fixed as null here, with the event treated
         // as a Throwable.
         d8_2.a(this.target, null, (Throwable)event);
         return;
      case 6:
         d8_2.a(this.target, (z3_2)event);
         return;
      case 7:
         d8_2.a(this.target, (e_2)event);
         return;
      case 8:
         d8_2.a(this.target, (j9_2)event);
         return;
      case 9:
         d8_2.a(this.target, (ah_2)event);
         return;
      case 10:
         d8_2.a(this.target, (ph_2)event);
         return;
      case 11:
         d8_2.a(this.target, (h0_2)event);
         return;
      case 12:
         d8_2.a(this.target, (nh_2)event);
         return;
      case 13:
         d8_2.a(this.target, (a4_2)event);
         return;
      case 14:
         d8_2.a(this.target, (p8_2)event);
         return;
      case 15:
         d8_2.a(this.target, (cb)event);
         return;
      case 16:
         d8_2.a(this.target, (vf)event);
         return;
      case 17:
         d8_2.a(this.target, (tf_2)event);
         return;
      case 18:
         d8_2.a(this.target, (ch_2)event);
         return;
      case 19:
         d8_2.a(this.target, (wf_2)event);
         return;
      default:
         d8_2.a(this.target, (eg_2)event);
      }
   }
}
