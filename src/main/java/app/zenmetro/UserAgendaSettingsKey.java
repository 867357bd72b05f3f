/*
 * Defines the UserAgendaSettings data key, a singleton DataKey whose instances are interchangeable
 * in equals and hashCode.
 */
package app.zenmetro;

public final class UserAgendaSettingsKey extends DataKey {
    public static final UserAgendaSettingsKey INSTANCE = new UserAgendaSettingsKey("UserAgendaSettings");

    public UserAgendaSettingsKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserAgendaSettingsKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -907323853;
    }

    @Override
    public final String toString() {
        // Returns a fixed literal instead of reading the inherited name field.
        return "UserAgendaSettings";
    }
}
