/*
 * Loads the data for the sleep-talk playlist once. It first records the user type as Sleep, then
 * combines the latest playlist, settings, player state and connection status into Data. It takes
 * the first combined value and maps it with the params and the track mapper, so the result is a
 * single snapshot rather than a stream.
 */
package app.pritetec

import app.agenda.SleepSessionType
import app.agenda.TypeParams
import app.agenda.UpdateUserType
import app.mapping6.PlaybackStateMapper
import app.mapping6.SleepRepository
import app.scheduling.SchedulerProvider
import app.sleep.GetSleepTalkCoursesUseCase
import app.sleep.ObserveSleepRepositoryUseCase
import app.sleep.ObserveZenleLorSettingsUseCase
import app.time.InstantDateUtils
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.network.NetworkManager
import app.util.optional.UseCase
import sleeptimer.SleepTimerManager

internal class ZenleLorPlaylistUseCase(
    private val getSleepTalkPlaylistUseCase: GetSleepTalkCoursesUseCase,
    private val getZenleLorSettingsUseCase: ObserveZenleLorSettingsUseCase,
    private val getZenleLorPlayerStateUseCase: ObserveSleepRepositoryUseCase,
    private val setGalleVanProgressUseCase: UpdateUserType,
    private val sleepTimerManager: SleepTimerManager,
    private val trackDomainMapper: PlaybackStateMapper,
    private val playlistDomainMapper: SleepRepository,
    private val dateTimeHelper: InstantDateUtils,
    private val networkManager: NetworkManager,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Params, Any>(threadExecutor, postExecutionThread, 5) {

    override fun createSingle(params: Params): Single<Any> =
            setGalleVanProgressUseCase(TypeParams(SleepSessionType.Sleep))
                .andThen(
                    Observable.defer {
                        // combineLatest emits only after every source has emitted at least once.
                        // If any source stays silent, firstOrError never yields; if the combined
                        // stream completes empty, it errors.
                        Observable.combineLatest(
                            getSleepTalkPlaylistUseCase(),
                            getZenleLorSettingsUseCase(),
                            getZenleLorPlayerStateUseCase(),
                            networkManager.observeConnection(),
                            ::Data
                        )
                    }
                )
                .firstOrError()
                .map { data ->
                    playlistDomainMapper.map(data, params, trackDomainMapper)
                }
}
