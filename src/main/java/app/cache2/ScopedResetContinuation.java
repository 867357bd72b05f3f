/*
 * Suspension frame for UserRepository.saveUser that records the resumed value, flags the resume in
 * state's sign bit and re-enters saveUser.
 */
package app.cache2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopedResetContinuation extends ContinuationImpl {
    public final UserRepository owner;
    public int state;
    public Object result;
    public ScopedResetContinuation(UserRepository o, ContinuationImpl c) { super(c); owner = o; }
    @Override
    public Object invokeSuspend(Object r) { result = r; state |= Integer.MIN_VALUE; return UserRepository.saveUser(owner, null, this); }
}
