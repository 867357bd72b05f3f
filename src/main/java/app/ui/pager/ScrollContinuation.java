package app.ui.pager;

import app.ui.pager.f0_2;

/** Continuation state for a suspending call on {@link f0_2}. */
public final class ScrollContinuation extends nx.c_2 {
  public ScrollContinuation(f0_2 owner, nx.c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  /** Label bits of the state machine. */
  public int labelBits;

  /** The captured result of the current suspend invocation. */
  public Object result;

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // The sign bit marks the resume. owner.a is re-entered with null, 0 and this continuation.
    labelBits |= Integer.MIN_VALUE;
    return owner.a(null, 0.0f, this);
  }

  public final f0_2 owner;
}
