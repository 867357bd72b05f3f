package glance.modifiers;

/** String building helpers shared by the value classes' toString() and by checked calls. */
public final class StringFormat {
    private StringFormat() {
    }

    /** prefix, then the value, then the closing character: "Name(value=3)". */
    public static String concatIntChar(String prefix, int value, char suffix) {
        return prefix + value + suffix;
    }

    /** Message text made of a label and the value that broke the rule. */
    public static String appendValue(int value, String label, StringBuilder builder) {
        return builder.append(label).append(value).toString();
    }

    /** Hands back the value, failing with the name of the call that returned null. */
    public static <T> T createChecked(T value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
        return value;
    }
}
