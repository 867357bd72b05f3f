/*
 * A deferred lookup of a value from a push Bundle. invoke passes the bundle and key to one of
 * eight BrazeNotificationPayload.Companion methods, chosen by selector 0 to 7. The selector is
 * fixed at construction, so one instance always runs the same lookup.
 */
package push;

import android.os.Bundle;

import com.braze.models.push.BrazeNotificationPayload;
import com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener;

import kotlin.jvm.functions.Function0;

public final class BrazeNotificationPayloadSupplier implements Function0 {
   public final int selector;
   public final Bundle bundle;
   public final String key;

   public BrazeNotificationPayloadSupplier(int selector, Bundle bundle, String key) {
      this.selector = selector;
      this.key = key;
      this.bundle = bundle;
   }

   @Override
   public final Object invoke() {
      // Example: selector 3 calls Companion.j with the stored bundle and key, and returns its
      // result unchanged.
      switch(this.selector) {
      case 0:
         return BrazeNotificationPayload.Companion.f(this.bundle, this.key);
      case 1:
         return BrazeNotificationPayload.Companion.a(this.bundle, this.key);
      case 2:
         return BrazeNotificationPayload.Companion.b(this.bundle, this.key);
      case 3:
         return BrazeNotificationPayload.Companion.j(this.bundle, this.key);
      case 4:
         return BrazeNotificationPayload.Companion.e(this.bundle, this.key);
      case 5:
         return BrazeNotificationPayload.Companion.c(this.bundle, this.key);
      case 6:
         return BrazeNotificationPayload.Companion.h(this.bundle, this.key);
      case 7:
         return BrazeNotificationPayload.Companion.g(this.bundle, this.key);
      default:
         return ((DefaultBannerWebViewClientListener.Companion) null).a(this.bundle, this.key);
      }
   }
}
