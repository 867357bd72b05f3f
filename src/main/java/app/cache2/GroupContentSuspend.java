/*
 * Turns loaded collections into CollectionDataModel objects keyed by id, run as a five-argument
 * suspending lambda. l takes the raw collection list and three id-keyed maps of packs, playlists
 * and courses, copies them into a fresh instance and runs invokeSuspend at once. invokeSuspend
 * looks up each item in the map for its content type, drops items with no match and returns a
 * LinkedHashMap in collection order.
 */
package app.cache2;

import app.course3.CourseDataModel;
import app.collection.CollectionBaseDataModel;
import app.collection.CollectionDataModel;
import app.collection.CollectionItem;
import app.collection.ContentType;
import app.collection.CourseItem;
import app.collection.ItemDataModel;
import app.collection.PackItem;
import app.collection.PlaylistItem;
import app.content2.ContentItem;
import app.playlist2.PlaylistData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GroupContentSuspend extends SuspendLambda implements wx.n_2 {
    /**
     * Raw collections to resolve; l sets this before invokeSuspend runs.
     */
    public List collections;
    /**
     * Pack content by item id; when a key is missing, that pack item is dropped.
     */
    public Map packsById;
    public Map playlistsById;
    public Map coursesById;
    /**
     * Captured repository, passed on to every instance l creates.
     */
    public final CourseRepository repository;

    /**
     * The arity of 5 matches l: four inputs plus the continuation.
     */
    public GroupContentSuspend(CourseRepository courseRepository, Continuation continuation) {
        super(5, continuation);
        this.repository = courseRepository;
    }

    /**
     * Builds a new instance for each call, so separate calls never share the four input fields. It
     * then runs the body directly.
     */
    @Override
    public final Object l(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        List list = (List) obj;
        Map map2 = (Map) obj2;
        Map map3 = (Map) obj3;
        Map map4 = (Map) obj4;
        GroupContentSuspend groupContentSuspend = new GroupContentSuspend(this.repository, (Continuation) obj5);
        groupContentSuspend.collections = list;
        groupContentSuspend.packsById = map2;
        groupContentSuspend.playlistsById = map3;
        groupContentSuspend.coursesById = map4;
        return groupContentSuspend.invokeSuspend(Unit.INSTANCE);
    }

    // Resolves every collection's items against the loaded content and keys the collections by id
    @Override
    public final Object invokeSuspend(Object obj) {
        Iterable collections = this.collections;
        Map packsById = this.packsById;
        Map playlistsById = this.playlistsById;
        Map coursesById = this.coursesById;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.O(obj);
        // Presized to the collection count when the input is a Collection, else to 10.
        ArrayList collectionList = new ArrayList(CollectionsKt.collectionSizeOrDefault(collections, 10));
        for (CollectionBaseDataModel collection : (Iterable<CollectionBaseDataModel>) collections) {
            String id = collection.id;
            String title = collection.title;
            String description = collection.description;
            String imageUri = collection.imageUri;
            Iterable items = collection.items;
            ArrayList resolvedItems = new ArrayList();
            for (ItemDataModel item : (Iterable<ItemDataModel>) items) {
                ContentType itemType = item.itemType;
                String caption = item.caption;
                String itemId = item.itemId;
                // Stays null when the id is absent from the matching map; this is how unresolved
                // items are filtered out.
                CollectionItem collectionItem = null;
                // Items whose content was not loaded are left out
                switch (itemType) {
                    case Pack:
                        {
                            ContentItem pack = (ContentItem) packsById.get(itemId);
                            if (pack != null) {
                                collectionItem = new PackItem(pack, caption);
                            }
                            break;
                        }
                    case Playlist:
                        {
                            PlaylistData playlist = (PlaylistData) playlistsById.get(itemId);
                            if (playlist != null) {
                                collectionItem = new PlaylistItem(playlist, caption);
                            }
                            break;
                        }
                    case Course:
                        {
                            CourseDataModel course = (CourseDataModel) coursesById.get(itemId);
                            if (course != null) {
                                collectionItem = new CourseItem(course, caption);
                            }
                            break;
                        }
                    // Any item type other than Pack, Playlist or Course ends the whole call with
                    // the thrown ix.p_2.
                    default:
                        throw new ix.p_2(0);
                }
                if (collectionItem != null) {
                    resolvedItems.add(collectionItem);
                }
            }
            // Resolved items keep their source order. A collection whose items all miss still
            // appears, with an empty item list.
            collectionList.add(new CollectionDataModel(id, title, description, imageUri, resolvedItems));
        }
        // Capacity never drops below 16. For 5 collections mapCapacity gives 7, which is raised to
        // 16; for 30 it gives 41.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(collectionList, 10));
        int i = capacity < 16 ? 16 : capacity;
        Map map = new LinkedHashMap(i);
        // A repeated id overwrites the earlier value but keeps the first key's place in iteration
        // order.
        for (Object element : collectionList) {
            map.put(((CollectionDataModel) element).id, element);
        }
        return map;
    }
}
