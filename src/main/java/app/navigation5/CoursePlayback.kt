package app.navigation5

import app.checkout.LessonsCheckoutSource
import app.checkout.MeditationsCheckoutSource
import app.checkout.TrackSource
import app.course.usecase.CourseOrPackParams
import app.course.usecase.GetCourseOrDetailsUseCase
import app.course5.TalvoVioType
import app.cysavia.CustomizablePromptUseCase
import app.cysavia.DismissalParams
import app.cysavia.ListAdapter
import app.cysavia.ShowPromptEvent
import app.globalactions.Player
import app.globalactions.Practice
import app.globalactions.TelteRioGlobalDestination
import app.mapping6.CourseSourceParams
import app.mapping6.TrackPlaybackMapper
import app.util.optional.Optional2
import caldelix.GetIntroPackUseCase
import course2.CourseModel
import course2.CourseType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType

/**
 * Plays a session tapped on a screen: the course as the course store holds it, mapped to the player's
 * state by [TrackPlaybackMapper.toPlaybackState], starts the player (the global navigator's [Player],
 * which [PlayerNavigator] starts); a course locked for the user opens the subscribe sheet instead, as
 * search does. A course the store does not hold plays nothing. With [prompt], a meditation that
 * [CustomizablePromptUseCase] prompts for opens its practice settings sheet ([Practice], fired
 * automatically) instead of the player, as the pack's events do; that sheet starts it without the prompt.
 * A session of the intro course's pack ([GetIntroPackUseCase]) plays as the intro course's: its settings sheet
 * is the intro's, and its end stores the finished day or part (PlaybackEventHandler) that the tab bar's sheets show.
 */
class CoursePlayback(
    private val getStoredCourseById: GetCourseOrDetailsUseCase,
    private val trackPlaybackMapper: TrackPlaybackMapper,
    private val navigator: CompositeGlobalNavigator,
    private val customizablePrompt: CustomizablePromptUseCase,
    private val introPack: GetIntroPackUseCase,
) {
    /** The stored course as it plays: a session of the intro course's pack marked as the intro course's. */
    fun stored(courseId: String, packId: String?): Maybe<CourseModel> =
        getStoredCourseById.buildSingle(CourseOrPackParams(courseId, packId)).firstElement()
            .flatMap { found ->
                val stored = (found as Optional2<*>).getOrNull() as CourseModel? ?: return@flatMap Maybe.empty()
                // The course store keeps no pack for a course: a session of the intro course's pack is the intro course's.
                introPack.introPack.firstElement().map { intro -> stored.copy(isCaldeLix = stored.isCaldeLix || intro.getOrNull()?.courses.orEmpty().any { it.id == stored.id }) }
            }

    fun play(courseId: String, packId: String?, source: NavigationSource, prompt: Boolean = true): Disposable =
        stored(courseId, packId)
            .flatMap { course ->
                val inProgress = course.playbackPositionInMillis > 0 && !course.isFinished
                val answer = if (!prompt || !course.isAvailable) Single.just<Any>(ListAdapter)
                else customizablePrompt.buildMaybe(DismissalParams(course.id, course.type, course.dailyDetails.isDaily,
                    course.isCaldeLix, course.isExtendingSessionAvailable, inProgress))
                answer.map { course to it }.toMaybe()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (course, answer) ->
                navigator.navigate(
                    when {
                        answer is ShowPromptEvent -> Practice(course.id, false, TalvoVioType.valueOf(answer.type.name), source, TalvoVioTriggerType.AutoFire)
                        course.isAvailable -> Player(trackPlaybackMapper.toPlaybackState(CourseSourceParams(course, TrackSource(source))))
                        course.type == CourseType.Lesson -> TelteRioGlobalDestination(LessonsCheckoutSource(course.id, false))
                        else -> TelteRioGlobalDestination(MeditationsCheckoutSource(course.id, false))
                    },
                )
            }, { timber.log.Timber.e(it) })
}
