package app.settings;

import webbridge.MultiTypeHolder;

import app.cache.proto.IxriDorSettingsCacheEntity;

public abstract class SettingsDefaults {
    /**
     * Fallback settings value paired with the serializer that reads and writes it, used when
     * nothing is stored yet.
     */
    public static final MultiTypeHolder DEFAULT = new MultiTypeHolder(new IxriDorSettingsCacheEntity(
            "", false, "", false, false, 0),
            IxriDorSettingsCacheEntity.Companion.serializer()
    );

}
