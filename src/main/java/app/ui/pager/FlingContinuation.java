package app.ui.pager;

import app.functions.h2_2;
import app.ui.pager.b0_2;

/** Continuation state for a suspending call on the pager state. */
public final class FlingContinuation extends nx.c_2 {
  public FlingContinuation(b0_2 owner, lx.a completion) {
    super(completion);
    this.owner = owner;
  }

  /** Label bits of the state machine. */
  public int labelBits;

  /** Result passed in when the call is resumed. */
  public Object result;

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // The sign bit marks this call as a resume before b0_2.r is re-entered with this continuation.
    labelBits |= Integer.MIN_VALUE;
    return b0_2.r(owner, null, null, this);
  }

  public final b0_2 owner;
  public h2_2 decayAnimation;
  public nx.i_2 flingSpec;
  public b0_2 scrollState;
}
