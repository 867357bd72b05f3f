package app.mapper2;

import app.cache3.ProtoDataStoreSerializer;


import app.cache.proto.TrendsWeeklyEntriesCacheEntity;

/**
 * Holds one shared serializer pairing, built once when the class loads.
 */
public abstract class MapSerializers {
    public static final ProtoDataStoreSerializer mapSerializer;

    static {
        // The default weekly entries entity is built from kotlin.collections.CollectionsKt.emptyList() and paired with its companion
        // serializer below.
        final TrendsWeeklyEntriesCacheEntity trendsWeeklyEntriesCacheEntity = new TrendsWeeklyEntriesCacheEntity(kotlin.collections.CollectionsKt.emptyList());
        final TrendsWeeklyEntriesCacheEntity.Companion companion = TrendsWeeklyEntriesCacheEntity.Companion;
        mapSerializer = new ProtoDataStoreSerializer(trendsWeeklyEntriesCacheEntity, companion.serializer());
    }
}
