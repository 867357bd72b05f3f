/*
 * Each onDraw call posts a new v0_2 task, built from this listener, to the handler returned by
 * zl.k_2.f; the callback itself does no other work.
 */
package app.media4;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.internal.play_billing.v0_2;

public final class DrawListener implements ViewTreeObserver.OnDrawListener {
   public final FragmentDrawWatcher owner;
   public final View view;

   public DrawListener(FragmentDrawWatcher owner, View view) {
      this.owner = owner;
      this.view = view;
   }

   @Override
   public final void onDraw() {
      // Handle the draw on the main thread handler
      v0_2 task = new v0_2(this, this, false, 25);
      zl.k_2.f().post(task);
   }
}
