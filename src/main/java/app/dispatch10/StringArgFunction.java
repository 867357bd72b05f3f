/*
 * Defers one of twenty-two static calls that each take the stored String. The constructor's index
 * chooses the call, and invoke performs it and returns the result as Object. Indices 0 to 13 go to
 * app classes, and 14 onward go to Braze SDK classes such as BrazeProperties, UriAction,
 * BrazeActionParser and UriUtils.
 */
package app.dispatch10;

import app.core2.ug_2;
import app.core2.uh_2;
import app.core2.v7_2;
import app.core2.v8_2;
import app.core2.w1_2;
import app.core2.w2_2;
import app.core2.wb_2;
import app.core2.zc_2;

import com.braze.models.outgoing.BrazeProperties;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener;
import com.braze.ui.support.UriUtils;

import kotlin.jvm.functions.Function0;

// Picks one static call by index and passes it the stored string.
public final class StringArgFunction implements Function0 {
   public final int index;
   /**
    * Passed unchanged to the selected method; null or empty strings reach it as they are, and how
    * they are handled depends on that method.
    */
   public final String value;

   public StringArgFunction(String value, int index) {
      this.index = index;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      // Any index above 20 or below 0 takes the default branch to UriUtils.a.
      switch(this.index) {
      case 0:
         return ug_2.d(this.value);
      case 1:
         return ug_2.e(this.value);
      case 2:
         return ug_2.c(this.value);
      case 3:
         return ug_2.b(this.value);
      case 4:
         return uh_2.a(this.value);
      case 5:
         return v7_2.a(this.value);
      case 6:
         return v8_2.e(this.value);
      case 7:
         return v8_2.b(this.value);
      case 8:
         return w1_2.a(this.value);
      case 9:
         return w2_2.b(this.value);
      case 10:
         return w2_2.d(this.value);
      case 11:
         return wb_2.a(this.value);
      case 12:
         return wb_2.c(this.value);
      case 13:
         return zc_2.b(this.value);
      case 14:
         return BrazeProperties.e(this.value);
      case 15:
         return UriAction.m(this.value);
      case 16:
         return UriAction.a(this.value);
      case 17:
         return UriAction.h(this.value);
      case 18:
         return BrazeActionParser.a(this.value);
      case 19:
         return BrazeActionParser.d(this.value);
      case 20:
         return DefaultBannerWebViewClientListener.c(this.value);
      default:
         return UriUtils.a(this.value);
      }
   }
}
