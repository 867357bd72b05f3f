/*
 * Builds, once at class initialization, the shared ProtoDataStoreSerializer for
 * TrendsSectionCacheEntity from a default entity of four zero arguments and the entity's companion
 * serializer.
 */
package app.mapper2;

import app.cache3.ProtoDataStoreSerializer;

import app.cache.proto.TrendsSectionCacheEntity;

public abstract class VectorSerializers {
    public static final ProtoDataStoreSerializer vectorSerializer;

    static {
        final TrendsSectionCacheEntity trendsSectionCacheEntity = new TrendsSectionCacheEntity(0, 0, 0, 0);
        final TrendsSectionCacheEntity.Companion companion = TrendsSectionCacheEntity.Companion;
        vectorSerializer = new ProtoDataStoreSerializer(trendsSectionCacheEntity, companion.serializer());
    }
}
