/*
 * Gathers four inputs: the Home up-next widget, the Explore tab data, the Explore spotlight
 * carousel and the value from isUserSubscribed. It combines them with CarouselListFactory into
 * HomeScreenWidgets. The combined value is then mapped with StateMapper and flat-mapped with
 * LambdaDispatcher, both built with this use case.
 */
package widget2

import app.home.items.AgendaType
import app.home.items.HomeTab
import app.markers4.WidgetRepositoryPort
import app.scheduling.SchedulerProvider
import app.screens.LambdaDispatcher
import app.startup.tasks.StateMapper
import app.threading.ThreadExecutor
import app.usecase2.UserPreferenceChangeUseCase
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single

class UpdateWidgetsIfNecessaryUseCase(
    private val widgetRepository: WidgetRepositoryPort,
    private val isUserSubscribed: UserPreferenceChangeUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Unit>(threadExecutor, postExecutionThread) {

    override fun createSingle(param: Void?): v_2<Unit> {
        val upNextWidgetSingle =
                widgetRepository.observeWidgetByType(AgendaType.UpNext, HomeTab.Home).t()
        val todayWidgetSingle = widgetRepository.observeTabData(HomeTab.Explore).t()
        val spotlightCarouselWidgetSingle =
                widgetRepository.observeWidgetByType(AgendaType.SpotlightCarousel, HomeTab.Explore).t()
        val todayListSingle =
                isUserSubscribed(null).t()
        // The four sources must stay in the order of CarouselListFactory's parameters: up-next,
        // explore list, spotlight carousel, then the subscription flag.
        return v_2.n(
                upNextWidgetSingle,
                todayWidgetSingle,
                spotlightCarouselWidgetSingle,
                todayListSingle,
                CarouselListFactory
        ).map(StateMapper(this)).flatMap(LambdaDispatcher(this))

    }
}
