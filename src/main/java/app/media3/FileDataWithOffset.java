/*
 * Pairs a String path with an int offset as an immutable f_2 value.
 */
package app.media3;

public final class FileDataWithOffset extends com.bumptech.glide.f_2 {
    public final String path;
    public final int offset;

    public FileDataWithOffset(String path, int offset) {
        this.path = path;
        this.offset = offset;
    }
}
