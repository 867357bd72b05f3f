package app.bookmark;

import app.cache3.ProtoDataStoreSerializer;


import app.cache.proto.BookmarksCacheEntities;

public abstract class Serializers {
    /**
     * Its default value is a bookmarks cache built from kotlin.collections.CollectionsKt.emptyList(), paired with the generated
     * serializer for that type.
     */
    public static final ProtoDataStoreSerializer serializer = new ProtoDataStoreSerializer(new BookmarksCacheEntities(kotlin.collections.CollectionsKt.emptyList()), BookmarksCacheEntities.Companion.serializer());
}
