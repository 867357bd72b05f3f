/*
 * Turns a CompletionScreenItem and Platform into a DecodeSource; BitmapDecoderFactory may return
 * null.
 */
package app.media3;

import app.fetch.CompletionScreenItem;
import app.image.Platform;

public interface DecoderFactory {
    DecodeSource create(CompletionScreenItem input, Platform context);
}
