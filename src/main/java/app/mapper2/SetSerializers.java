package app.mapper2;

import app.cache3.ProtoDataStoreSerializer;


import app.cache.proto.TrendsTeachersCacheEntity;

/**
 * Holds one shared serializer pairing, built once when the class loads.
 */
public abstract class SetSerializers {
    public static final ProtoDataStoreSerializer setSerializer;

    static {
        // The default entity is built from the kotlin.collections.CollectionsKt.emptyList() value as it stands, and paired with its
        // companion serializer.
        final TrendsTeachersCacheEntity trendsTeachersCacheEntity = new TrendsTeachersCacheEntity(kotlin.collections.CollectionsKt.emptyList());
        final TrendsTeachersCacheEntity.Companion companion = TrendsTeachersCacheEntity.Companion;
        setSerializer = new ProtoDataStoreSerializer(trendsTeachersCacheEntity, companion.serializer());
    }
}
