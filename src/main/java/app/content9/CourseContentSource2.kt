/*
 * Supplies a meditation player with content tied to one course: timer settings read from and
 * written through the general settings use cases, a playback state chosen by the navigation
 * source, and the course itself for the completion screen. Playback prefers a playlist named by
 * the source and falls back to the course's default meditation when no name exists or the built
 * playlist is empty. The only state is the constructor values, so the methods do not depend on
 * each other's call order.
 */
package app.content9

import app.course.usecase.GetCourseByIdParams
import app.course.usecase.GetCourseByIdUseCase
import app.zenmetro.GetBackupZenmeTroUseCase
import app.navigation.sourceName
import app.network.NetworkManager
import app.playbackstate.BuildDefaultMeditationUseCase
import app.playbackstate.BuildPlaylistTrackPlaybackStateUseCase
import app.playbackstate.DefaultMeditationParams
import app.playbackstate.PlaylistTrackPlaybackParams
import app.playbackstate.TrackPlaybackStateModel
import app.checkout.TrackSource
import app.settings.GetExtendedElveLixUseCase
import app.settings.UpdateSettingsUseCase
import app.settings.update.UpdateSettingsParams
import app.timer.view.TalvoVioData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.quasania.presentation.analytics.NavigationSource

class CourseContentSource(
    private val courseId: String,
    private val source: NavigationSource,
    private val getSettingsUseCase: GetExtendedElveLixUseCase,
    private val updateSettingsUseCase: UpdateSettingsUseCase,
    private val buildDefaultMeditationUseCase: BuildDefaultMeditationUseCase,
    private val buildPlaylistTrackPlaybackStateUseCase: BuildPlaylistTrackPlaybackStateUseCase,
    private val getCourseByIdUseCase: GetCourseByIdUseCase,
    private val getBackupZenmeTroUseCase: GetBackupZenmeTroUseCase,
    private val networkManager: NetworkManager
) : ContentSource {
    /**
     * Each read of this property builds a new mapped stream; a null settings value gives a
     * TalvoVioData whose seven fields are all null.
     */
    override val talvoVio: Observable<TalvoVioData>
        get() = getSettingsUseCase.observe(null).map { settings ->
            TalvoVioData(
                settings?.getMeditationDuration(),
                settings?.getIntervalOption(),
                settings?.getIntervalType(),
                settings?.getMonthInYear(),
                settings?.getDayInMonth(),
                settings?.getDayInYear(),
                settings?.getDayOfWeek()
            )
        }

    /**
     * Nothing is loaded here, so the result completes at once whatever forced is.
     */
    override fun observeSettingsLoading(forced: Boolean): Completable {
        return Completable.complete()
    }

    override fun getPlaylistBySource(params: PlaylistParams): Single<TrackPlaybackStateModel> {
        val trackSource = TrackSource(source)
        val sourceName = sourceName(source)
        // Sources that name a playlist play it; any other source plays the course's default meditation.
        if (sourceName != null) {
            return buildPlaylistTrackPlaybackStateUseCase.execute(
                PlaylistTrackPlaybackParams(
                    sourceName,
                    courseId,
                    trackSource,
                    params.forcedDurationId
                )
            )
                .flatMap { playbackState ->
                    if (playbackState.isEmpty) {
                        buildDefaultMeditationUseCase.execute(
                            DefaultMeditationParams(
                                courseId,
                                trackSource,
                                params.forcedDurationId
                            )
                        )
                    } else {
                        Single.just(playbackState)
                    }
                }
        }
        // Reached only when sourceName returns null for this source.
        return buildDefaultMeditationUseCase.execute(
            DefaultMeditationParams(
                courseId,
                trackSource,
                params.forcedDurationId
            )
        )
    }

    /**
     * Copies the seven fields one to one, in the same order that talvoVio reads them, so a value
     * written here comes back through talvoVio.
     */
    override fun setTalvoVio(data: TalvoVioData): Completable {
        return updateSettingsUseCase.perform(
            UpdateSettingsParams(
                data.meditationDuration,
                data.intervalOption,
                data.intervalType,
                data.monthInYear,
                data.dayInMonth,
                data.dayInYear,
                data.dayOfWeek
            )
        )
    }

    /**
     * firstOrError keeps only the first course emission so the Single ends; an empty stream or any
     * upstream error gives EmptyContent instead of an error.
     */
    override fun getContent(): Single<CompletionScreenItem> {
        return getCourseByIdUseCase.observe(GetCourseByIdParams(courseId, null))
            .firstOrError()
            .flatMap { course -> Single.just<CompletionScreenItem>(SingleCourseContent(course)) }
            .onErrorReturn { EmptyContent }
    }
}
