/*
 * Downloads every course not yet downloaded whenever a user is known and smart download is
 * switched on. The user stream and the download-enabled stream are combined into pairs, and pairs
 * whose flag is false are dropped. Each remaining pair starts a pass that reads the downloaded
 * course list and passes it through FlowableSmartToPairCompositon with descending priority. The
 * pass then downloads each course whose isDownloaded is false.
 */
package app.course.download

import app.cache.download.DownloadSettingsRepository
import app.markers4.Marker
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.user.User
import app.user.UserRepository
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class SmartDownloadCoursesUseCase @Inject constructor(
        val userRepository: UserRepository,
        val downloadedCoursesRepository: Marker,
        val downloadSettingsRepository: DownloadSettingsRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider
)
    : UseCase<Void?, Any>(threadExecutor, postExecutionThread) {

    /**
     * The params are ignored, and the result never emits items: each pass is a Completable turned
     * into a Flowable, so it only signals completion or an error.
     */
    override fun createFlowable(params: Void?): Flowable<*> {
        // combineLatest waits until both sources have emitted once, then re-emits when either
        // changes. distinctUntilChanged then skips a pair equal to the last one, so re-emitting
        // the same user with the flag still true starts no second pass.
        return Flowable.combineLatest(
                userRepository.fetchUser(),
                downloadSettingsRepository.observeDownloadEnabled(),
                BiFunction { user: User, smartDownloadEnabled: Boolean -> Pair(user, smartDownloadEnabled) }
        )
                .filter { pair: Pair<User, Boolean> -> pair.second }
                .distinctUntilChanged()
                .flatMap {
                    // flatMap does not cancel an earlier pass when a new pair arrives. Inside a
                    // pass, each course's download Completable is subscribed on the io scheduler
                    // without waiting for the previous course.
                    downloadedCoursesRepository.getDownloadedCourses().toFlowable()
                            .compose(
                                    FlowableSmartToPairCompositon(
                                            userRepository,
                                            downloadSettingsRepository,
                                            User.PriorityOp.DESC
                                    ))
                            .flatMapIterable { it }
                            .filter { !it.isDownloaded }
                            .observeOn(Schedulers.io())
                            .flatMapCompletable { course -> downloadedCoursesRepository.downloadCourse(course) }
                            .toFlowable<Any>()
                }

    }

}
