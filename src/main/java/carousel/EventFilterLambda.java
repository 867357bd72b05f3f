/*
 * One-argument callback that turns a UI value into an event about the captured day item and passes
 * it to callback. Mode 0 reads a Boolean and emits DayToggled for the day's index. Mode 1 and
 * every other mode read an index into trackSessionItems and emit SessionSelected or
 * SessionSecondaryAction for that session.
 */
package carousel;

import app.renvato.DayToggled;
import app.renvato.DayViewItem;
import app.renvato.SessionSecondaryAction;
import app.renvato.SessionSelected;
import app.playlist3.SessionRowViewItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class EventFilterLambda implements Function1 {

   public final DayViewItem source;
   public final Function1 callback;
   public final int mode;

   /**
    * The two-argument constructor always builds mode 0.
    */
   public EventFilterLambda(Function1 callback, DayViewItem source) {
      this.mode = 0;
      this.callback = callback;
      this.source = source;
   }

   public EventFilterLambda(DayViewItem source, Function1 callback, int mode) {
      this.mode = mode;
      this.source = source;
      this.callback = callback;
   }


   @Override
   public final Object invoke(Object value) {
      switch (this.mode) {
         case 0: {
            // Unboxing throws NullPointerException for null and ClassCastException for a
            // non-Boolean value.
            boolean isFree = (Boolean) value;
            DayToggled event = new DayToggled(source.dayIndex, isFree);
            callback.invoke(event);
            return Unit.INSTANCE;
         }

         case 1: {
            int dayIndex = ((Number) value).intValue();
            // getOrNull returns null for an out-of-range index, such as 5 on a three-item list, so
            // no event is sent and nothing throws.
            SessionRowViewItem session = (SessionRowViewItem) CollectionsKt.getOrNull(source.trackSessionItems, dayIndex);
            if (session != null) {
               SessionSelected event = new SessionSelected(session);
               callback.invoke(event);
            }
            return Unit.INSTANCE;
         }

         default: {
            int index = ((Number) value).intValue();
            SessionRowViewItem session2 = (SessionRowViewItem) CollectionsKt.getOrNull(source.trackSessionItems, index);
            if (session2 != null) {
               SessionSecondaryAction event2 = new SessionSecondaryAction(session2);
               callback.invoke(event2);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
