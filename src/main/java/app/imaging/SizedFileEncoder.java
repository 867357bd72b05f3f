/*
 * A file encoder that also reports an encoded size for given options.
 */
package app.imaging;

public interface SizedFileEncoder extends FileEncoder {
    int getEncodedSize(Options options);
}
