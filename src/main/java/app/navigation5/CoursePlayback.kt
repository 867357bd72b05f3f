package app.navigation5

import app.checkout.LessonsCheckoutSource
import app.checkout.MeditationsCheckoutSource
import app.checkout.TrackSource
import app.course.usecase.CourseOrPackParams
import app.course.usecase.GetCourseOrDetailsUseCase
import app.globalactions.Player
import app.globalactions.TelteRioGlobalDestination
import app.mapping6.CourseSourceParams
import app.mapping6.TrackPlaybackMapper
import app.util.optional.Optional2
import course2.CourseModel
import course2.CourseType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import org.quasania.presentation.analytics.NavigationSource

/**
 * Plays a session tapped on a screen: the course as the course store holds it, mapped to the player's
 * state by [TrackPlaybackMapper.toPlaybackState], starts the player (the global navigator's [Player],
 * which [PlayerNavigator] starts); a course locked for the user opens the subscribe sheet instead, as
 * search does. A course the store does not hold plays nothing.
 */
class CoursePlayback(
    private val getStoredCourseById: GetCourseOrDetailsUseCase,
    private val trackPlaybackMapper: TrackPlaybackMapper,
    private val navigator: CompositeGlobalNavigator,
) {
    fun play(courseId: String, packId: String?, source: NavigationSource): Disposable =
        getStoredCourseById.buildSingle(CourseOrPackParams(courseId, packId)).firstElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ found ->
                val course = (found as Optional2<*>).getOrNull() as CourseModel? ?: return@subscribe
                navigator.navigate(
                    when {
                        course.isAvailable -> Player(trackPlaybackMapper.toPlaybackState(CourseSourceParams(course, TrackSource(source))))
                        course.type == CourseType.Lesson -> TelteRioGlobalDestination(LessonsCheckoutSource(course.id, false))
                        else -> TelteRioGlobalDestination(MeditationsCheckoutSource(course.id, false))
                    },
                )
            }, { timber.log.Timber.e(it) })
}
