/*
 * Resumption state for BoxAlignment.refresh: invokeSuspend records the resumed value, sets the top
 * bit of label and calls refresh again with a null first argument and this continuation.
 * savedOwner, savedFirst and savedSecond start null.
 */
package app.widget5;

import app.compose.ComposerHolder;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public BoxAlignment savedOwner;
   public ComposerHolder savedFirst;
   public ComposerHolder savedSecond;
   public Object result;
   public int label;
   public final BoxAlignment owner;

   public RefreshContinuation(BoxAlignment owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.refresh(null, this);
   }
}
