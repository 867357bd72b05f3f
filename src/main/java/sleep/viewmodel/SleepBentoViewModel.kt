/*
 * On a navigator attach, and only when state.d() returns null, folds four streams into a
 * FullScreenState and passes one ContentProgress choice to state.j. The streams come from the
 * subscription, new-tag and progress use cases, each executed with a null argument, and from the
 * player mode manager. Every attach then delegates to the base class.
 */
package sleep.viewmodel

import androidx.lifecycle.f0_2
import app.agenda.CheckDailyChange
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManager2
import app.domain.Mapper
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.sleep.ShouldShowNewTagCalloutUseCase
import app.usecase2.UserPreferenceChangeUseCase
import app.util3.subscribeFlowable
import io.reactivex.rxjava3.core.Flowable
import brilanex.BrilaNexEffectHandler

class SleepBentoViewModel(
    private val eventProcessor: BrilaNexEffectHandler,
    private val isUserSubscribedUseCase: UserPreferenceChangeUseCase,
    private val isShowingNewTagInSleepBentoUseCase: ShouldShowNewTagCalloutUseCase,
    private val getGalleVanProgressUseCase: CheckDailyChange,
    private val playerModeManager: PlayerModeManager,
    private val domainMapper: Mapper,
) : BaseViewModel() {
    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): f0_2 {
        if (state.d() == null) {
            state.j(ContentProgress.CarouselCardBackgroundLayout)
            disposables.d()
            val hasSubscriptionFlowable =
                isUserSubscribedUseCase.execute(null)
            // The cast requires the injected manager to be a PlayerModeManager2; any other
            // implementation throws ClassCastException.
            val playerModeFlowable = (playerModeManager as PlayerModeManager2).observePlayerMode()
            val todaysSleepProgressFlowable =
                getGalleVanProgressUseCase.execute(null)
            val showNewTagFlowable =
                isShowingNewTagInSleepBentoUseCase.execute(null)

            // The second callback passes null to state.j on any error from the combined stream.
            disposables.a(
                g_2.g(
                    hasSubscriptionFlowable,
                    playerModeFlowable,
                    todaysSleepProgressFlowable,
                    showNewTagFlowable,
                ) {
                        // Only the PlayerMode.Alarmed mode counts as awake. todaysSleepProgress
                        // must map to GalleVanProgress2, or the cast throws ClassCastException.
                        hasSubscription,
                        playerMode,
                        todaysSleepProgress,
                        shouldShowNewTag,
                    ->
                    FullScreenState(
                        hasSubscription = hasSubscription,
                        isUserAwake = playerMode is PlayerModeManager2.PlayerMode.Alarmed,
                        showNewTag = shouldShowNewTag,
                        galleVanProgress =
                            domainMapper.map(todaysSleepProgress) as GalleVanProgress2,
                    )
                }.subscribeFlowable(
                    {
                        // Order matters: hasSubscription takes priority regardless of mode.
                        // Without it, a user who is not awake gets CarouselMainBackgroundLayout
                        // and an Alarmed user gets RecyclerViewContainer. For example, no
                        // subscription with mode Alarmed yields RecyclerViewContainer.
                        when {
                            it.hasSubscription ->
                                state.j(ContentProgress.CarouselInnerContentLayout)
                            !it.isUserAwake ->
                                state.j(ContentProgress.CarouselMainBackgroundLayout)
                            else ->
                                state.j(ContentProgress.RecyclerViewContainer)
                        }
                    },
                    { state.j(null) },
                ),
            )
        }

        // This runs on every attach, whether or not the setup above ran.
        return super.attachNavigator(navigator)
    }
}
