/*
 * Forwards scroll, global-layout and draw notifications to a single callback, but only while
 * enabled is true.
 */
package app.widget5;

import android.view.ViewTreeObserver;

import descriptors.scope.GetIntroPackUseCase;

public final class ViewTreeListener implements ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnDrawListener {
   public GetIntroPackUseCase callback;
   /**
    * False by default, so nothing is forwarded until it is set; callback must be assigned before
    * it is set.
    */
   public boolean enabled;
   public ViewTreeObserver observer;


   public final void onDraw() {
      if(this.enabled) {
         this.callback.invoke();
      }

   }

   public final void onGlobalLayout() {
      if(this.enabled) {
         this.callback.invoke();
      }

   }

   public final void onScrollChanged() {
      if(this.enabled) {
         this.callback.invoke();
      }

   }
}
