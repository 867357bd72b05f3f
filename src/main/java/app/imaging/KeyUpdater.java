/*
 * Callback that receives key bytes and a value along with a MessageDigest to update.
 */
package app.imaging;

import java.security.MessageDigest;

public interface KeyUpdater {
    void update(byte[] bArr, Object obj, MessageDigest messageDigest);
}
