/*
 * A LifecycleRequestListener whose start, stop and destroy callbacks have empty bodies.
 */
package app.media4;

public final class NoOpLifecycleListener implements LifecycleRequestListener {
   @Override
   public final void onDestroy() {
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onStop() {
   }
}
