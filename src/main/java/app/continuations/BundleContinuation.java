/*
 * Holds the saved state of a suspended MessengerIpcClient.migrateStorage call; on resume it stores
 * the result, flags the label and calls migrateStorage again with itself.
 */
package app.continuations;

import bundle.BundleSpec;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ipc.MessengerIpcClient;

public final class BundleContinuation extends ContinuationImpl {
   public MessengerIpcClient L$0;
   public BundleSpec L$1;
   public final MessengerIpcClient flow;
   public Object result;
   public int label;

   public BundleContinuation(MessengerIpcClient flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in the sign bit leaves the low 31 bits of label unchanged, so the saved step number
      // survives next to the flag.
      this.label |= Integer.MIN_VALUE;
      return this.flow.migrateStorage(this);
   }
}
