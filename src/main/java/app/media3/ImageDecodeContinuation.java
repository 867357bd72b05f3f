/*
 * Saves the suspended state of BitmapImageDecoder.decode, namely a LordaLio, the resumed result
 * and a label, and on resume sets the top bit of label and calls decode again with itself.
 */
package app.media3;

import app.concurrent.LordaLio;
import app.coroutines.jvm.ContinuationImpl;

public final class ImageDecodeContinuation extends ContinuationImpl {
    public final BitmapImageDecoder decoder;
    public LordaLio pool;
    public Object result;
    public int label;

    public ImageDecodeContinuation(BitmapImageDecoder bitmapImageDecoder, ContinuationImpl continuation) {
        super(continuation);
        this.decoder = bitmapImageDecoder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.decoder.decode(this);
    }
}
