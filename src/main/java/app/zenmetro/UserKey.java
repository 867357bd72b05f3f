/*
 * Defines the User data key, a singleton that equals any instance of its own class.
 */
package app.zenmetro;

public final class UserKey extends DataKey {
    public static final UserKey INSTANCE = new UserKey("User");

    public UserKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of other classes return false.
        if (!(obj instanceof UserKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 153075908;
    }

    @Override
    public final String toString() {
        return "User";
    }
}
