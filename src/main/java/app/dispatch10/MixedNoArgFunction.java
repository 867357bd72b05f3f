/*
 * Defers one of thirty argument-free static calls behind Kotlin's Function0. The constructor's
 * index chooses the call, and invoke runs it and returns its result as Object. The calls are
 * grouped by class in index order: for example, 9 to 19 all go to hh_2 and 20 to 24 go to i2_2.
 */
package app.dispatch10;

import app.core2.ge_2;
import app.core2.h1_2;
import app.core2.h6_2;
import app.core2.h7;
import app.core2.h9_2;
import app.core2.h_2;
import app.core2.hh_2;
import app.core2.i2_2;
import app.core2.i4_2;
import app.core2.i5;
import app.core2.i8_2;

import kotlin.jvm.functions.Function0;

// Picks one argument-free static call by index.
public final class MixedNoArgFunction implements Function0 {
   /**
    * Values above 28 or below 0 are not rejected; they take the default branch and call i8_2.a.
    */
   public final int index;

   public MixedNoArgFunction(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // Nothing is cached, so each invoke runs the chosen method again and returns whatever it
      // gives back.
      switch(this.index) {
      case 0:
         return ge_2.b();
      case 1:
         return ge_2.c();
      case 2:
         return h_2.b();
      case 3:
         return h1_2.a();
      case 4:
         return h6_2.l();
      case 5:
         return h7.b();
      case 6:
         return h7.c();
      case 7:
         return h7.a();
      case 8:
         return h9_2.l();
      case 9:
         return hh_2.l();
      case 10:
         return hh_2.c();
      case 11:
         return hh_2.g();
      case 12:
         return hh_2.p();
      case 13:
         return hh_2.d();
      case 14:
         return hh_2.e();
      case 15:
         return hh_2.m();
      case 16:
         return hh_2.n();
      case 17:
         return hh_2.i();
      case 18:
         return hh_2.q();
      case 19:
         return hh_2.k();
      case 20:
         return i2_2.g();
      case 21:
         return i2_2.e();
      case 22:
         return i2_2.a();
      case 23:
         return i2_2.b();
      case 24:
         return i2_2.c();
      case 25:
         return i4_2.e();
      case 26:
         return i4_2.b();
      case 27:
         return i4_2.d();
      case 28:
         return i5.b();
      default:
         return i8_2.a();
      }
   }
}
