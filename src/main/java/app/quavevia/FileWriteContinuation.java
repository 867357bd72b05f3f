/*
 * Continuation for QuaveViaImageLoader.loadCachedImage. invokeSuspend saves the result, sets
 * label's sign bit and re-calls loadCachedImage with nulls, 0 and this object.
 */
package app.quavevia;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileWriteContinuation extends ContinuationImpl {
   public File file;
   public Object result;
   public int label;
   public final QuaveViaImageLoader loader;

   public FileWriteContinuation(QuaveViaImageLoader loader, ContinuationImpl completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the suspend function continues from its saved state
      this.label |= Integer.MIN_VALUE;
      // The step bits of label are kept, e.g. 1 becomes 0x80000001.
      return this.loader.loadCachedImage(null, null, null, null, 0, this);
   }
}
