/*
 * Zero-argument function whose invoke result is chosen by the kind given at construction.
 */
package app.ui9;

import com.braze.ui.support.ViewUtils;
import com.braze.ui.support.WebViewUtilsKt;

import app.store.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SupplierAction implements Function0 {
   public final int kind;

   public SupplierAction(int id) {
      this.kind = id;
   }

   public final Object invoke() {
      Object result;
      switch(this.kind) {
      case 0:
         // Kinds 0 to 4 each return the value of one static library call, a different call per
         // kind.
         result = ViewUtils.b();
         break;
      case 1:
         result = ViewUtils.g();
         break;
      case 2:
         result = ViewUtils.d();
         break;
      case 3:
         result = ViewUtils.h();
         break;
      case 4:
         result = WebViewUtilsKt.a();
         break;
      case 5:
         // Kind 5 builds a new state holding false on every invoke; kind 6 and any other value
         // return Unit.
         result = ComposeHelpers.createState(Boolean.FALSE);
         break;
      case 6:
         result = Unit.INSTANCE;
         break;
      default:
         result = Unit.INSTANCE;
      }

      return result;
   }
}
