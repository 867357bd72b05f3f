/*
 * Continuation for QuaveViaImageLoader.loadBitmapWithRetry. On resumption, invokeSuspend stores
 * the result, sets label's sign bit and calls loadBitmapWithRetry again with nulls, 0 and this
 * object. It returns that call's result unchanged.
 */
package app.quavevia;

import android.content.Context;
import android.net.Uri;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import image.transform.BitmapTransformation;
import coil3.ImageLoader;

public final class UriLoadContinuation extends ContinuationImpl {
   public Context context;
   public ImageLoader store;
   public Uri uri;
   public BitmapTransformation transformation;
   public int size;
   public int attempt;
   public int index;
   public int count;
   public int flags;
   public Object result;
   public int label;
   public final QuaveViaImageLoader loader;

   public UriLoadContinuation(QuaveViaImageLoader loader, ContinuationImpl completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the suspend function continues from its saved state
      this.label |= Integer.MIN_VALUE;
      // The OR keeps the step bits in the low part of label, e.g. step 4 becomes 0x80000004.
      return this.loader.loadBitmapWithRetry(null, null, null, 0, null, this);
   }
}
