/*
 * Defers one of thirty argument-free static calls behind Kotlin's Function0. The constructor's
 * index picks the call, and invoke runs it and returns its result as Object. Calls are grouped by
 * class in index order; for example, 12 to 16 go to uh_2 and 18 to 23 go to v4_2.
 */
package app.dispatch10;

import app.core2.t6_2;
import app.core2.tg_2;
import app.core2.th_2;
import app.core2.u2_2;
import app.core2.u4_2;
import app.core2.u7;
import app.core2.ug_2;
import app.core2.uh_2;
import app.core2.v2;
import app.core2.v4_2;
import app.core2.v7_2;
import app.core2.v8_2;
import app.core2.ve_2;

import kotlin.jvm.functions.Function0;

// Picks one argument-free static call by index.
public final class NoArgInvoker implements Function0 {
   /**
    * Indices above 28 or below 0 are not rejected and reach ve_2.l through the default branch.
    */
   public final int index;

   public NoArgInvoker(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // Nothing is remembered between calls, so repeated invokes repeat the selected call.
      switch(this.index) {
      case 0:
         return t6_2.b();
      case 1:
         return tg_2.a();
      case 2:
         return tg_2.b();
      case 3:
         return th_2.b();
      case 4:
         return th_2.a();
      case 5:
         return u2_2.a();
      case 6:
         return u4_2.a();
      case 7:
         return u7.d();
      case 8:
         return u7.b();
      case 9:
         return u7.e();
      case 10:
         return u7.a();
      case 11:
         return ug_2.a();
      case 12:
         return uh_2.i();
      case 13:
         return uh_2.e();
      case 14:
         return uh_2.f();
      case 15:
         return uh_2.k();
      case 16:
         return uh_2.d();
      case 17:
         return v2.a();
      case 18:
         return v4_2.e();
      case 19:
         return v4_2.j();
      case 20:
         return v4_2.g();
      case 21:
         return v4_2.h();
      case 22:
         return v4_2.a();
      case 23:
         return v4_2.d();
      case 24:
         return v7_2.a();
      case 25:
         return v7_2.b();
      case 26:
         return v8_2.d();
      case 27:
         return v8_2.g();
      case 28:
         return v8_2.b();
      default:
         return ve_2.l();
      }
   }
}
