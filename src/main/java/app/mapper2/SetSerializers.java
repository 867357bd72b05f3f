package app.mapper2;

import app.cache3.ProtoDataStoreSerializer;

import kotlin.collections.k0_2;

import app.cache.proto.TrendsTeachersCacheEntity;

/**
 * Holds one shared serializer pairing, built once when the class loads.
 */
public abstract class SetSerializers {
    public static final ProtoDataStoreSerializer setSerializer;

    static {
        // The default entity is built from the k0_2.a value as it stands, and paired with its
        // companion serializer.
        final TrendsTeachersCacheEntity trendsTeachersCacheEntity = new TrendsTeachersCacheEntity(k0_2.a);
        final TrendsTeachersCacheEntity.Companion companion = TrendsTeachersCacheEntity.Companion;
        setSerializer = new ProtoDataStoreSerializer(trendsTeachersCacheEntity, companion.serializer());
    }
}
