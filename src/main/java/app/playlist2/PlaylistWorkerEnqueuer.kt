/*
 * Enqueues a one-time background request for a playlist, keyed by the request's client id. Kind 0
 * schedules the create worker, and any other kind schedules the update worker. Both requests carry
 * only client_id as input, use the scheduler's constraints and tag, and are enqueued as unique
 * work under the name from uniqueWorkName(clientId).
 */
package app.playlist2

import app.rx.functions.RxAction
import app.work.OneTimeRequestBuilder
import app.work.UniqueWorkPolicy
import app.work.WorkData
import app.work.WorkDataUtils
import app.work.support.WorkRequestHelpers
import contentinfo.ContentItem
import org.quasania.android.cache.workmanager.playlist.CreatePlaylistWorker
import org.quasania.android.cache.workmanager.playlist.UpdatePlaylistWorker

/**
 * Enqueue workers
 */
class PlaylistWorkerEnqueuer(
    val repository: PlaylistRepository,
    val request: ContentItem,
    val kind: Int
) : RxAction {
    override fun run() {
        when (kind) {
            0 -> {
                val scheduler = repository.workManager
                val clientId = request.clientId
                val builder = OneTimeRequestBuilder(CreatePlaylistWorker::class.java)
                val values = LinkedHashMap<String, Any?>()
                values["client_id"] = clientId
                // The input map holds only client_id, which may be null. The worker gets no
                // playlist fields from here.
                val data = WorkData(values)
                WorkDataUtils.toByteArray(data)
                val withData = builder.setInputData(data)
                WorkRequestHelpers.applyDefaults(withData)
                val workRequest = withData.setConstraints(scheduler.constraints).addTag(scheduler.tag).build()
                // Create and update share one unique name per client id. Create asks for KEEP,
                // while update asks for APPEND, so updates line up behind work already queued
                // under that name.
                scheduler.manager.enqueueUniqueWork(
                    scheduler.uniqueWorkName(clientId),
                    UniqueWorkPolicy.KEEP,
                    workRequest
                )
            }
            else -> {
                val scheduler = repository.workManager
                val clientId = request.clientId
                // Same steps as the create branch, but with UpdatePlaylistWorker and the APPEND
                // policy.
                val builder = OneTimeRequestBuilder(UpdatePlaylistWorker::class.java)
                val values = LinkedHashMap<String, Any?>()
                values["client_id"] = clientId
                val data = WorkData(values)
                WorkDataUtils.toByteArray(data)
                val withConstraints = builder.setInputData(data).setConstraints(scheduler.constraints)
                WorkRequestHelpers.applyDefaults(withConstraints)
                val workRequest = withConstraints.addTag(scheduler.tag).build()
                scheduler.manager.enqueueUniqueWork(
                    scheduler.uniqueWorkName(clientId),
                    UniqueWorkPolicy.APPEND,
                    workRequest
                )
            }
        }
    }
}
