package app.mapper2;

import app.cache3.ProtoDataStoreSerializer;

import kotlin.collections.k0_2;

import app.cache.proto.TrendsWeeklyEntriesCacheEntity;

/**
 * Holds one shared serializer pairing, built once when the class loads.
 */
public abstract class MapSerializers {
    public static final ProtoDataStoreSerializer mapSerializer;

    static {
        // The default weekly entries entity is built from k0_2.a and paired with its companion
        // serializer below.
        final TrendsWeeklyEntriesCacheEntity trendsWeeklyEntriesCacheEntity = new TrendsWeeklyEntriesCacheEntity(k0_2.a);
        final TrendsWeeklyEntriesCacheEntity.Companion companion = TrendsWeeklyEntriesCacheEntity.Companion;
        mapSerializer = new ProtoDataStoreSerializer(trendsWeeklyEntriesCacheEntity, companion.serializer());
    }
}
