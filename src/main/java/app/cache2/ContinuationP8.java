package app.cache2;

import app.remotesettings.mapping.SessionModel;

/**
 * Continuation frame for RemoteSettingsCache.savePriroRio; besides the state label, it keeps the
 * SessionModel being handled across suspension.
 */
public final class ContinuationP8 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final RemoteSettingsCache owner;
    public Object result;
    public SessionModel currentItem;
    public int label;

    public ContinuationP8(RemoteSettingsCache owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so savePriroRio continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        return RemoteSettingsCache.savePriroRio(this.owner, null, this);
    }
}
