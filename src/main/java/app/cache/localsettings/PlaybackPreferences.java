/*
 * Holds cached playback preferences: an enabled flag, a volume, a speed, a label and a map of
 * extras. Every one of these values may be null. The mask constructor accepts the record only when
 * all five fields were seen, and otherwise it fails. The other constructor stores its arguments
 * directly. The companion and the child serializer table supply the serialization support.
 */
package app.cache.localsettings;

import app.defaults.DefaultValueProvider;
import app.lazy.LazyMode;
import app.lazy.LazyValue;
import app.lazy.LazyValues;
import app.serialization.SerializableModel;
import app.serialization.internal.PluginExceptions;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@SerializableModel
public final class PlaybackPreferences {
    @NotNull
    public static final PlaybackPreferencesCompanion Companion = new PlaybackPreferencesCompanion();
    // Serializers by field index; only the map at index 4 has one, created lazily.
    public static final LazyValue[] $childSerializers = {null, null, null, null, LazyValues.create(LazyMode.PUBLICATION, new DefaultValueProvider(10))};
    public final Boolean isEnabled;
    public final Float volume;
    public final Float speed;
    public final String label;
    public final Map extras;

    // Deserialization constructor; all five fields must be present.
    public PlaybackPreferences(int seen, Boolean isEnabled, Float volume, Float speed, String label, Map extras) {
        // 31 is 0x1f, meaning all five low bits set. For example, seen=15 lacks the extras bit
        // (16), so it is reported against LegacyBackgroundAudioCacheModelSerializer's descriptor
        // with 31 as the expected mask.
        if (31 != (seen & 0x1f)) {
            PluginExceptions.throwMissingFieldException(seen, 31, LegacyBackgroundAudioCacheModelSerializer.instance.getDescriptor());
            // If the helper ever returns instead of throwing, throwing null raises a
            // NullPointerException. Either way, construction never continues past a missing field.
            throw null;
        }
        this.isEnabled = isEnabled;
        this.volume = volume;
        this.speed = speed;
        this.label = label;
        this.extras = extras;
    }

    /**
     * Accepts a LinkedHashMap, which keeps the insertion order of its extras, and stores it in the
     * Map-typed field.
     */
    public PlaybackPreferences(Boolean isEnabled, Float volume, Float speed, String label, LinkedHashMap extras) {
        this.isEnabled = isEnabled;
        this.volume = volume;
        this.speed = speed;
        this.label = label;
        this.extras = extras;
    }
}
