/*
 * Declares header queries on an image given either as a ByteBuffer or as an InputStream. The
 * queries read its orientation, its image type, and whether it has alpha.
 */
package app.imaging;

import app.dispatch2.r_2;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageTypeParser {
    /**
     * Orientation and alpha queries also take an r_2 argument, in both input forms.
     */
    int getOrientation(ByteBuffer byteBuffer, r_2 arrayPool) throws IOException;

    int getOrientation(InputStream inputStream, r_2 arrayPool) throws IOException;

    /**
     * Type lookup is the only query that takes no r_2.
     */
    ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) throws IOException;

    ImageHeaderParser$ImageType getType(InputStream inputStream) throws IOException;

    boolean hasAlpha(ByteBuffer byteBuffer, r_2 arrayPool) throws IOException;

    boolean hasAlpha(InputStream inputStream, r_2 arrayPool) throws IOException;
}
