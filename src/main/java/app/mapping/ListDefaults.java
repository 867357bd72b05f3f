package app.mapping;

import app.cache3.ProtoDataStoreSerializer;

import kotlin.collections.k0_2;

import app.cache.proto.AddRecentlyPlayedCacheEntity;

/**
 * Fallback value for recently played items, paired with its serializer, used when nothing is
 * stored yet.
 */
public abstract class ListDefaults {
    public static final ProtoDataStoreSerializer DEFAULT = new ProtoDataStoreSerializer(
            new AddRecentlyPlayedCacheEntity(k0_2.a),
            AddRecentlyPlayedCacheEntity.Companion.serializer()
    );
}
