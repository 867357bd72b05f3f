package text;

/** String building helpers for toString() and error messages. */
public final class StringFormat {
    private StringFormat() {
    }

    /** prefix, then the value, then the closing character: "Name(value=3)". */
    public static String concat(String prefix, int value, char suffix) {
        return prefix + value + suffix;
    }

    /** The message first, then the value it is about: "Unknown storage: 4". */
    public static String concat(Object value, String message) {
        return message + value;
    }
}
