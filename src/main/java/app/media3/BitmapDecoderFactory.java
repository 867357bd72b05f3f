/*
 * Builds a BitmapImageDecoder for a fetch result when the platform's bitmap config allows it,
 * passing along the shared LordaLio pool, and returns null otherwise.
 */
package app.media3;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import app.concurrent.LordaLio;
import app.fetch.CompletionScreenItem;
import app.image2.DecodeOptions;
import app.image.Platform;

public final class BitmapDecoderFactory implements DecoderFactory {
    public final LordaLio pool;


    public BitmapDecoderFactory(LordaLio pool) {
        this.pool = pool;
    }

    @Override
    public final DecodeSource create(CompletionScreenItem result, Platform context) {
        Bitmap.Config config = DecodeOptions.getBitmapConfig(context);
        // Only ARGB_8888 and HARDWARE reach the ImageDecoder path; any other config, or a null
        // one, goes straight to null.
        if (config == Bitmap.Config.ARGB_8888 || config == Bitmap.Config.HARDWARE) {
            ImageDecoder.Source decoderSource = com.google.firebase.messaging.u_2.y(result.source, context, false);
            // When u_2.y yields no source, the factory also returns null.
            if (decoderSource != null) {
                return new BitmapImageDecoder(decoderSource, result.source, context, this.pool);
            }
        }
        return null;
    }
}
