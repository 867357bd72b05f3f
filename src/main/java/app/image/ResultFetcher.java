/*
 * Turns already-loaded data into a fetch result, with the handling chosen by mode: a Bitmap
 * becomes a BitmapDrawable, a ByteBuffer is copied into an okio Buffer for decoding, and any other
 * data is treated as a Drawable. Context, bitmap config and sizing come from the FetchOptions.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.nio.ByteBuffer;

import app.decode.ContentLists;
import app.decode.InsetsHostView;
import app.imageutil.BitmapConfigs;
import app.request.FetchOptions;
import app.support2.UiHelpers;

import kotlin.coroutines.Continuation;

import okio.Buffer;

public final class ResultFetcher implements Fetcher {
    /**
     * 0 means data is a Bitmap, 1 a ByteBuffer, and any other value a Drawable. A data object of
     * the wrong type fails with ClassCastException.
     */
    public final int mode;
    public final Object data;
    public final FetchOptions options;

    public ResultFetcher(Object data, FetchOptions options, int mode) {
        this.mode = mode;
        this.data = data;
        this.options = options;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        switch (this.mode) {
            case 0: {
                Bitmap bitmap = (Bitmap) this.data;
                Resources resources = this.options.context.getResources();
                BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
                return new ContentProgressDomainMapper(bitmapDrawable, false, 2);
            }
            case 1: {
                ByteBuffer byteBuffer = (ByteBuffer) this.data;
                Buffer source;
                try {
                    source = new Buffer();
                    // Copies the bytes from position to limit into the okio buffer and advances
                    // the ByteBuffer's position, so 100 bytes read from position 0 leave it at
                    // 100.
                    source.write(byteBuffer);
                } finally {
                    // Rewind so the byte buffer can be read again.
                    ((java.nio.Buffer) byteBuffer).position(0);
                }
                // The MIME type argument is null here because nothing about the bytes is inspected
                // before decoding.
                return new DurationOptionsState(new InsetsHostView(source, new ContentLists(this.options.context, 0), null), null, 2);
            }
            default: {
                Drawable drawable = (Drawable) this.data;
                Bitmap.Config[] supportedConfigs = BitmapConfigs.SUPPORTED;
                // Both the platform VectorDrawable and the AndroidX compat variant count as
                // vectors.
                boolean isVector = drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat;
                if (isVector) {
                    // Vectors are rasterized with the requested config, progress, size hint and
                    // allowInexact flag, then rewrapped so the result is a bitmap-backed drawable.
                    // Other drawables pass through unchanged.
                    Bitmap bitmap = UiHelpers.toBitmap(drawable, this.options.config, this.options.progress, this.options.sizeHint, this.options.allowInexact);
                    Resources resources = this.options.context.getResources();
                    drawable = new BitmapDrawable(resources, bitmap);
                }
                // The flag records whether that rasterization took place; Bitmap input in mode 0
                // always reports false.
                return new ContentProgressDomainMapper(drawable, isVector, 2);
            }
        }
    }
}
