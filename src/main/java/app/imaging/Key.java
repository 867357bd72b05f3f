/*
 * Declares a key that defines its own equality and hashing and can write itself into a
 * MessageDigest.
 */
package app.imaging;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    /**
     * Shared UTF-8 charset; Options uses it to turn option names into bytes.
     */
    public static final Charset charset = Charset.forName("UTF-8");

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    void updateDiskCacheKey(MessageDigest messageDigest);
}
