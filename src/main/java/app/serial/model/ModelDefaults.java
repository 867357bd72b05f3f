package app.serial.model;

import app.cache3.ProtoDataStoreSerializer;


import app.cache.proto.CourseInviteCacheEntity;

/**
 * Holds a shared serializer paired with a default entity built from an empty string and the result
 * of kotlin.collections.MapsKt.emptyMap().
 */
public abstract class ModelDefaults {
    public static final ProtoDataStoreSerializer defaultSerializer =
            new ProtoDataStoreSerializer(new CourseInviteCacheEntity("", kotlin.collections.MapsKt.emptyMap()),
                    CourseInviteCacheEntity.Companion.serializer());
}
