/*
 * Supplies the player with self-timer content that needs no course: settings come from the timer
 * settings use cases, and playback is built from the remaining time. There is no completion
 * content, so getContent always gives EmptyContent, and settings loading completes at once.
 */
package app.content9

import app.meditation.settings.IntervalOptionMapper
import app.playbackstate.TrackPlaybackStateModel
import app.checkout.TrackSource
import app.selftimer.BuildSelfTimerTrackPlaybackStateUseCase
import ixridor.flow.MeditationTimerParams
import app.timer.view.TalvoVioData
import app.timersettings.GetTimerSettingsUseCase
import app.timersettings.UpdateTimerSettingsUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.quasania.presentation.analytics.NavigationSource

class SelfTimerContentSource(
    private val getTimerSettingsUseCase: GetTimerSettingsUseCase,
    private val updateTimerSettingsUseCase: UpdateTimerSettingsUseCase,
    private val buildSelfTimerTrackPlaybackStateUseCase: BuildSelfTimerTrackPlaybackStateUseCase,
    private val intervalTimeDomainMapper: IntervalOptionMapper
) : ContentSource {
    override fun observeSettingsLoading(forced: Boolean): Completable =
        Completable.complete()

    override fun getContent(): Single<CompletionScreenItem> =
        Single.just<CompletionScreenItem>(EmptyContent)

    /**
     * Same seven-field mapping as the course source, but read from timer settings; null settings
     * give all-null fields.
     */
    override val talvoVio: Observable<TalvoVioData>
        get() = getTimerSettingsUseCase.observe(null).map { settings ->
            TalvoVioData(
                settings?.getMeditationDuration(), settings?.getIntervalOption(),
                settings?.getIntervalType(), settings?.getMonthInYear(),
                settings?.getDayInMonth(), settings?.getDayInYear(),
                settings?.getDayOfWeek()
            )
        }

    /**
     * Any navigation source is ignored: the track is always tagged as coming from Home with a null
     * argument, and only timeLeft and forcedDurationId come from params.
     */
    override fun getPlaylistBySource(params: PlaylistParams): Single<TrackPlaybackStateModel> =
        buildSelfTimerTrackPlaybackStateUseCase
            .execute(
                MeditationTimerParams(
                    params.timeLeft,
                    TrackSource(NavigationSource.Home(null)),
                    params.forcedDurationId
                )
            )

    /**
     * Reads the current timer settings once and saves them merged with data through
     * updateByOldValues; an empty settings stream makes this fail with NoSuchElementException.
     */
    override fun setTalvoVio(data: TalvoVioData): Completable =
        getTimerSettingsUseCase.observe(null).firstOrError()
            .flatMapCompletable { settings ->
                updateTimerSettingsUseCase
                    .perform(settings.updateByOldValues(data))
            }
}
