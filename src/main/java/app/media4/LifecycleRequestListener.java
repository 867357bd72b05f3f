/*
 * Marker subtype of TargetBase with no added methods, implemented by
 * ConnectivityMonitorFactoryImpl and NoOpLifecycleListener.
 */
package app.media4;

public interface LifecycleRequestListener extends TargetBase {
}
