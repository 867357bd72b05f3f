/*
 * Keeps the background-audio tables of a RoomDatabase in step through suspending write steps, and
 * exposes them as an RxJava Observable. Replacing runs two query functions, then writes
 * categories, audios and details in that order, each step going through performSuspending on the
 * same database. Removing runs one query function and then two steps keyed by the audio id.
 * Observing builds a flow over four table names and converts it with Helpers.toObservable.
 */
package app.cache.query

import androidx.glance.appwidget.protobuf.a1_2
import app.callback.SwitchCallback
import app.database.queries.BackgroundQueryFunction
import app.entity.BackgroundAudioWithCategoryLocalAudioEntity
import app.ui.compose7.QualifierFactory
import io.reactivex.rxjava3.core.Observable
import helpers.Helpers
import converter.InstantConverter
import ub.RoomDatabase

class BackgroundAudioStore(val database: RoomDatabase) {
    val writer: InstantConverter = InstantConverter(5)
    val backgroundAudioSink: EntityInsertAdapter = EntityInsertAdapter(4)
    val detailsSink: EntityInsertAdapter = EntityInsertAdapter(5)
    val categorySink: EntityInsertAdapter = EntityInsertAdapter(6)

    suspend fun replaceAudiosTransaction(
        items: ArrayList<BackgroundAudioWithCategoryLocalAudioEntity>
    ) {
        // Each performSuspending call here passes read-only false and in-transaction true, so
        // every step is its own write transaction. Steps that have already finished stay written
        // if a later one throws.
        androidx.room.util.performSuspending(database, false, true, BackgroundQueryFunction(21))
        androidx.room.util.performSuspending(database, false, true, BackgroundQueryFunction(19))

        // Insert Categories
        val uniqueCategories = items.map { it.categoryEntity }.distinctBy { it }
        androidx.room.util.performSuspending(database, false, true, ListInsertTransaction(this, uniqueCategories, 1))

        // Insert Audio
        val audioList = items.map { it.backgroundAudio }
        androidx.room.util.performSuspending(database, false, true, ListInsertTransaction(this, audioList, 0))

        val detailsList = items.map { it.backgroundAudioDetails }
        androidx.room.util.performSuspending(database, false, true, ListInsertTransaction(this, detailsList, 2))
    }

    suspend fun removeAudioTransaction(
        audioId: String,
        audioPathId: Int,
        id: Long,
    ) {
        androidx.room.util.performSuspending(
            database,
            false,
            true,
            BackgroundQueryFunction(18)
        )
        androidx.room.util.performSuspending(
            database, false, true,
            DatabaseQuery(audioId, 2)
        )
        androidx.room.util.performSuspending(
            database, false, true,
            GetIntroPackUseCase(
                audioId,
                audioPathId,
                1, id
            )
        )
    }

    /**
     * The four table names go to createTableFlow together with the query function. The result is
     * wrapped twice before Helpers.toObservable turns it into an Observable.
     */
    fun observeAudios(): Observable<*> {
        return Helpers.toObservable(
            SwitchCallback(
                0, database.n(),
                IndexedFlow(
                    QualifierFactory.createTableFlow(
                        database,
                        false,
                        arrayOf(
                            "background_audios",
                            "background_audios_details",
                            "background_audios_category",
                            "file"
                        ),
                        BackgroundQueryFunction(this, 16)
                    ), 29
                )
            ),
            "toFlowable(...)"
        )
    }
}
