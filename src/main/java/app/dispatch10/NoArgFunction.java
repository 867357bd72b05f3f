/*
 * Defers one of thirty argument-free static calls behind Kotlin's Function0. The index given to
 * the constructor names the call, and invoke performs it and returns its result as Object. Calls
 * are grouped by class in index order; for instance, 1 to 5 go to de_2 and 16 to 22 go to g0_2.
 */
package app.dispatch10;

import app.core2.d9_2;
import app.core2.de_2;
import app.core2.dg;
import app.core2.e2_2;
import app.core2.ed_2;
import app.core2.eh_2;
import app.core2.f5_2;
import app.core2.g0_2;
import app.core2.g8_2;
import app.core2.g_2;
import app.core2.gb_2;
import app.core2.gc_2;
import app.core2.ge_2;

import kotlin.jvm.functions.Function0;

// Picks one argument-free static call by index.
public final class NoArgFunction implements Function0 {
   /**
    * Final and not range-checked, so an index above 28 or below 0 selects the default call ge_2.a
    * instead of failing.
    */
   public final int index;

   public NoArgFunction(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // invoke keeps no state, so each call runs the chosen method again, side effects included.
      switch(this.index) {
      case 0:
         return d9_2.c();
      case 1:
         return de_2.d();
      case 2:
         return de_2.f();
      case 3:
         return de_2.h();
      case 4:
         return de_2.b();
      case 5:
         return de_2.c();
      case 6:
         return dg.a();
      case 7:
         return dg.b();
      case 8:
         return dg.d();
      case 9:
         return e2_2.b();
      case 10:
         return e2_2.c();
      case 11:
         return ed_2.c();
      case 12:
         return eh_2.a();
      case 13:
         return f5_2.b();
      case 14:
         return f5_2.a();
      case 15:
         return g_2.b();
      case 16:
         return g0_2.b();
      case 17:
         return g0_2.c();
      case 18:
         return g0_2.m();
      case 19:
         return g0_2.k();
      case 20:
         return g0_2.d();
      case 21:
         return g0_2.f();
      case 22:
         return g0_2.g();
      case 23:
         return g8_2.b();
      case 24:
         return gb_2.d();
      case 25:
         return gb_2.c();
      case 26:
         return gb_2.b();
      case 27:
         return gc_2.a();
      case 28:
         return gc_2.b();
      default:
         return ge_2.a();
      }
   }
}
