/*
 * Continuation for QuaveViaImageLoader.loadWithOverlay. On resumption, invokeSuspend records the
 * result, flags label and calls loadWithOverlay again with nulls, 0 and this object, returning
 * whatever that call returns.
 */
package app.quavevia;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import coil3.ImageLoader;

public final class BitmapLoadContinuation extends ContinuationImpl {
   public Context context;
   public ImageLoader store;
   public Uri uri;
   public Bitmap bitmap;
   public int size;
   public Object result;
   public int label;
   public final QuaveViaImageLoader loader;

   public BitmapLoadContinuation(QuaveViaImageLoader loader, ContinuationImpl completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the suspend function continues from its saved state
      this.label |= Integer.MIN_VALUE;
      // The OR adds only the sign bit and keeps the step bits, e.g. label 1 becomes 0x80000001.
      return this.loader.loadWithOverlay(null, null, null, 0, this);
   }
}
