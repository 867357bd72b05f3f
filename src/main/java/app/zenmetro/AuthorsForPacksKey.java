/*
 * Defines the AuthorsForPacks data key, which passes its name to DataKey and compares equal to any
 * instance of its own class.
 */
package app.zenmetro;

public final class AuthorsForPacksKey extends DataKey {
    public static final AuthorsForPacksKey INSTANCE = new AuthorsForPacksKey("AuthorsForPacks");

    public AuthorsForPacksKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthorsForPacksKey)) {
            // Other DataKey types return false here, even when they carry the same name.
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -100783104;
    }

    @Override
    public final String toString() {
        return "AuthorsForPacks";
    }
}
