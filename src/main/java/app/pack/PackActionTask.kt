/*
 * Runs one of four pack jobs from a single Callable, casting its three untyped slots and flag
 * according to taskKind. Kind 0 starts playback, 1 logs a favorite or unfavorite event and shows a
 * snackbar, 2 refreshes invites and builds a stream ending in the invite token, and any other
 * value schedules a track download through WorkManager. The two secondary constructors fix the
 * slot order for kinds 1 and 3. Callers of other kinds must place values in the order call() casts
 * them, or the casts throw.
 */
package app.pack

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import app.analytics.config.TrackFileModel
import app.cache.trackdownload.InputData
import app.cache.trackdownload.TrackDownloadScheduler
import app.cache.util.DownloadTrackUtils
import app.course3.ItemSummaryEntity
import app.downloads.OfflineContentManager
import app.home.state.SubscriptionStateAction
import app.invite5.FunctionAdapter
import app.invite5.InviteModel
import app.invite5.SubscriptionStatusUseCase
import app.network.plugins.ElementFunction
import app.serialization.UserModel
import app.util.optional.Optional2
import app.wiring2.PinnedButtonTracker
import functions.TokenFunction
import inviteactions.SubscriptionCheckAction
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import org.quasania.android.R
import org.quasania.android.analytics.events.PackFavorited
import org.quasania.android.analytics.events.PackUnFavorited
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.android.cache.workmanager.course.DownloadTrackWorker
import org.quasania.presentation.analytics.AnalyticsSource
import pack.PackViewItem
import packactions.ReducerPackAction
import app.playlist3.SessionRowViewItem
import playlistevent.PlaylistEvent
import playlistevent.PlaylistEventRemoved
import playlistevent.PlaylistEventSaved
import workutils.WorkManagerUtils

// One Callable shared by several pack actions; taskKind selects which one runs.
class PackActionTask(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val flag: Boolean,
    val taskKind: Int
) : Callable<Any> {
    override fun call(): Any {
        // Kind 1 and the download branch return this already completed Completable unchanged, so
        // their side effects happen inside call() itself.
        var result: Any = io.reactivex.rxjava3.core.Completable.complete()
        when (this.taskKind) {
            0 -> {
                val pack = this.primary as PackItem
                val reducer = this.secondary as PackDetailReducer
                val session = this.tertiary as SessionRowViewItem?

                if (!pack.sessions.all { it.sessionDetailsStatus.isAvailable }) {
                    // When some sessions are unavailable, an available requested session plays
                    // alone, with an empty queue.
                    if (session?.sessionDetailsStatus?.isAvailable == true) {
                        return reducer.playTracks(session, pack, emptyList(), this.flag)
                    }
                    // Inside this branch at least one session is unavailable, so the list is
                    // non-empty and the deferred ReducerPackAction (code 20) is returned.
                    if (pack.sessions.isNotEmpty()) {
                        result = io.reactivex.rxjava3.core.Completable.fromAction(ReducerPackAction(20, reducer, pack))
                    }
                    return result
                }

                // Falls back to the first unfinished, then the first started, then the first session
                var nextSession: SessionRowViewItem? = null
                // Only a full Pack computes a fallback; a MasterPack leaves nextSession null, so
                // playTracks gets the given session or null.
                val details = pack as? Pack
                if (details != null) {
                    val sessions = details.sessions
                    // Example: with every session finished and only the second at position 30000,
                    // the second is chosen; with all at 0, the first.
                    nextSession = sessions.firstOrNull { !it.isFinished }
                        ?: sessions.firstOrNull { it.startPlaybackPosition > 0L }
                        ?: sessions.firstOrNull()
                }

                // An explicitly requested session wins over the fallback, and here the whole
                // session list is passed as the queue.
                return reducer.playTracks(session ?: nextSession, pack, pack.sessions, this.flag)
            }

            1 -> {
                val reducer = this.secondary as PackDetailReducer
                // Assumes the reducer's eventLogger is a PinnedButtonTracker; any other logger
                // type makes this cast throw.
                val tracker = reducer.eventLogger as PinnedButtonTracker
                val packViewItem = this.primary as PackViewItem
                val source = this.tertiary as AnalyticsSource
                val message: PlaylistEvent
                // flag true means the pack was just saved: log PackFavorited and use the saved
                // toast; false logs PackUnFavorited with the removed toast.
                if (this.flag) {
                    val parameters = MediaParameters(packViewItem, source)
                    tracker.analyticsManager.logEvent(PackFavorited(parameters))
                    message = PlaylistEventSaved(R.string.toast_message_series_saved_to_library)
                } else {
                    val parameters = MediaParameters(packViewItem, source)
                    tracker.analyticsManager.logEvent(PackUnFavorited(parameters))
                    message = PlaylistEventRemoved(R.string.toast_message_series_removed_to_library)
                }

                // The snackbar goes out through the reducer's navigation, then the completed
                // default is returned.
                reducer.navigate(ShowSnackBar(message))
            }

            2 -> {
                val useCase = this.primary as SubscriptionStatusUseCase
                val invite = this.secondary as InviteModel
                @Suppress("UNCHECKED_CAST")
                val optionalUser = this.tertiary as Optional2<UserModel>?
                val token = invite.token
                // tertiary must be non-null or !! throws; an empty optional counts as not
                // subscribed.
                val user = optionalUser!!.getOrNull()
                val isSubscribed = user != null && user.subscribed

                // Chain order: invite refresh, then the subscription check built from flag and
                // isSubscribed, then a Single from ElementFunction over the user optional.
                val completable = useCase.inviteRepository.refresh()
                    .andThen(io.reactivex.rxjava3.core.Completable.defer(SubscriptionCheckAction(1, useCase, this.flag, isSubscribed)))
                val single = completable.andThen(io.reactivex.rxjava3.core.Single.defer(ElementFunction(optionalUser, 11)))
                // The Single passes through uw.e_2 with a SubscriptionStateAction adapter, then
                // TokenFunction is mapped in with the token read before the chain was built.
                val mapped = uw.e_2(single, FunctionAdapter(SubscriptionStateAction(15, useCase), 1), 0)
                return mapped.map(FunctionAdapter(TokenFunction(token, 27), 2))
            }

            else -> {
                val manager = this.primary as OfflineContentManager
                val item = this.secondary as ItemSummaryEntity
                @Suppress("UNCHECKED_CAST")
                val coursesIds = this.tertiary as List<String>
                val scheduler = manager.downloadScheduler
                val trackId = item.trackId
                val fileModel = TrackFileModel(trackId)
                val workManager = scheduler.workManager
                // Caps concurrent downloads: with 4 or more running work items nothing is
                // scheduled and only a log line is written.
                val runningJobs = WorkManagerUtils.countRunningWork(workManager)
                if (runningJobs >= 4) {
                    timber.log.Timber.d("Already running download jobs, aborting")
                } else {
                    timber.log.Timber.d("Schedule download track for $trackId")
                    // This per-track tag is also the unique work name, so with REPLACE a new
                    // request for the same track supersedes the queued one instead of adding a
                    // second.
                    val tag = TrackDownloadScheduler.trackTag(trackId)
                    // Failed attempts retry with linear backoff based on 2 minutes; the input data
                    // carries the track, its course ids and the flag.
                    val builder = OneTimeWorkRequest.Builder(DownloadTrackWorker::class.java)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 2L, TimeUnit.MINUTES)
                        .setInputData(DownloadTrackUtils.toDownloadSettings(InputData(fileModel, coursesIds, 0, this.flag)))
                        .addTag(tag)
                        .addTag("DownloadTrack")
                    // flag picks the scheduler's unmeteredConstraints, otherwise its
                    // connectedConstraints.
                    if (this.flag) {
                        builder.setConstraints(scheduler.unmeteredConstraints)
                    } else {
                        builder.setConstraints(scheduler.connectedConstraints)
                    }

                    workManager.enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, builder.build())
                }
            }
        }

        return result
    }

    /**
     * Kind 1: places packViewItem, reducer and source in the primary, secondary and tertiary
     * slots, matching the casts in call().
     */
    constructor(reducer: PackDetailReducer, isFavorite: Boolean, packViewItem: PackViewItem, source: AnalyticsSource) :
        this(packViewItem, reducer, source, isFavorite, 1)

    /**
     * Kind 3: coursesIds lands in the tertiary slot and is later cast to List<String> unchecked;
     * values other than 0 to 2 all take the download branch.
     */
    constructor(manager: OfflineContentManager, item: ItemSummaryEntity, unmeteredOnly: Boolean, coursesIds: List<*>) :
        this(manager, item, coursesIds, unmeteredOnly, 3)
}
