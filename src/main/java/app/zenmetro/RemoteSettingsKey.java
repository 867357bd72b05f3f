/*
 * Defines the RemoteSettings data key; its instances all compare equal and share one constant
 * hash.
 */
package app.zenmetro;

public final class RemoteSettingsKey extends DataKey {
    public static final RemoteSettingsKey INSTANCE = new RemoteSettingsKey("RemoteSettings");

    public RemoteSettingsKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteSettingsKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps the equals and hashCode contract for a key whose equality compares
        // no fields.
        return 1263019074;
    }

    @Override
    public final String toString() {
        return "RemoteSettings";
    }
}
