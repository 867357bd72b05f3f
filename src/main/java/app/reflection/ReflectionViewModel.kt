/*
 * Drives the reflection screen. When a navigator is attached, it merges the reflection data,
 * player state and today's progress into one stream and maps each merge through domainMapper. Each
 * non-null card is sent to state as ViewLoaded. The subscription is held in extraDisposables.
 */
package app.reflection

import app.agenda.CheckDailyChange
import app.course.details.PlayerModeManager
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.reflection.playlist.DefaultReflectionStateUseCase
import home.cards.ReflectionItem
import app.mapper.Mapper
import subscriptions.subscribeFlowable

class ReflectionViewModel(
    @JvmField val eventProcessor: ContentProgress,
    @JvmField val getReflectionsDataUseCase: DefaultReflectionStateUseCase,
    @JvmField val getGalleVanProgressUseCase: CheckDailyChange,
    @JvmField val playerModeManager: PlayerModeManager,
    @JvmField val domainMapper: Mapper<ReflectionParams, ReflectionItem?>,
) : BaseViewModel() {
    override fun getEventProcessor(): EventProcessor = eventProcessor

    /**
     * The value returned is the one from super.attachNavigator, which runs whether or not the
     * setup below is skipped.
     */
    override fun attachNavigator(navigator: Navigator) = apply {
        with(state) {
            // The subscription is made only while state.d() is null; later attaches skip it.
            if (d() != null) return@with
            j(CollectionItem)

            extraDisposables.d()

            val reflectionsData = getReflectionsDataUseCase.execute(null)
            val playbackState = playerModeManager.observeState()
            val galleVanProgress = getGalleVanProgressUseCase.execute(null)

            // combineLatest emits nothing until all three sources have emitted once, then emits
            // again each time any one of them emits.
            extraDisposables.a(
                io.reactivex.rxjava3.core.Flowable.combineLatest(reflectionsData, playbackState, galleVanProgress) { data, playback, progress ->
                    domainMapper.map(ReflectionParams(data, playback, progress))
                }.subscribeFlowable(
                    onNext = { viewItem -> if (viewItem != null) j(ViewLoaded(viewItem)) },
                    onError = { },
                ),
            )
        }
    }.let { super.attachNavigator(navigator) }
}
