/*
 * Resumption state for BoxAlignment.applyMap: invokeSuspend records the resumed value, sets the
 * top bit of label and calls applyMap again with two null arguments followed by this continuation.
 */
package app.widget5;

import java.util.Map;

public final class MapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public BoxAlignment savedOwner;
   public Map savedMap;
   public Object result;
   public int label;
   public final BoxAlignment owner;

   public MapContinuation(BoxAlignment owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.applyMap(null, null, this);
   }
}
