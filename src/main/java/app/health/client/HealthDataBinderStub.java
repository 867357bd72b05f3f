/*
 * Base callback whose behaviour is set by the constructor used: the ServiceHandle constructor sets
 * state 0, and the AnalyticsListener constructor sets state 1. Both fields are final. In state 0,
 * onServiceConnected resolves the binder to a local service or a proxy, wraps it and stores it on
 * the handle. onError and addListener act the same in both states, and addListener only returns
 * this. HealthDataBinderCallback builds on the state 1 form and overrides all three methods.
 */
package app.health.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Objects;

import analytics.AnalyticsListener;

import health.platform.callback.MultiFunctionAdapter;
import health.platform.callback.ServiceHandle;

import app.update.MultiCallback;

import libversion.VersionRegistry;

import healthservice.HealthDataService;
import healthservice.HealthDataServiceConstants;
import healthservice.HealthDataServiceProxy;

/**
 * Service binder callback. In state 0 the connected service is stored in the
 * {@link ServiceHandle} held as delegate; state 1 does nothing here.
 */
public class HealthDataBinderStub {
    public void onError(Exception exception) {
        int currentState = state;
    }

    public void onServiceConnected(IBinder service) throws RemoteException {
        switch (state) {
            case 0:
                {
                    // The cast holds because only the state 0 constructor stores a ServiceHandle
                    // in delegate.
                    ServiceHandle handle = (ServiceHandle) delegate;
                    int code = HealthDataServiceConstants.CODE;
                    HealthDataService healthDataService;
                    if (service == null) {
                        healthDataService = null;
                    } else {
                        // Same lookup as in HealthDataBinderCallback: a same-process binder yields
                        // the service object itself, otherwise a proxy forwards calls to the
                        // binder.
                        IInterface localInterface = service.queryLocalInterface("androidx.health.platform.client.service.IHealthDataService");
                        if (localInterface != null && localInterface instanceof HealthDataService) {
                            healthDataService = (HealthDataService) localInterface;
                        } else {
                            // Not in this process: talk to the binder through a proxy.
                            HealthDataServiceProxy proxy = new HealthDataServiceProxy();
                            proxy.remote = service;
                            healthDataService = proxy;
                        }
                    }
                    // A null binder still reaches wrap, as a null service.
                    handle.service = MultiFunctionAdapter.wrap(healthDataService);
                    return;
                }
            default:
                return;
        }
    }

    public HealthDataBinderStub addListener(VersionRegistry registry) {
        int currentState = state;
        return this;
    }

    private void bindService(IBinder service) {

    }

    private final void reportFailure(Exception e) {
    }

    private void notifyFailure(Exception throwable) {
    }

    /**
     * Holds the ServiceHandle in state 0 or the AnalyticsListener in state 1.
     */
    public final Object delegate;
    /**
     * Only 0 or 1. State 1 falls to the default branch of onServiceConnected and returns at once.
     */
    public final int state;

    public HealthDataBinderStub(
            AnalyticsListener delegate) {
        state = 1;
        // Throws NullPointerException on a null listener; the handle constructor does no such
        // check.
        this.delegate = Objects.requireNonNull(delegate);
    }

    public HealthDataBinderStub(
            ServiceHandle handle,
            MultiFunctionAdapter adapter,
            MultiCallback callback) {
        state = 0;
        delegate = handle;
    }
}
