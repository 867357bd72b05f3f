/*
 * Defines the BackgroundAudioCategories key: a final DataKey with one shared INSTANCE, equality by
 * class, and constant hash and string forms.
 */
package app.zenmetro;

public final class BackgroundAudioCategoriesKey extends DataKey {
    public static final BackgroundAudioCategoriesKey INSTANCE = new BackgroundAudioCategoriesKey("BackgroundAudioCategories");

    public BackgroundAudioCategoriesKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackgroundAudioCategoriesKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant does not depend on the name field, so hashing never reads instance state.
        return 1667251243;
    }

    @Override
    public final String toString() {
        return "BackgroundAudioCategories";
    }
}
