/*
 * Resumption state for PlayerContext.execute: invokeSuspend stores the resumed value, sets label's
 * top bit and re-enters execute with this object.
 */
package app.seldevel.action;

public final class DelayContinuation extends nx.c_2 {
   public Object result;
   public int label;
   public final PlayerContext owner;

   public DelayContinuation(PlayerContext owner, nx.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(this);
   }
}
