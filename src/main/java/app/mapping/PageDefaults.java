/*
 * Holds a shared ProtoDataStoreSerializer whose default value is an UpdateUserProgressCacheEntity
 * wrapping an empty list, paired with that entity's companion serializer.
 */
package app.mapping;

import app.cache3.ProtoDataStoreSerializer;


import app.cache.proto.UpdateUserProgressCacheEntity;

public abstract class PageDefaults {
    public static final ProtoDataStoreSerializer
            DEFAULT = new ProtoDataStoreSerializer(
                    new UpdateUserProgressCacheEntity(kotlin.collections.CollectionsKt.emptyList()),
                    UpdateUserProgressCacheEntity.Companion.serializer()
    );
}
