/*
 * Start, stop and destroy callbacks, to which LifecycleListenerHolder forwards lifecycle events.
 */
package app.media4;

public interface TargetBase {
   void onDestroy();

   void onStart();

   void onStop();
}
