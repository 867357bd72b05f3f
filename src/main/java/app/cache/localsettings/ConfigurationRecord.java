/*
 * Holds a cached configuration entry made of a version number, an enabled flag and five nullable
 * values. One constructor is used for deserialization. It reads a bit mask and gives every field
 * that was not seen a default: zero, false or null. The other constructor copies every argument
 * unchanged. The static companion supplies the serializer used for this record.
 */
package app.cache.localsettings;

import app.serialization.SerializableModel;

import org.jetbrains.annotations.NotNull;

@SerializableModel
public final class ConfigurationRecord {
    /**
     * Created once when the class loads and shared by every caller that asks for the serializer.
     */
    @NotNull
    public static final ConfigurationRecordCompanion Companion = new ConfigurationRecordCompanion();

    public final int configVersion;

    public final boolean isCacheEnabled;

    public final String savedValue;

    /**
     * The boxed Boolean allows a third null state besides true and false.
     */
    public final Boolean cachedValueCopy;

    /**
     * Null here means the value was absent, which is distinct from zero.
     */
    public final Integer optionalIntValue;

    public final String previousValue;

    public final Boolean lastKnownState;

    // Deserialization constructor; fields missing from the mask get their defaults.
    public ConfigurationRecord(int seen, int configVersion, boolean isCacheEnabled, String savedValue, Boolean cachedValueCopy, Integer optionalIntValue, String previousValue, Boolean lastKnownState) {
        // Bits map to fields in declaration order: 1 configVersion, 2 isCacheEnabled, 4
        // savedValue, 8 cachedValueCopy, 0x10 optionalIntValue, 0x20 previousValue, 0x40
        // lastKnownState. For example, seen=0x05 keeps configVersion and savedValue, sets
        // isCacheEnabled to false, and sets the other four fields to null.
        if ((seen & 1) == 0) {
            this.configVersion = 0;
        } else {
            this.configVersion = configVersion;
        }
        if ((seen & 2) == 0) {
            this.isCacheEnabled = false;
        } else {
            this.isCacheEnabled = isCacheEnabled;
        }
        if ((seen & 4) == 0) {
            this.savedValue = null;
        } else {
            this.savedValue = savedValue;
        }
        if ((seen & 8) == 0) {
            this.cachedValueCopy = null;
        } else {
            this.cachedValueCopy = cachedValueCopy;
        }
        if ((seen & 0x10) == 0) {
            this.optionalIntValue = null;
        } else {
            this.optionalIntValue = optionalIntValue;
        }
        if ((seen & 0x20) == 0) {
            this.previousValue = null;
        } else {
            this.previousValue = previousValue;
        }
        // The last field returns early so that each final field is assigned exactly once on every
        // path.
        if ((seen & 0x40) == 0) {
            this.lastKnownState = null;
            return;
        }
        this.lastKnownState = lastKnownState;
    }

    /**
     * Performs no mask checks, so null arguments for the boxed or String fields are stored as
     * null.
     */
    public ConfigurationRecord(int configVersion, boolean isCacheEnabled, String savedValue, Boolean cachedValueCopy, Integer optionalIntValue, String previousValue, Boolean lastKnownState) {
        this.configVersion = configVersion;
        this.isCacheEnabled = isCacheEnabled;
        this.savedValue = savedValue;
        this.cachedValueCopy = cachedValueCopy;
        this.optionalIntValue = optionalIntValue;
        this.previousValue = previousValue;
        this.lastKnownState = lastKnownState;
    }

}
