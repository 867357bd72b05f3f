/*
 * Holds a shared instance and the device SDK level, which is read once when the class loads.
 */
package app.device;

import org.jetbrains.annotations.NotNull;

public final class SdkVersion {
    @NotNull
    public static final SdkVersion instance = new SdkVersion();
    public static final Integer sdkInt;

    static {
        Integer fallback = null;
        Integer value;
        // Read reflectively so this also runs where android.os.Build is absent.
        try {
            Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (field instanceof Integer) {
                value = (Integer) field;
            } else {
                value = null;
            }
        } catch (Throwable throwable) {
            value = null;
        }
        // sdkInt stays null when the class or field is missing, the value is not an Integer, or it
        // is zero or negative. For example, 30 is kept but 0 becomes null.
        sdkInt = value != null && value.intValue() > 0 ? value : fallback;
    }
}
