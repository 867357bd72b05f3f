/*
 * Suspension frame for RemoteSettingsCache.saveRemoteSetting that also holds a
 * RemoteSettingsDataModel across the suspension. On resume it stores the value, sets the sign bit
 * of state and calls saveRemoteSetting again.
 */
package app.cache2;

import app.remotesettings.mapping.RemoteSettingsDataModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopedSuspendContinuation extends ContinuationImpl {
    public final RemoteSettingsCache owner;
    public int state;
    public Object result;
    public RemoteSettingsDataModel settings;
    public ScopedSuspendContinuation(RemoteSettingsCache o, ContinuationImpl c) { super(c); owner = o; }
    @Override
    public Object invokeSuspend(Object r) { result = r; state |= Integer.MIN_VALUE; return RemoteSettingsCache.saveRemoteSetting(owner, null, this); }
}
