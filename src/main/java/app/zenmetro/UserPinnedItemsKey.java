/*
 * Defines the UserPinnedItems data key; its instances match by class and share a constant hash
 * code and name.
 */
package app.zenmetro;

public final class UserPinnedItemsKey extends DataKey {
    public static final UserPinnedItemsKey INSTANCE = new UserPinnedItemsKey("UserPinnedItems");

    public UserPinnedItemsKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserPinnedItemsKey)) {
            return false;
        }
        // No stored state is compared, so two separately built keys are still equal.
        return true;
    }

    @Override
    public final int hashCode() {
        return 486543204;
    }

    @Override
    public final String toString() {
        return "UserPinnedItems";
    }
}
