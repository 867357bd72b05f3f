package app.serial.model;

import app.cache3.ProtoDataStoreSerializer;

import kotlin.collections.t0_2;

import app.cache.proto.CourseInviteCacheEntity;

/**
 * Holds a shared serializer paired with a default entity built from an empty string and the result
 * of t0_2.d().
 */
public abstract class ModelDefaults {
    public static final ProtoDataStoreSerializer defaultSerializer =
            new ProtoDataStoreSerializer(new CourseInviteCacheEntity("", t0_2.d()),
                    CourseInviteCacheEntity.Companion.serializer());
}
