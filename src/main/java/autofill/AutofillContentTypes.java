/*
 * Shared AndroidContentDataType constants for autofill types 1 and 2.
 */
package autofill;

public final class AutofillContentTypes {
    public static final AndroidContentDataType TYPE_ONE = new AndroidContentDataType(1);
    public static final AndroidContentDataType TYPE_TWO = new AndroidContentDataType(2);
}
