/*
 * Defers one of thirty argument-free static calls behind Kotlin's Function0. The index given to
 * the constructor picks the call, and invoke performs it and returns its result as Object. Indices
 * 17 to 28 and the default all go to k2_2, while lower indices are spread over several other
 * classes.
 */
package app.dispatch10;

import app.core2.i8_2;
import app.core2.i9_2;
import app.core2.id_2;
import app.core2.ie_2;
import app.core2.j4_2;
import app.core2.j5_2;
import app.core2.j8;
import app.core2.jf_2;
import app.core2.jh;
import app.core2.k0_2;
import app.core2.k2_2;

import kotlin.jvm.functions.Function0;

// Picks one argument-free static call by index.
public final class ExtendedNoArgFunction implements Function0 {
   /**
    * Any value outside 0 to 28, negatives included, selects k2_2.j through the default branch. The
    * index cannot change after construction.
    */
   public final int index;

   public ExtendedNoArgFunction(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // No state is kept between calls, so each invoke simply runs the selected method again.
      switch(this.index) {
      case 0:
         return i8_2.b();
      case 1:
         return i8_2.d();
      case 2:
         return i9_2.l();
      case 3:
         return id_2.b();
      case 4:
         return ie_2.b();
      case 5:
         return j4_2.l();
      case 6:
         return j5_2.a();
      case 7:
         return j5_2.b();
      case 8:
         return j5_2.c();
      case 9:
         return j5_2.d();
      case 10:
         return j8.a();
      case 11:
         return j8.b();
      case 12:
         return jf_2.b();
      case 13:
         return jh.c();
      case 14:
         return jh.a();
      case 15:
         return jh.b();
      case 16:
         return k0_2.l();
      case 17:
         return k2_2.h();
      case 18:
         return k2_2.s();
      case 19:
         return k2_2.a();
      case 20:
         return k2_2.e();
      case 21:
         return k2_2.z();
      case 22:
         return k2_2.q();
      case 23:
         return k2_2.r();
      case 24:
         return k2_2.o();
      case 25:
         return k2_2.p();
      case 26:
         return k2_2.A();
      case 27:
         return k2_2.y();
      case 28:
         return k2_2.g();
      default:
         return k2_2.j();
      }
   }
}
