/*
 * Implements a one-argument function with two behaviours, chosen by which constructor built it.
 * Kind 0 runs three blocking operations, one after another, against a BackgroundAudioStore's
 * database and returns Unit. Kind 1 turns an Optional2 argument into an updated
 * GarraFenPreferencesModel and passes it to a ReflectionRepository. Both constructors store the
 * source and key as Any, and invoke casts them back according to kind, so a kind paired with
 * fields of the wrong types fails with ClassCastException.
 */
package app.cache.query

import androidx.glance.appwidget.protobuf.a1_2
import app.content6.ReflectionRepository
import app.database.queries.BackgroundQueryFunction
import app.util.optional.Optional2
import app.wisdom.GarraFenPreferencesModel
import app.wisdom.WisdomCategory
import kotlinx.datetime.Instant as Timestamp

class CategoryUpdater : (Any?) -> Any? {
    /**
     * Set to 0 or 1 by the constructors; invoke treats every value other than 0 as the second
     * branch.
     */
    private val kind: Int
    private val source: Any
    private val key: Any
    private val index: Int
    private val timestamp: Long

    /**
     * With kind 0, the argument passed to invoke is never read.
     */
    constructor(source: BackgroundAudioStore, key: String, index: Int, timestamp: Long) {
        this.kind = 0
        this.source = source
        this.key = key
        this.index = index
        this.timestamp = timestamp
    }

    /**
     * Kind 1 expects an Optional2 argument holding a GarraFenPreferencesModel or nothing.
     */
    constructor(source: ReflectionRepository, index: Int, timestamp: Long, key: Timestamp) {
        this.kind = 1
        this.source = source
        this.key = key
        this.index = index
        this.timestamp = timestamp
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val updateItems = source as BackgroundAudioStore
                val updatePlaylist = key as String
                val database = updateItems.database
                val operation = BackgroundQueryFunction(24)
                // The three operations run in this order on the same database, each as a blocking
                // call with the same flag pair.
                val oldCategory = androidx.room.util.performBlocking(database, false, true, operation)
                val itemsToRemove = androidx.room.util.performBlocking(
                    database,
                    false,
                    true,
                    CacheOwner(updatePlaylist, 3)
                )

                // This is the only step that receives index and timestamp, together with the key
                // string.
                val allowedTypes =
                    androidx.room.util.performBlocking(database, false, true, GetIntroPackUseCase(updatePlaylist, index, 3, timestamp))

                return Unit
            }

            else -> {
                val extractedTypes = source as ReflectionRepository
                val model = key as Timestamp
                value as Optional2
                // An empty Optional2 gives null here, which the fallback below replaces with a
                // default model.
                var modelToBuilder = value.getOrNull() as GarraFenPreferencesModel?

                if (modelToBuilder == null) {
                    // Default model: no categories, Theory and Life as the default categories, 0
                    // and 0L for the numeric fields, and null for the last one.
                    modelToBuilder =
                        GarraFenPreferencesModel(emptyList(), listOf(WisdomCategory.Theory, WisdomCategory.Life), 0, 0L, null)
                }

                // Keeps both category lists and replaces the other three fields with the
                // constructor's values. For example, index 2 and timestamp 500 give a model
                // holding 2 and 500, whatever was stored before.
                val newModel = modelToBuilder.copy(
                    modelToBuilder.categories,
                    modelToBuilder.defaultCategories,
                    index,
                    timestamp,
                    model
                )
                // invoke returns whatever createPreferencesAction returns.
                return extractedTypes.createPreferencesAction(newModel)
            }
        }
    }
}
