/*
 * Defers one of two static calls on the stored ec_2 target. Index 0 uses ce_2.b, any other index
 * uses ec_2.a, and invoke returns that call's result.
 */
package app.dispatch10;

import app.core2.ce_2;
import app.core2.ec_2;

import kotlin.jvm.functions.Function0;

// Picks one static call on the stored target by index.
public final class SourceInvoker implements Function0 {
   public final int index;
   public final ec_2 target;

   public SourceInvoker(ec_2 target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         return ce_2.b(this.target);
      default:
         return ec_2.a(this.target);
      }
   }
}
