/*
 * Turns a course lookup into an extended practice playback state in two stages, picked by which
 * constructor was used: params first gives mode 0, the use case first gives mode 1. Mode 0 takes
 * the (course, online) pair from PracticeFlowCallable, picks the course to play or gives up with
 * Empty, and maps the chosen course through a fresh mode-1 instance. Mode 1 builds the course view
 * model and asks the use case's TimerBuilderSet for the playback state from the ElveLix settings.
 */
package app.dispatch5

import app.course.details.PlaybackSettings
import course2.CourseModel
import app.library2.FunctionWrapper
import app.mapping6.CourseDomainMapperParams
import app.util.optional.Optional2
import app.util.optional.Empty
import app.util.optional.Success
import io.reactivex.Single
import org.quasania.presentation.analytics.DeepLink
import org.quasania.presentation.analytics.Home
import org.quasania.presentation.analytics.Notification
import org.quasania.presentation.analytics.Shortcut
import org.quasania.presentation.analytics.UpNext
import org.quasania.presentation.analytics.Widget
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class PracticeSessionMapper : (Any?) -> Any? {

    private val mode: Int
    private val practiceUseCase: ExtendedPracticeUseCase
    private val params: ExtendedPracticeParams

    constructor(params: ExtendedPracticeParams, practiceUseCase: ExtendedPracticeUseCase) {
        this.mode = 0
        this.params = params
        this.practiceUseCase = practiceUseCase
    }

    constructor(practiceUseCase: ExtendedPracticeUseCase, params: ExtendedPracticeParams) {
        this.mode = 1
        this.practiceUseCase = practiceUseCase
        this.params = params
    }

    override fun invoke(input: Any?): Any? {
        if (this.mode == 0) {
            // The input must be the Pair built by StateFlagPairFactory, and any other type fails
            // the cast.
            val (optionalCourse, isOnline) = input as Pair<Optional2<CourseModel>, Boolean>
            if (optionalCourse is Empty) {
                val content = Single.just(Empty)
                return content
            } else {
                val course = optionalCourse.getOrThrow()
                val practiceParams = params
                val useCase = practiceUseCase
                val out: Single<CourseModel>
                // The backup is considered only when the device is offline and the course is not
                // downloaded; an online or downloaded course is played as is.
                if (!isOnline && !course.isDownloaded) {
                    // Notification, Widget, Shortcut and DeepLink are matched by equality, while
                    // Home and UpNext are matched by type, so any Home or UpNext instance
                    // qualifies.
                    val source = practiceParams.source.playbackScreenSource
                    // Offline and not downloaded: only these sources fall back to the backup daily meditation
                    if (source != Notification && source != Widget && source != Shortcut && source != DeepLink &&
                        source !is Home && source !is UpNext
                    ) {
                        return Single.just(Empty)
                    }
                    // The backup course comes from the first emission of getBackupZenmeTroUseCase,
                    // and an empty stream fails the Single.
                    out = useCase.getBackupZenmeTroUseCase.buildObservable(null).firstOrError()
                } else {
                    out = Single.just(course)
                }
                val center = PracticeSessionMapper(useCase, practiceParams)
                val out2 = out.map(
                    FunctionWrapper(center, 6)
                )
                return out2
            }
        } else {
            // Mode 1 expects the CourseModel emitted by the Single that mode 0 chose.
            val course = input as CourseModel
            val centre = practiceUseCase
            val vm = centre.courseDomainMapper.buildViewModel(
                CourseDomainMapperParams(course = course)
            )
            val builder = centre.extendedPracticeBuilder
            val params = params
            val settings = params.elveLix
            val durationSeconds = settings.durationSeconds
            val durationType = params.durationType
            val startingBell = settings.lastlySelectedStartBell
            // With the end bell disabled, eldaVia is null even if lastlySelectedEndBell is set.
            val eldaVia = if (settings.isEndBellEnabled) settings.lastlySelectedEndBell else null
            // A disabled countdown gives 0; for example, startingCountdownDurationSeconds 10 with
            // isCountdownEnabled false passes 0.
            val startingCountDown =
                if (settings.isCountdownEnabled) settings.startingCountdownDurationSeconds else 0
            val trackSource = params.source

            val trackStates = builder.buildPlaybackStates(
                vm,
                durationSeconds,
                durationType,
                startingBell,
                eldaVia,
                startingCountDown,
                trackSource
            )
            // Source and playback settings are replaced on the built state: always 30 seconds with
            // volume fade, whatever elveLix holds.
            val content: Success<TrackPlaybackState?> =
                Success(
                    trackStates.copy(
                        source = params.source,
                        playbackSettings = PlaybackSettings(
                            durationInSeconds = 30,
                            shouldFadeVolume = true
                        )
                    )
                )
            return content
        }
    }
}
