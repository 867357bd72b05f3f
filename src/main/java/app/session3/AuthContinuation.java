/*
 * Stores the suspended state of PlayerContext.authenticate, namely the last result, a label, the
 * input string, a lock and a context. On resume it calls authenticate with a null first argument
 * and itself as the continuation.
 */
package app.session3;

import java.io.IOException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthContinuation extends ContinuationImpl {

  public PlayerContext context;
  public String input;
  public d10.a lock;
  public Object result;
  public int label;

  public final PlayerContext owner;

  public AuthContinuation(
          PlayerContext owner,
          ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The top bit of label marks the next authenticate call as a resumption.
    this.label |= 0x80000000;
    return owner.authenticate(null, this);
  }
}
