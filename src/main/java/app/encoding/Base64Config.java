/*
 * Holds two Base64 option flags. The constructor rejects urlSafe and mime together with an
 * IllegalArgumentException and does not keep lineLength.
 */
package app.encoding;

import org.jetbrains.annotations.NotNull;

public class Base64Config {
    @NotNull
    public static final DefaultBase64Encoding Companion = new DefaultBase64Encoding(null);
    public final boolean urlSafe;
    public final boolean mime;

    static {
        // These three valid instances are built and discarded when the class loads.
        new Base64Config(true, false, -1);
        new Base64Config(false, true, 76);
        new Base64Config(false, true, 64);
    }

    public Base64Config(boolean urlSafe, boolean mime, int lineLength) {
        this.urlSafe = urlSafe;
        this.mime = mime;
        if (urlSafe && mime) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
