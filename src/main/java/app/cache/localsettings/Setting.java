/*
 * Holds a duration in seconds together with an enabled flag. One constructor rebuilds the value
 * from a deserialization bit mask. The other sets both fields directly. Equality, hashing and the
 * string form compare and print the same two fields. The static companion points to the
 * serializer.
 */
package app.cache.localsettings;

import app.serialization.SerializableModel;

import org.jetbrains.annotations.NotNull;

@SerializableModel
public final class Setting {
    @NotNull
    public final static SettingCompanion Companion;
    public final int durationSeconds;
    public final boolean isEnabled;

    static {
        Companion = new SettingCompanion();
    }

    // Deserialization constructor; fields missing from the mask get their defaults.
    public Setting(int seen, int durationSeconds, boolean isEnabled) {
        // The mask bits do not follow parameter order. Bit 1 guards isEnabled and bit 2 guards
        // durationSeconds. For example, seen=1 keeps the flag and sets the duration to 0.
        if ((seen & 1) == 0) {
            this.isEnabled = false;
        } else {
            this.isEnabled = isEnabled;
        }
        if ((seen & 2) == 0) {
            this.durationSeconds = 0;
            return;
        }
        this.durationSeconds = durationSeconds;
    }

    /**
     * Arguments are taken in the order duration then flag, the same order the mask constructor
     * uses.
     */
    public Setting(int durationSeconds, boolean isEnabled) {
        this.isEnabled = isEnabled;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        boolean z = object instanceof Setting;
        boolean result = false;
        if (!z) {
            return result;
        }

        Setting setting = (Setting) object;
        boolean z4 = setting.isEnabled;

        // Checks the flag before the duration. The first field that differs decides the result as
        // false.
        if (isEnabled != z4) {
            return result;
        }

        int i = this.durationSeconds;
        int i3 = setting.durationSeconds;
        if (i != i3) {
            return result;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int enabledValue = Boolean.hashCode(isEnabled);
        int duration = this.durationSeconds;
        // For isEnabled true and a duration of 30, Boolean.hashCode gives 1231, and 1231*31+30
        // gives 38191.
        int result = enabledValue * 31;
        return result + Integer.hashCode(duration);
    }

    @Override
    public final String toString() {
        boolean isEnabled = this.isEnabled;
        int duration = this.durationSeconds;
        StringBuilder sb = new StringBuilder("Setting(isEnabled=");
        sb.append(isEnabled);
        sb.append(", durationSeconds=");
        sb.append(duration);
        sb.append(")");
        return sb.toString();
    }
}
