/*
 * Resumption state for BoxAlignment.load: invokeSuspend records the resumed value, sets the top
 * bit of label and calls load again with a null first argument and this continuation. savedOwner,
 * savedList and savedValue start null.
 */
package app.widget5;

import java.util.List;

import app.compose.ComposerHolder;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public BoxAlignment savedOwner;
   public List savedList;
   public ComposerHolder savedValue;
   public Object result;
   public int label;
   public final BoxAlignment owner;

   public LoadContinuation(BoxAlignment owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(null, this);
   }
}
