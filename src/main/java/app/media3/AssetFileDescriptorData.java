/*
 * Holds one AssetFileDescriptor as an f_2 value, set once in the constructor and kept in a final
 * field.
 */
package app.media3;

import android.content.res.AssetFileDescriptor;

public final class AssetFileDescriptorData extends com.bumptech.glide.f_2 {
    public final AssetFileDescriptor descriptor;

    public AssetFileDescriptorData(AssetFileDescriptor assetFileDescriptor) {
        this.descriptor = assetFileDescriptor;
    }
}
