/*
 * Reads the platform API level once, in the static initializer, by looking up
 * android.os.Build.VERSION.SDK_INT through reflection, so the class still loads off Android.
 */
package app.androidversion;

import org.jetbrains.annotations.NotNull;

public final class AndroidVersion {
    @NotNull
    public static final AndroidVersion INSTANCE = new AndroidVersion();

    // Null when not running on Android or when the reported level is not positive.
    public static final Integer sdkInt;

    static {
        Integer parsed;
        Integer version;
        try {
            Object raw = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (raw instanceof Integer) {
                parsed = (Integer) raw;
            } else {
                parsed = null;
            }
            version = parsed;
        } catch (Throwable e) {
            version = null;
        }
        if (version == null || version.intValue() <= 0) {
            version = null;
        }
        sdkInt = version;
    }
}
