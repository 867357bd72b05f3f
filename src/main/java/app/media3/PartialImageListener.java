/*
 * Partial-image callback that returns true for every decode error, so ImageDecoder keeps the
 * partly decoded image instead of failing.
 */
package app.media3;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return true;
    }
}
