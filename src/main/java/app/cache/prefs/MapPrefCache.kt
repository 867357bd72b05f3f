/*
 * Stores a map of string keys to string lists as one JSON string in RxPreferences: add encodes it,
 * and observe decodes each stored value back. The key comes from the concrete subclass, so each
 * subclass has its own slot, and isCached and evict act on that same key.
 */
package app.cache.prefs

import app.cache7.CacheContract
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import preferences.RxPreferences

/**
 * A map from ids to lists of ids kept in the preferences as one JSON value, under the subclass's
 * simple name.
 */
abstract class MapPrefCache(
    private val rxPreferences: RxPreferences,
) : CacheContract {

    /**
     * The key is read from the runtime class on first use. Renaming a subclass leaves any old
     * value stored under the old name.
     */
    private val key: String by lazy { this::class.java.simpleName }

    /**
     * The same serializer is used in both directions, so observe reads back exactly the shape that
     * add writes.
     */
    private val serializer = MapSerializer(String.serializer(), ListSerializer(String.serializer()))

    /**
     * At runtime only the Map type is checked. A map holding non-String entries fails later,
     * during encoding, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun add(obj: Any?): Completable =
        rxPreferences.storeValueWithKey(key, Json.encodeToString(serializer, obj as Map<String, List<String>>))

    override fun observe(): Flowable<Optional2<Map<String, List<String>>>> =
        rxPreferences.observeValuePreference(key).map { stored ->
            val json = stored.getOrNull()
            // If no value is stored, observe emits Empty rather than an error. Stored text that is
            // not JSON of this shape makes decodeFromString throw, and that error ends the
            // Flowable.
            if (json == null) Empty else Success(Json.decodeFromString(serializer, json))
        }

    override fun isCached(): Single<Boolean> = Single.fromCallable { rxPreferences.contains(key) }

    override fun evict(): Completable = rxPreferences.delete(key)
}
