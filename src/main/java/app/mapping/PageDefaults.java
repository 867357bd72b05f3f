package app.mapping;

import app.cache3.ProtoDataStoreSerializer;

import kotlin.collections.k0_2;

import app.cache.proto.UpdateUserProgressCacheEntity;

/**
 * Fallback value for user progress updates, paired with its serializer, used when nothing is
 * stored yet.
 */
public abstract class PageDefaults {
    public static final ProtoDataStoreSerializer
            DEFAULT = new ProtoDataStoreSerializer(
                    new UpdateUserProgressCacheEntity(k0_2.a),
                    UpdateUserProgressCacheEntity.Companion.serializer()
    );
}
