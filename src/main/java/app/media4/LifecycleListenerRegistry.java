/*
 * Add and remove operations for TargetBase listeners that receive lifecycle events.
 */
package app.media4;

public interface LifecycleListenerRegistry {
   void addListener(TargetBase listener);

   void removeListener(TargetBase listener);
}
