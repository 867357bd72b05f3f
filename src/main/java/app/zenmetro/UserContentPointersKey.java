/*
 * Defines the UserContentPointers data key, with one shared INSTANCE and equality decided by class
 * alone.
 */
package app.zenmetro;

public final class UserContentPointersKey extends DataKey {
    public static final UserContentPointersKey INSTANCE = new UserContentPointersKey("UserContentPointers");

    public UserContentPointersKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserContentPointersKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash ignores instance state, so it stays consistent with equals, which compares only
        // the class.
        return 1072132107;
    }

    @Override
    public final String toString() {
        return "UserContentPointers";
    }
}
