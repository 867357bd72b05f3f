/*
 * Builds a random identifier string from UUID bytes, a rewritten first byte and URL-safe Base64.
 */
package installation;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class FidGenerator {

  public static final byte lowNibbleMask = 0b00001111;
  public static final byte headerMask = 0b01110000;

  // Random UUID bytes with a fixed header in the first byte, as 22 URL-safe Base64 characters.
  public static String generateFid() {
    UUID uuid = UUID.randomUUID();
    // 17 bytes: the 16 from the UUID plus, at index 16, a copy of the original first byte taken
    // before byte 0 is rewritten.
    byte[] uuidBytes = new byte[17];
    ByteBuffer bb = ByteBuffer.wrap(uuidBytes);
    bb.putLong(uuid.getMostSignificantBits());
    bb.putLong(uuid.getLeastSignificantBits());
    uuidBytes = bb.array();
    byte binaryFid = uuidBytes[0];
    uuidBytes[16] = binaryFid;
    // Keeps the low four bits and sets bits 4 to 6; for example, 0x3C becomes 0x7C.
    binaryFid = (byte) (binaryFid & lowNibbleMask | headerMask);
    uuidBytes[0] = binaryFid;
    // 17 bytes encode to 23 unpadded characters, of which the first 22 are kept.
    String fidBase64 = new String(Base64.encode(uuidBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), Charset.defaultCharset()).substring(0, 22);
    return fidBase64;
  }
}
