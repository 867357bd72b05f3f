/*
 * Resumption state for BoxAlignment.fetch: invokeSuspend stores the resumed value, sets label's
 * top bit and calls fetch again, passing null for the three leading arguments and this
 * continuation last.
 */
package app.widget5;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public BoxAlignment savedOwner;
   public Object result;
   public int label;
   public final BoxAlignment owner;

   public FetchContinuation(BoxAlignment owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetch(null, null, null, this);
   }
}
