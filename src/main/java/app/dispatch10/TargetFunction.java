/*
 * Defers one of eleven static calls that take the stored ma_2 target, spread across d8_2, hh_2,
 * lh_2, tg_2 and ug_2. The index is fixed at construction, and invoke returns the call's result.
 */
package app.dispatch10;

import app.core2.d8_2;
import app.core2.hh_2;
import app.core2.lh_2;
import app.core2.ma_2;
import app.core2.tg_2;
import app.core2.ug_2;

import kotlin.jvm.functions.Function0;

// Picks one static call on the stored target by index.
public final class TargetFunction implements Function0 {
   public final int index;
   public final ma_2 target;

   public TargetFunction(ma_2 target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      // Indices 0 to 9 map one to one to the listed calls. Everything else, including negatives,
      // falls to ug_2.c.
      switch(this.index) {
      case 0:
         return d8_2.a(this.target);
      case 1:
         return hh_2.f(this.target);
      case 2:
         return hh_2.g(this.target);
      case 3:
         return hh_2.d(this.target);
      case 4:
         return hh_2.b(this.target);
      case 5:
         return lh_2.b(this.target);
      case 6:
         return lh_2.c(this.target);
      case 7:
         return lh_2.d(this.target);
      case 8:
         return tg_2.a(this.target);
      case 9:
         return ug_2.b(this.target);
      default:
         return ug_2.c(this.target);
      }
   }
}
