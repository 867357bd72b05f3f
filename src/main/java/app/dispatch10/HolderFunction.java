/*
 * Defers one of four static v4_2 calls that take the stored target; the constructor's index
 * chooses the call and each invoke runs it.
 */
package app.dispatch10;

import app.core2.v4_2;

import kotlin.jvm.functions.Function0;

// Picks one static call on the stored target by index.
public final class HolderFunction implements Function0 {
   public final int index;
   public final v4_2 target;

   public HolderFunction(v4_2 target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      // Indices 0 to 2 pick b, c and d. Anything else, including negatives, falls to a.
      switch(this.index) {
      case 0:
         return v4_2.b(this.target);
      case 1:
         return v4_2.c(this.target);
      case 2:
         return v4_2.d(this.target);
      default:
         return v4_2.a(this.target);
      }
   }
}
