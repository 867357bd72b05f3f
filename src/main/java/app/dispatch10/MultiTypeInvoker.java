/*
 * Defers one of thirty single-argument static calls behind Kotlin's Function0. The constructor
 * stores an index and an untyped argument. invoke uses the index to pick the call and casts the
 * argument to the parameter type that call needs, so callers must pair each index with an argument
 * of the matching type. Several targets take an instance of their own class, such as f5_2, h_2,
 * k0_2, l5_2, m8_2, ng_2 and uh_2.
 */
package app.dispatch10;

import app.core2.ba_2;
import app.core2.c9_2;
import app.core2.ce_2;
import app.core2.d5_2;
import app.core2.d8_2;
import app.core2.ec_2;
import app.core2.ee_2;
import app.core2.f5_2;
import app.core2.f6_2;
import app.core2.fc_2;
import app.core2.g7_2;
import app.core2.h5_2;
import app.core2.h_2;
import app.core2.hh_2;
import app.core2.i4_2;
import app.core2.j8;
import app.core2.j_2;
import app.core2.k0_2;
import app.core2.k2_2;
import app.core2.l5_2;
import app.core2.lh_2;
import app.core2.m8_2;
import app.core2.mh_2;
import app.core2.ng_2;
import app.core2.oe_2;
import app.core2.oh_2;
import app.core2.p1_2;
import app.core2.r7_2;
import app.core2.r9_2;
import app.core2.s9_2;
import app.core2.se_2;
import app.core2.t6_2;
import app.core2.te_2;
import app.core2.tg_2;
import app.core2.uf_2;
import app.core2.uh_2;
import app.core2.vc_2;
import app.core2.y9_2;
import app.core2.z9_2;
import app.core2.zc_2;

import com.braze.enums.CardKey;
import com.braze.enums.DelayedInitializationAnalyticsBehavior;
import com.braze.enums.DeviceKey;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

// Picks one static call by index and passes it the stored argument, cast to the type that call expects.
public final class MultiTypeInvoker implements Function0 {
   public final int index;
   /**
    * Declared as Object so one class can serve every case; its real type is checked only by the
    * cast in invoke. A mismatch throws ClassCastException, and null passes through to the called
    * method.
    */
   public final Object argument;

   public MultiTypeInvoker(int index, Object argument) {
      this.index = index;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      // Example: constructing with index 13 and a Set reaches case 13, casts to Set and returns
      // j8.a of that set. The same argument with index 14 would fail the cast to k0_2.
      switch(this.index) {
      case 0:
         return c9_2.a((Task)this.argument);
      case 1:
         return ce_2.b((j_2)this.argument);
      case 2:
         return d5_2.a((r9_2)this.argument);
      case 3:
         return d8_2.a((ba_2)this.argument);
      case 4:
         return ec_2.a((fc_2)this.argument);
      case 5:
         return f5_2.a((f5_2)this.argument);
      case 6:
         return f5_2.a((DelayedInitializationAnalyticsBehavior)this.argument);
      case 7:
         return g7_2.a((s9_2)this.argument);
      case 8:
         return h_2.a((h_2)this.argument);
      case 9:
         return h5_2.a((DeviceKey)this.argument);
      case 10:
         return hh_2.e((oh_2)this.argument);
      case 11:
         return hh_2.a((mh_2)this.argument);
      case 12:
         // Only this branch adds a fixed value, Boolean.TRUE, ahead of the cast argument.
         return i4_2.a(Boolean.TRUE, (CardKey)this.argument);
      case 13:
         return j8.a((Set)this.argument);
      case 14:
         return k0_2.a((k0_2)this.argument);
      case 15:
         return k2_2.b((Throwable)this.argument);
      case 16:
         return l5_2.a((l5_2)this.argument);
      case 17:
         return lh_2.b((Map)this.argument);
      case 18:
         return m8_2.a((m8_2)this.argument);
      case 19:
         return ng_2.a((ng_2)this.argument);
      case 20:
         return p1_2.b((uf_2)this.argument);
      case 21:
         return r7_2.a((ee_2)this.argument);
      case 22:
         return se_2.a((oe_2)this.argument);
      case 23:
         return se_2.a((te_2)this.argument);
      case 24:
         return t6_2.a((f6_2)this.argument);
      case 25:
         return t6_2.b((z9_2)this.argument);
      case 26:
         return t6_2.a((y9_2)this.argument);
      case 27:
         // The argument must be an actual File array here; a List of files or a single File fails
         // the cast.
         return tg_2.a((File[])this.argument);
      case 28:
         return uh_2.a((uh_2)this.argument);
      default:
         return zc_2.a((vc_2)this.argument);
      }
   }
}
