/*
 * Writes the id and index of a background audio category, with a timestamp, through
 * repository.backgroundAudioDao, with kind choosing the path. Kind 0 passes a PollCoroutine built
 * from those values, with null as its last argument, together with the DAO's database to a1_2.T0.
 * Any other kind runs a SegmentWriteQuery through Room's performSuspending on the same database,
 * suspending the caller until it completes.
 */
package app.cache2

import androidx.glance.appwidget.protobuf.a1_2
import app.backgroundaudio2.BackgroundAudioCategoryDataModel
import app.cache.query.PollCoroutine
import app.cache.query.SegmentWriteQuery

class SegmentSyncCoroutine(
    private val repository: BackgroundAudioRepository,
    private val backgroundAudioCategoryDataModel: BackgroundAudioCategoryDataModel,
    private val timestamp: Long,
    private val kind: Int
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                a1_2.T0(
                    PollCoroutine(
                        repository.backgroundAudioDao,
                        backgroundAudioCategoryDataModel.id,
                        backgroundAudioCategoryDataModel.index,
                        timestamp,
                        null
                    ), repository.backgroundAudioDao.database
                )
            }
            else -> {
                // The literal 0 sits between index and timestamp in the SegmentWriteQuery and is
                // passed unchanged on every call.
                androidx.room.util.performSuspending(
                    repository.backgroundAudioDao.database,
                    false,
                    true,
                    SegmentWriteQuery(
                        backgroundAudioCategoryDataModel.id,
                        backgroundAudioCategoryDataModel.index,
                        0,
                        timestamp
                    )
                )
            }
        }
    }
}
