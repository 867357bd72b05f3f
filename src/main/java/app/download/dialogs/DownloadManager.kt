/*
 * Turns download requests into download use-case calls. confirmDownload first checks the
 * download's size and the download settings, then hands the result to DownloadDialogAction, which
 * either shows a dialog or calls startDownload directly. startDownload maps each request type to
 * its params, logs an analytics event when the request carries analytics data, and subscribes the
 * download on the computation scheduler. Both methods add their subscriptions to the shared
 * disposables set, which also works as a busy flag; DownloadErrorAction clears it on errors and
 * when a dialog is dismissed.
 */
package app.download.dialogs

import app.course.ClipDownloadParams
import app.course.CourseDownloadParams
import app.course.CoursesDownloadParams
import app.course.CoursesSelection
import app.course.DownloadContentUseCase
import app.course.IsLargeDownloadUseCase
import app.course.PackDownloadParams
import app.course.PackSelection
import app.course.PlaylistDownloadParams
import app.course.PlaylistSelection
import app.course.download.ObserveDownloadStateUseCase
import app.display.DisplayInfoManager
import app.functions.ResultCombiner
import dialogs.DialogNavigator
import app.network.NetworkManager
import app.profile.SwitchRunnable
import app.strings.StringProvider
import app.util3.subscribeCompletable
import app.util3.subscribeSingle
import app.download.dialogs.DownloadRequest
import disposables.CompositeDisposable
import lang.ExhaustiveError
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.MediaDownload
import org.quasania.android.analytics.events.PackDownload
import org.quasania.android.analytics.events.PlaylistDownload
import reactive.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class DownloadManager(
    val downloadContentUseCase: DownloadContentUseCase,
    val isLargeDownloadUseCase: IsLargeDownloadUseCase,
    val getDownloadSettings: ObserveDownloadStateUseCase,
    val stringProvider: StringProvider,
    val networkManager: NetworkManager,
    val displayInfoManager: DisplayInfoManager,
    val analyticsManager: AnalyticsManager,
    val dialogNavigator: DialogNavigator
) {
    /**
     * While this set is non-empty, a check or download is still tracked, and confirmDownload
     * ignores new requests until the set is cleared.
     */
    val disposables = CompositeDisposable()

    fun startDownload(
        request: DownloadRequest,
        isBypassingWiFiOnly: Boolean
    ) {
        // isBypassingWiFiOnly is passed to each params type unchanged.
        val params = when (request) {
            is PackDownloadRequest -> PackDownloadParams(request.id, isBypassingWiFiOnly)
            is PlaylistDownloadRequest -> PlaylistDownloadParams(request.id, isBypassingWiFiOnly)
            is CoursesDownloadRequest -> CoursesDownloadParams(request.ids, isBypassingWiFiOnly)
            is ClipDownloadRequest -> ClipDownloadParams(request.clipId, request.courseId, isBypassingWiFiOnly)
            is CourseDownloadRequest -> CourseDownloadParams(request.id, isBypassingWiFiOnly)
            else -> throw ExhaustiveError(0)
        }

        // CoursesDownloadRequest has no event, and a request whose analytics data is null logs
        // nothing.
        val analyticsEvent = when(request){
            is PackDownloadRequest -> request.mediaParameters?.let { PackDownload(it) }
            is PlaylistDownloadRequest -> request.playlistDetails?.let { PlaylistDownload(it) }
            is ClipDownloadRequest -> request.mediaParameters?.let { MediaDownload(it) }
            is CourseDownloadRequest -> request.mediaParameters?.let { MediaDownload(it) }
            else -> null
        }

        analyticsEvent?.run(analyticsManager::logEvent)

        // Completion goes to SwitchRunnable; failures go to DownloadErrorAction mode 2, which logs
        // the error and clears the set.
        disposables.add(
            subscribeCompletable(
                downloadContentUseCase.execute(params)
                    .subscribeOn(Schedulers.computation()),
                SwitchRunnable(5, request, this),
                DownloadErrorAction(this, 2)
            )
        )
    }

    fun confirmDownload(params: DownloadRequest) {

        // A download request is still being processed
        if (disposables.size() > 0) {
            // A second call made while a check or download is tracked is dropped, not queued.
            return
        }

        // A clip is checked through its whole course, so the size test covers a selection of that
        // course rather than the clip alone.
        val courseSelection = when (params) {
            is PackDownloadRequest -> PackSelection(params.id)
            is PlaylistDownloadRequest -> PlaylistSelection(params.id)
            is ClipDownloadRequest -> CoursesSelection(listOf(params.courseId))
            is CourseDownloadRequest -> CoursesSelection(listOf(params.id))
            is CoursesDownloadRequest -> CoursesSelection(params.ids)
            else -> throw ExhaustiveError(0)
        }

        val isLargeDownload = isLargeDownloadUseCase.execute(courseSelection)
        val downloadSettings = getDownloadSettings.execute(null).firstOrError()

        // Pairs the size result with the first settings value; the combined result is the Triple
        // that DownloadDialogAction mode 3 reads.
        val downloadCheck = Single.zip(
            isLargeDownload,
            downloadSettings,
            ResultCombiner(13, 0)
        )

        // If either source fails, DownloadErrorAction mode 3 logs the error and clears the set so
        // later requests can run.
        disposables.add(
            subscribeSingle(
                downloadCheck,
                DownloadDialogAction(this, params, 3),
                DownloadErrorAction(this, 3)
            )
        )
    }
}
