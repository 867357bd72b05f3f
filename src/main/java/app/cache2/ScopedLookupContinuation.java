/*
 * Resume frame for BackgroundAudioRepository.insertAudios: it saves the resumed value, sets the
 * sign bit of state and calls insertAudios again with owner and itself.
 */
package app.cache2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopedLookupContinuation extends ContinuationImpl {
    public final BackgroundAudioRepository owner;
    public int state;
    public Object result;
    public ScopedLookupContinuation(BackgroundAudioRepository o, ContinuationImpl c) { super(c); owner = o; }
    @Override
    public Object invokeSuspend(Object r) { result = r; state |= Integer.MIN_VALUE; return BackgroundAudioRepository.insertAudios(owner, null, this); }
}
