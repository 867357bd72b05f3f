/*
 * Records once, at class load, whether java.lang.ClassValue can be loaded; any Throwable from the
 * lookup leaves the flag false.
 */
package serialization;

public abstract class ClassValueSupport {
    public static final boolean hasClassValue;
    static {
        boolean z;
        try {
            Class.forName("java.lang.ClassValue");
            z = true;
        } catch (Throwable unused) {
            z = false;
        }
        hasClassValue = z;
    }
}
