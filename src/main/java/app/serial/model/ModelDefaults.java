package app.serial.model;

import webbridge.MultiTypeHolder;

import kotlin.collections.t0_2;

import app.cache.proto.CourseInviteCacheEntity;

/**
 * Holds a shared serializer paired with a default entity built from an empty string and the result
 * of t0_2.d().
 */
public abstract class ModelDefaults {
    public static final MultiTypeHolder defaultSerializer =
            new MultiTypeHolder(new CourseInviteCacheEntity("", t0_2.d()),
                    CourseInviteCacheEntity.Companion.serializer());
}
