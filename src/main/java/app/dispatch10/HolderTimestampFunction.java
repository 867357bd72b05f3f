package app.dispatch10;

import app.core2.v4_2;

import kotlin.jvm.functions.Function0;

// Picks one static call by index and passes it the stored time value and target.
public final class HolderTimestampFunction implements Function0 {
   /**
    * Any value other than 0 selects v4_2.a.
    */
   public final int index;
   public final long timestamp;
   public final v4_2 target;

   /**
    * The timestamp is captured once. The time value goes first and the target second, the reverse
    * of TargetTimestampFunction.
    */
   public HolderTimestampFunction(long timestamp, v4_2 target, int index) {
      this.index = index;
      this.timestamp = timestamp;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         return v4_2.b(this.timestamp, this.target);
      default:
         return v4_2.a(this.timestamp, this.target);
      }
   }
}
