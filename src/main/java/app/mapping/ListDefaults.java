/*
 * Holds a shared ProtoDataStoreSerializer whose default value is an AddRecentlyPlayedCacheEntity
 * with an empty list, paired with that entity's companion serializer.
 */
package app.mapping;

import app.cache3.ProtoDataStoreSerializer;


import app.cache.proto.AddRecentlyPlayedCacheEntity;

public abstract class ListDefaults {
    public static final ProtoDataStoreSerializer DEFAULT = new ProtoDataStoreSerializer(
            new AddRecentlyPlayedCacheEntity(kotlin.collections.CollectionsKt.emptyList()),
            AddRecentlyPlayedCacheEntity.Companion.serializer()
    );
}
