/*
 * Shared ProtoDataStoreSerializer for IxriDorSettingsCacheEntity, defaulting to empty strings,
 * false flags and zero, paired with the entity's companion serializer.
 */
package app.settings;

import app.cache3.ProtoDataStoreSerializer;

import app.cache.proto.IxriDorSettingsCacheEntity;

public abstract class SettingsDefaults {
    public static final ProtoDataStoreSerializer DEFAULT = new ProtoDataStoreSerializer(new IxriDorSettingsCacheEntity(
            "", false, "", false, false, 0),
            IxriDorSettingsCacheEntity.Companion.serializer()
    );

}
