/*
 * Defines the BackupDaily data key, with a single shared INSTANCE and equality by class.
 */
package app.zenmetro;

public final class BackupDailyKey extends DataKey {
    public static final BackupDailyKey INSTANCE = new BackupDailyKey("BackupDaily");

    public BackupDailyKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupDailyKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1719538270;
    }

    @Override
    public final String toString() {
        // Returns a literal rather than the stored name, so the two match only for a key built as
        // INSTANCE is.
        return "BackupDaily";
    }
}
