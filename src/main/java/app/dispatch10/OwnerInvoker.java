/*
 * Defers one of five static calls that take the stored ja_2 target. Indices 0 and 1 go to gb_2,
 * and 2, 3 and any other index go to hh_2.
 */
package app.dispatch10;

import app.core2.gb_2;
import app.core2.hh_2;
import app.core2.ja_2;

import kotlin.jvm.functions.Function0;

// Picks one static call on the stored target by index.
public final class OwnerInvoker implements Function0 {
   public final int index;
   public final ja_2 target;

   public OwnerInvoker(ja_2 target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      // Indices 2 and 3 call e and b on hh_2. Every other value outside 0 to 3, negatives
      // included, reaches hh_2.c.
      switch(this.index) {
      case 0:
         return gb_2.c(this.target);
      case 1:
         return gb_2.d(this.target);
      case 2:
         return hh_2.e(this.target);
      case 3:
         return hh_2.b(this.target);
      default:
         return hh_2.c(this.target);
      }
   }
}
