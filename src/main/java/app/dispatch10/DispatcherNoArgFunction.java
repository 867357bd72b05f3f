/*
 * Wraps one of thirty argument-free static calls as a Kotlin Function0, so the call is chosen once
 * and run later on invoke. Indices 0 to 27 go to d8_2 methods, and 28 and every other value go to
 * d9_2.
 */
package app.dispatch10;

import app.core2.d8_2;
import app.core2.d9_2;

import kotlin.jvm.functions.Function0;

// Picks one argument-free static call by index.
public final class DispatcherNoArgFunction implements Function0 {
   /**
    * Fixed at construction and not range-checked, so any value outside 0 to 28 behaves like the
    * default branch.
    */
   public final int index;

   public DispatcherNoArgFunction(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // The chosen method's return value comes back as Object without conversion. Invoking twice
      // runs the method twice.
      switch(this.index) {
      case 0:
         return d8_2.d();
      case 1:
         return d8_2.e();
      case 2:
         return d8_2.f();
      case 3:
         return d8_2.M();
      case 4:
         return d8_2.N();
      case 5:
         return d8_2.n();
      case 6:
         return d8_2.c();
      case 7:
         return d8_2.V();
      case 8:
         return d8_2.W();
      case 9:
         return d8_2.w();
      case 10:
         return d8_2.g0();
      case 11:
         return d8_2.S();
      case 12:
         return d8_2.T();
      case 13:
         return d8_2.e0();
      case 14:
         return d8_2.a();
      case 15:
         return d8_2.Y();
      case 16:
         return d8_2.Z();
      case 17:
         return d8_2.b0();
      case 18:
         return d8_2.c0();
      case 19:
         return d8_2.o();
      case 20:
         return d8_2.b();
      case 21:
         return d8_2.P();
      case 22:
         return d8_2.Q();
      case 23:
         return d8_2.g();
      case 24:
         return d8_2.h();
      case 25:
         return d8_2.i();
      case 26:
         return d8_2.j();
      case 27:
         return d8_2.k();
      case 28:
         return d9_2.a();
      default:
         return d9_2.b();
      }
   }
}
