/*
 * Checks and writes background audio items in the local database through Room's blocking calls,
 * and returns the result as a Boolean Single. A checking task may wrap a storing task, which maps
 * and writes the items and then gives true.
 */
package app.cache2

import androidx.glance.appwidget.protobuf.a1_2
import app.backgroundaudio2.BackgroundAudioDataModel
import app.cache.query.ConnectionCallback3
import app.database.queries.BackgroundQueryFunction
import app.entity.BackgroundAudioWithCategoryLocalAudioEntity
import java.util.concurrent.Callable
import app.device.RxSingle
import rx.schedulers.RxSchedulers
import rx.single.CallableSingle

// Mode 0 decides whether the stored audios must be replaced, mode 1 stores the items.
class AudioSyncTask private constructor(val mode: Int, val items: List<BackgroundAudioDataModel>, val source: BackgroundAudioRepository) : Callable<Any> {

    /**
     * Argument order alone picks the mode: source first gives mode 0, items first gives mode 1.
     */
    constructor(source: BackgroundAudioRepository, items: List<BackgroundAudioDataModel>) : this(0, items, source)
    constructor(items: List<BackgroundAudioDataModel>, source: BackgroundAudioRepository) : this(1, items, source)

    override fun call(): Any {
        return when (mode) {
            0 -> {
                val dao = source.dao
                // An empty list from the first read means nothing is stored yet, so the items are
                // written without comparing.
                if ((androidx.room.util.performBlocking(dao.database, true, false, BackgroundQueryFunction(23)) as List<*>).isEmpty()) {
                    CallableSingle(AudioSyncTask(items, source), 0)
                        .subscribeOn(RxSchedulers.computationScheduler)
                } else {
                    // Only store again when the saved ids differ from the given items
                    val existing = (androidx.room.util.performBlocking(dao.database, true, false, BackgroundQueryFunction(25)) as List<*>).joinToString()
                    // Both sides are joined with the default ", " separator. Stored ids a, b
                    // against items with ids a and b give equal strings, so nothing is written.
                    // Order counts: b, a triggers a rewrite.
                    if (existing == items.joinToString { it.backgraoundAudioID }) {
                        RxSingle.just(false)
                    } else {
                        CallableSingle(AudioSyncTask(items, source), 0)
                            .subscribeOn(RxSchedulers.computationScheduler)
                    }
                }
            }

            else -> {
                // Each item goes through the repository's entity mapper, and a result of any other
                // type fails the cast.
                val mapped = items.map { source.entityMapper.toEntity(it) as BackgroundAudioWithCategoryLocalAudioEntity }
                val dao = source.dao
                androidx.room.util.performBlocking(dao.database, false, true, ConnectionCallback3(dao, mapped, 4))
                RxSingle.just(true)
            }
        }
    }
}
