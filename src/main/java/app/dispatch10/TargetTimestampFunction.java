package app.dispatch10;

import app.core2.hh_2;
import app.core2.lh_2;
import app.core2.ma_2;

import kotlin.jvm.functions.Function0;

// Picks one static call by index and passes it the stored target and time value.
public final class TargetTimestampFunction implements Function0 {
   /**
    * 0 selects hh_2.a, 1 selects lh_2.c, and any other value selects lh_2.b.
    */
   public final int index;
   public final ma_2 target;
   public final long timestamp;

   /**
    * The timestamp is captured once here. Each invoke() passes the same value rather than reading
    * the time anew.
    */
   public TargetTimestampFunction(ma_2 target, long timestamp, int index) {
      this.index = index;
      this.target = target;
      this.timestamp = timestamp;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         return hh_2.a(this.target, this.timestamp);
      case 1:
         return lh_2.c(this.target, this.timestamp);
      default:
         return lh_2.b(this.target, this.timestamp);
      }
   }
}
