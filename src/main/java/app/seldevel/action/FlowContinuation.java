/*
 * Resumption state for CollectionItem.execute: invokeSuspend stores the resumed value, sets
 * label's top bit and calls execute again with this continuation as its argument.
 */
package app.seldevel.action;

public final class FlowContinuation extends nx.c_2 {
   public CollectionItem savedStep;
   public Object result;
   public int label;
   public final CollectionItem owner;

   public FlowContinuation(CollectionItem owner, nx.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(this);
   }
}
