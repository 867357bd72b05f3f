/*
 * Defers one of two static gb_2 calls on the stored gb_2 target. Index 0 calls b, any other value
 * calls a, and invoke returns that call's result.
 */
package app.dispatch10;

import app.core2.gb_2;

import kotlin.jvm.functions.Function0;

// Picks one static call on the stored target by index.
public final class ReceiverInvoker implements Function0 {
   public final int index;
   public final gb_2 target;

   public ReceiverInvoker(gb_2 target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         return gb_2.b(this.target);
      default:
         return gb_2.a(this.target);
      }
   }
}
