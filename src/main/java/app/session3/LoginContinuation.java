/*
 * Stores the suspended state of PlayerContext.login, keeping the resume value in keyHash together
 * with a label, a mutex, an encrypted key string and a context. On resume it calls login with a
 * null first argument and itself.
 */
package app.session3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {
    public Object keyHash;
    public PlayerContext playerContext;
    public int label;
    public d10.a mutex;
    public final PlayerContext owner;
    public String encryptedKey;

    public LoginContinuation(PlayerContext owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object keyParam) {
        this.keyHash = keyParam;
        // The top bit of label marks the next login call as a resumption.
        this.label |= 0x80000000;
        return this.owner.login(null, this);
    }
}
