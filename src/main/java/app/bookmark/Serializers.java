package app.bookmark;

import app.cache3.ProtoDataStoreSerializer;

import kotlin.collections.k0_2;

import app.cache.proto.BookmarksCacheEntities;

public abstract class Serializers {
    /**
     * Its default value is a bookmarks cache built from k0_2.a, paired with the generated
     * serializer for that type.
     */
    public static final ProtoDataStoreSerializer serializer = new ProtoDataStoreSerializer(new BookmarksCacheEntities(k0_2.a), BookmarksCacheEntities.Companion.serializer());
}
