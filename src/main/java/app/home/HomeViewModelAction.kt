/*
 * Puts the separate callbacks of the home view model's Rx streams behind one function object; the
 * constructor's kind picks the body that runs. Kind 0 zips profile, settings, schedule and feature
 * flag on entering the home graph and passes the result to kind 4, which logs the display event.
 * Kind 1 publishes a loaded state and starts widget processing that ends in kind 5. Kind 2 handles
 * load errors, kind 3 maps feed items, and any other kind handles onboarding.
 */
package app.home

import actions.SharedActions
import app.feed.items.WidgetViewItem
import app.util.optional.Optional2
import app.util.optional.OptionalNone
import combiners.SharedCombiners
import functions.SharedFunctions
import homesettings.HomeSectionType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function1
import app.log.Logger2
import org.quasania.android.R
import org.quasania.android.analytics.events.DisplayHomeScreen
import org.quasania.android.analytics.events.HomeScreenSettingsEventTopAgenda
import org.quasania.android.analytics.events.HomeScreenSettingsUserProperties
import org.quasania.android.analytics.events.OnboardHome
import org.quasania.android.analytics.model.NotificationsScheduleEventModel
import org.quasania.android.analytics.model.OnboardStyle
import app.cache.trace.AnalyticsScreen

// Callbacks of the HomeViewModel streams, chosen by kind.
class HomeViewModelAction(private val viewModel: HomeViewModel, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        // Each branch casts p1 to the type its stream emits, so a kind given the wrong input
        // throws ClassCastException.
        when (kind) {
            0 -> {
                val destId: Int? = (p1 as Optional2<*>).toNullable() as Int?
                if (destId != null && destId == R.id.home_nav_graph) {
                    // Disposing the old subscription first keeps only one display pipeline alive
                    // when the home graph is entered again.
                    viewModel.displayHomeScreenDisposable?.dispose()
                    // Every source swallows its errors: profile and settings fall back to empty
                    // values, but schedule and feature flag complete empty, which makes the zip
                    // complete without emitting, so no event is logged.
                    val profile = viewModel.profileUseCase.observe(null)
                        .map { SharedFunctions(28).invoke(it) }
                        .onErrorReturnItem(OptionalNone)
                    val homeSettings = viewModel.homeSettingsUseCase.observe(null)
                        .onErrorReturnItem(emptyList())
                    val schedule = viewModel.scheduleUseCase.observe(null).onErrorComplete()
                    val featureEnabled = viewModel.featureFlagUseCase.observe(null).onErrorComplete()
                    viewModel.displayHomeScreenDisposable =
                        Maybe.zip(profile, homeSettings, schedule, featureEnabled, SharedCombiners(8))
                            .subscribe(
                                Consumer { HomeViewModelAction(viewModel, 4).invoke(it) },
                                Consumer { SharedFunctions(29).invoke(it) }
                            )
                }
                return Unit
            }
            1 -> {
                val result = p1 as Loaded
                viewModel.homeState.setValue(result)
                // The flag makes the two load-time traces stop only on the first Loaded state, not
                // on later refreshes.
                if (!viewModel.widgetsLoaded) {
                    viewModel.widgetsLoaded = true
                    viewModel.performanceTracker.stopTrace(AnalyticsScreen.HomeWidgetsLoadTime)
                    viewModel.performanceTracker.stopTrace(AnalyticsScreen.FirstHomeWidgetsLoadTime)
                }
                val widgets = result.viewItem.widgets
                val current = viewModel.widgetsDisposable
                // A widget pipeline starts only when none exists or the previous one is disposed,
                // so Loaded states arriving while one runs start no second one.
                if (current == null || current.isDisposed) {
                    // Passes the widget items on, then after one second runs the follow-up completable
                    viewModel.widgetsDisposable = viewModel.widgetsUseCase.process(widgets.filterIsInstance<WidgetViewItem>())
                        .map { HomeFunctions(0).invoke(it) }
                        .delay(1, TimeUnit.SECONDS)
                        .flatMapCompletable { HomeViewModelAction(viewModel, 5).invoke(it) as Completable }
                        .subscribe(SharedActions(20), Consumer { HomeFunctions(2).invoke(it) })
                }
                return Unit
            }
            2 -> {
                val throwable = p1 as Throwable
                Logger2.error(throwable)
                viewModel.loadDisposable?.dispose()
                viewModel.loadDisposable = null
                return Unit
            }
            3 -> {
                val it = p1 as List<WidgetType>
                return viewModel.homeWidgetsMapper.map(it)
            }
            4 -> {
                val data = p1 as SideEffectData
                // An empty product id becomes null, so the event carries either a real id or none.
                val productId = data.profile.toNullable()?.subscription?.productId?.takeIf { it.isNotEmpty() }
                val model = NotificationsScheduleEventModel.fromSchedule(data.schedule)
                val settings = data.homeSettings
                // The top agenda is ZenmeTro whenever that section is present, enabled or
                // not; otherwise CaldeLix.
                val agenda = if (settings.any { it.type == HomeSectionType.ZenmeTro }) {
                    HomeScreenSettingsEventTopAgenda.ZenmeTro
                } else {
                    HomeScreenSettingsEventTopAgenda.CaldeLix
                }
                // Each flag is true only when a section of that type exists and is enabled; a
                // missing section counts as false.
                val properties = HomeScreenSettingsUserProperties(
                    agenda,
                    settings.any { it.type == HomeSectionType.Reflection && it.isEnabled },
                    settings.any { it.type == HomeSectionType.MeditationTimer && it.isEnabled },
                    settings.any { it.type == HomeSectionType.Moment && it.isEnabled },
                    settings.any { it.type == HomeSectionType.Quote && it.isEnabled },
                    settings.any { it.type == HomeSectionType.Sleep && it.isEnabled },
                    settings.any { it.type == HomeSectionType.MyList && it.isEnabled }
                )
                viewModel.analyticsManager.logEvent(DisplayHomeScreen(productId, model, properties, data.featureEnabled))
                return Unit
            }
            5 -> {
                // Returns the Completable that sets the widgets flag to true; kind 1 runs it one
                // second after widget processing emits.
                return viewModel.widgetsFlagUseCase.execute(true)
            }
            else -> {
                // The pair is an error flag then a first-time flag; when it is not the first time
                // nothing is logged and an already complete Completable is returned.
                val (error, first) = p1 as Pair<Boolean, Boolean>
                return if (first) {
                    // The event is logged at call time, before the returned onboarding Completable
                    // is subscribed; the style is PreviewShareConfig when the error flag is true,
                    // else Standard.
                    viewModel.analyticsManager.logEventAsynchronously(OnboardHome(if (error) OnboardStyle.PreviewShareConfig else OnboardStyle.Standard))
                    viewModel.onboardingUseCase.execute(null)
                } else Completable.complete()
            }
        }
    }
}
