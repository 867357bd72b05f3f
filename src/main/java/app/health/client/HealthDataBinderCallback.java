/*
 * Receives the health data service binder and passes it on. The constructor gives the analytics
 * listener to the stub, which puts it in state 1, and keeps the handle, callback and future.
 * onServiceConnected turns the binder into a service interface and hands it, with the future, to
 * the callback, while onError fails that same future instead. addListener records the future in
 * the registry's list and attaches a task to it, so the future is the state shared by all three
 * paths.
 */
package app.health.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import concurrent.DirectExecutor;
import concurrent.PermissionResultFuture;

import analytics.AnalyticsListener;

import libversion.VersionRegistry;

import task.ResultTask;

import health.platform.callback.ServiceHandle;

import healthservice.HealthDataService;
import healthservice.HealthDataServiceConstants;
import healthservice.HealthDataServiceProxy;

/** Binder callback that hands the connected service to a {@link ServiceCallback}. */
public final class HealthDataBinderCallback extends HealthDataBinderStub {

    public HealthDataBinderCallback(
            ServiceHandle client,
            AnalyticsListener delegate,
            ServiceCallback callback,
            PermissionResultFuture resultCallback) {
        super(delegate);
        this.client = client;
        this.callback = callback;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onError(Exception exception) {
        resultCallback.setException(exception);
    }

    @Override
    public void onServiceConnected(IBinder service) throws RemoteException {
        // Throws NullPointerException when client.callbacks is null, before any binder work is
        // done.
        client.callbacks.getClass();
        int code = HealthDataServiceConstants.CODE;
        HealthDataService serviceInterface;
        if (service == null) {
            serviceInterface = null;
        } else {
            // A binder living in this process returns its own object here, so calls skip the
            // proxy; a remote binder gives null or an object of another type.
            IInterface localInterface = service.queryLocalInterface("androidx.health.platform.client.service.IHealthDataService");
            if (localInterface != null && localInterface instanceof HealthDataService) {
                serviceInterface = (HealthDataService) localInterface;
            } else {
                // Not in this process: talk to the binder through a proxy.
                HealthDataServiceProxy proxy = new HealthDataServiceProxy();
                proxy.remote = service;
                serviceInterface = proxy;
            }
        }
        // A null binder reaches the callback as a null service.
        callback.deliver(serviceInterface, resultCallback);
    }

    @Override
    public HealthDataBinderStub addListener(VersionRegistry registry) {
        // The list add and the listener registration both happen under the list's lock, so other
        // code locking this list never sees the future without its task attached.
        synchronized (registry.libraries) {
            registry.libraries.add(resultCallback);
            resultCallback.addListener(
                    new ResultTask(
                            1,
                            registry,
                            resultCallback), DirectExecutor.INSTANCE);
            // Returns this so calls can be chained.
            return this;
        }
    }

    public final ServiceHandle client;
    public final ServiceCallback callback;
    public final PermissionResultFuture resultCallback;
}
