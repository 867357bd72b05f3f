/*
 * Defines the shared key named AllPacksWithAuthors; every instance of the class equals every other
 * and hashes to one constant.
 */
package app.zenmetro;

public final class AllPacksWithAuthorsKey extends DataKey {
    public static final AllPacksWithAuthorsKey INSTANCE = new AllPacksWithAuthorsKey("AllPacksWithAuthors");

    public AllPacksWithAuthorsKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllPacksWithAuthorsKey)) {
            return false;
        }
        // Reaching here means obj is of the same class, and no field is compared.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1836287888;
    }

    @Override
    public final String toString() {
        return "AllPacksWithAuthors";
    }
}
