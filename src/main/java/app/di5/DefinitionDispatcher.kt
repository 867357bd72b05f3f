/*
 * Supplies Koin definition bodies, with one dispatcher instance per kind number, for the widget,
 * home, library, open-access and downloaded-course screens. invoke routes the scope and parameters
 * to one private builder. Each builder resolves its dependencies from the Scope and returns a
 * newly built object. Some helpers, such as reducers, event processors and effects, are built
 * inline instead of being resolved, so every call creates a fresh one owned by the object it is
 * passed to. Kotlin evaluates arguments left to right, so the order of the get calls sets the
 * order in which Koin resolves definitions.
 */
package app.di5

import account.AccountService
import app.coroutines.action.EventReducer
import billing.BillingManager
import callbacks.ActionCallback
import content.ContentSource
import daily.DailyHomeViewModel
import app.home2.DailyWidgetMapper
import app.course.events.DownloadedContentMapper
import app.course.events.DownloadedCoursesEventProcessor
import app.course.events.DownloadedCoursesViewModel
import home.HomeViewModel
import app.home.HomeWidgetsMapper
import homewidget.LibraryCollectionReducer
import homewidget.LibraryViewModel
import app.invite.ObserveOpenAccessTrialState
import app.invite.SetOpenAccessFlag
import app.invite.ShowExtendedOpenAccessOnce
import app.feed.items.WidgetItemMapper
import app.feed.items.WidgetModelMapper
import library.mapping.ColorStringMapper
import library.mapping.LibraryScreenMapper
import app.maintenance.DismissOpenAccessPrompt
import app.maintenance.DismissOpenAccessUseCase
import maintenance.OpenAccessStatus
import mappers.SimpleMapper
import app.mapping6.ColorPairMapper
import mapping.ContentItemMapper
import mapping.ContentTypeResolver
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker
import paywall.PaywallLauncher
import player.SessionLoader
import profile.ProfileRepository
import repository.ContentRepository
import services.ExploreService
import fenvitec.ExploreSessionsUseCase
import app.download.settings.WidgetCoursesFlowUseCase
import app.widget.subscribe.TelteRioEffects
import app.widget.subscribe.TelteRioViewModel
import subscription.SubscriptionChecker
import tab.CollectionReducer
import tab.TabContentMapper
import app.widget.tab.WidgetTabViewModel
import app.reflection2.TodaysZenmeTroUseCase
import tracking.AnalyticsHelper
import tracks.TrackRepository
import usecases.ContextUseCase
import usecases.ViewVisibilityUseCase
import widget.WidgetEventProcessor
import app.widget.WidgetViewMapper
import app.widget.WidgetViewModel

// Builds the Koin definition selected by kind; locals keep the order in which dependencies are resolved.
class DefinitionDispatcher(val kind: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Kinds 0 to 28 each map to their own builder. Every other value, including negatives and
     * anything above 29, falls through to invoke29. For example, kind 30 also produces a
     * DownloadedCoursesViewModel. The declared result is Any, so the caller must cast it to the
     * type the definition was registered for.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return when (kind) {
            0 -> invoke0(p1, p2)
            1 -> invoke1(p1, p2)
            2 -> invoke2(p1, p2)
            3 -> invoke3(p1, p2)
            4 -> invoke4(p1, p2)
            5 -> invoke5(p1, p2)
            6 -> invoke6(p1, p2)
            7 -> invoke7(p1, p2)
            8 -> invoke8(p1, p2)
            9 -> invoke9(p1, p2)
            10 -> invoke10(p1, p2)
            11 -> invoke11(p1, p2)
            12 -> invoke12(p1, p2)
            13 -> invoke13(p1, p2)
            14 -> invoke14(p1, p2)
            15 -> invoke15(p1, p2)
            16 -> invoke16(p1, p2)
            17 -> invoke17(p1, p2)
            18 -> invoke18(p1, p2)
            19 -> invoke19(p1, p2)
            20 -> invoke20(p1, p2)
            21 -> invoke21(p1, p2)
            22 -> invoke22(p1, p2)
            23 -> invoke23(p1, p2)
            24 -> invoke24(p1, p2)
            25 -> invoke25(p1, p2)
            26 -> invoke26(p1, p2)
            27 -> invoke27(p1, p2)
            28 -> invoke28(p1, p2)
            else -> invoke29(p1, p2)
        }
    }

    /**
     * Builds a WidgetTabViewModel around its own CollectionReducer, which is constructed on each
     * call rather than taken from the scope.
     */
    private fun invoke0(factory: Scope, parameters: ParametersHolder): WidgetTabViewModel {
        // The named qualifier selects a specific exploreFilterManagerScope definition, and untyped
        // get calls infer their type from the constructor parameter. If either lookup has no
        // matching definition, Koin throws before the view model is created.
        val collectionReducer = CollectionReducer(factory.get(), factory.get<TabContentMapper>(), factory.get(), factory.get(named("exploreFilterManagerScope")), factory.get())
        val contentSource = factory.get<ContentSource>()
        val accountService = factory.get<AccountService>()
        val exploreService = factory.get<ExploreService>()
        val contentRepository = factory.get<ContentRepository>()
        // widgetModelMapper is resolved before libraryScreenMapper, but the constructor receives
        // them in the opposite order.
        val widgetModelMapper = factory.get<WidgetModelMapper>()
        val libraryScreenMapper = factory.get<LibraryScreenMapper>()
        // The exploreFilterManagerScope qualifier is looked up a second time here, after all the
        // locals, for the view model's own parameter.
        return WidgetTabViewModel(
            collectionReducer,
            contentSource,
            accountService,
            exploreService,
            contentRepository,
            libraryScreenMapper,
            widgetModelMapper,
            factory.get(named("exploreFilterManagerScope")),
            factory.get(),
            factory.get(),
            factory.get<AnalyticsNavigationTracker>()
        )
    }
    /**
     * Each untyped get is resolved by the type of the matching constructor parameter, in parameter
     * order.
     */
    private fun invoke1(factory: Scope, parameters: ParametersHolder): ObserveOpenAccessTrialState {
        return ObserveOpenAccessTrialState(factory.get(), factory.get(), factory.get(), factory.get())
    }
    /**
     * Three dependencies, resolved left to right by parameter type.
     */
    private fun invoke2(factory: Scope, parameters: ParametersHolder): SetOpenAccessFlag {
        return SetOpenAccessFlag(factory.get(), factory.get(), factory.get())
    }
    private fun invoke3(factory: Scope, parameters: ParametersHolder): ShowExtendedOpenAccessOnce {
        return ShowExtendedOpenAccessOnce(factory.get(), factory.get(), factory.get(), factory.get())
    }
    /**
     * Kinds 4 and 5 build two different dismiss types, each from five resolved dependencies.
     */
    private fun invoke4(factory: Scope, parameters: ParametersHolder): DismissOpenAccessPrompt {
        return DismissOpenAccessPrompt(factory.get(), factory.get(), factory.get(), factory.get(), factory.get())
    }
    private fun invoke5(factory: Scope, parameters: ParametersHolder): DismissOpenAccessUseCase {
        return DismissOpenAccessUseCase(factory.get(), factory.get(), factory.get(), factory.get(), factory.get())
    }
    /**
     * subscriptionChecker, openAccessStatus and billingManager are resolved in constructor order
     * and held in locals.
     */
    private fun invoke6(factory: Scope, parameters: ParametersHolder): TelteRioViewModel {
        val subscriptionChecker = factory.get<SubscriptionChecker>()
        val openAccessStatus = factory.get<OpenAccessStatus>()
        val billingManager = factory.get<BillingManager>()
        // ActionCallback is created directly with a fixed argument and is never looked up in the
        // scope.
        val actionCallback = ActionCallback(1)
        val paywallLauncher = factory.get<PaywallLauncher>()
        // TelteRioEffects is resolved last, after paywallLauncher, even though it is the
        // first constructor argument.
        return TelteRioViewModel(TelteRioEffects(factory.get(), factory.get(), factory.get(), factory.get(), factory.get()), subscriptionChecker, openAccessStatus, billingManager, actionCallback, paywallLauncher)
    }
    /**
     * Kinds 7, 17 and 27 build WidgetItemMapper with the same three resolved dependencies.
     */
    private fun invoke7(factory: Scope, parameters: ParametersHolder): WidgetItemMapper {
        return WidgetItemMapper(factory.get(), factory.get(), factory.get())
    }
    /**
     * The WidgetItemMapper argument is pinned by type, so some WidgetItemMapper definition must be
     * visible from this scope.
     */
    private fun invoke8(factory: Scope, parameters: ParametersHolder): WidgetViewMapper {
        return WidgetViewMapper(factory.get(), factory.get(), factory.get<WidgetItemMapper>(), factory.get())
    }
    /**
     * Has no dependencies, so resolving it never touches the scope. Kind 15 builds the same type
     * the same way.
     */
    private fun invoke9(factory: Scope, parameters: ParametersHolder): SimpleMapper {
        return SimpleMapper()
    }
    /**
     * WidgetEventProcessor is built inline from nine dependencies, with ContentItemMapper and
     * SimpleMapper pinned by type. The view model's remaining four arguments are resolved after
     * the processor is built.
     */
    private fun invoke10(factory: Scope, parameters: ParametersHolder): WidgetViewModel {
        return WidgetViewModel(WidgetEventProcessor(factory.get(), factory.get(), factory.get(), factory.get(), factory.get(), factory.get(), factory.get(), factory.get<ContentItemMapper>(), factory.get<SimpleMapper>()), factory.get(), factory.get(), factory.get(), factory.get<WidgetViewMapper>())
    }
    /**
     * Takes a single dependency, resolved by its parameter type.
     */
    private fun invoke11(factory: Scope, parameters: ParametersHolder): HomeWidgetsMapper {
        return HomeWidgetsMapper(factory.get())
    }
    private fun invoke12(factory: Scope, parameters: ParametersHolder): ViewVisibilityUseCase {
        return ViewVisibilityUseCase(factory.get(), factory.get(), factory.get())
    }
    private fun invoke13(factory: Scope, parameters: ParametersHolder): ContextUseCase {
        // androidContext() only works if the Koin application was started with an Android context.
        // Without one, Koin throws instead of returning a ContextUseCase.
        return ContextUseCase(factory.androidContext(), factory.get(), factory.get(), factory.get())
    }
    /**
     * EventReducer is constructed directly with a fixed argument, followed by fourteen
     * dependencies resolved in parameter order.
     */
    private fun invoke14(factory: Scope, parameters: ParametersHolder): HomeViewModel {
        return HomeViewModel(EventReducer(11), factory.get(), factory.get(), factory.get(), factory.get(), factory.get(), factory.get(), factory.get(), factory.get(), factory.get(), factory.get(), factory.get(), factory.get(), factory.get(), factory.get())
    }
    private fun invoke15(factory: Scope, parameters: ParametersHolder): SimpleMapper {
        return SimpleMapper()
    }
    /**
     * Takes no dependencies.
     */
    private fun invoke16(factory: Scope, parameters: ParametersHolder): ColorStringMapper {
        return ColorStringMapper()
    }
    private fun invoke17(factory: Scope, parameters: ParametersHolder): WidgetItemMapper {
        return WidgetItemMapper(factory.get(), factory.get(), factory.get())
    }
    /**
     * Wraps only a WidgetItemMapper, which invoke0 and invoke20 then reach indirectly through
     * WidgetModelMapper.
     */
    private fun invoke18(factory: Scope, parameters: ParametersHolder): WidgetModelMapper {
        return WidgetModelMapper(factory.get<WidgetItemMapper>())
    }
    /**
     * Eight dependencies, all inferred from the constructor's parameter types.
     */
    private fun invoke19(factory: Scope, parameters: ParametersHolder): LibraryScreenMapper {
        return LibraryScreenMapper(factory.get(), factory.get(), factory.get(), factory.get(), factory.get(), factory.get(), factory.get(), factory.get())
    }
    /**
     * LibraryCollectionReducer is built inline and fully resolved before any of the view model's
     * own arguments. The view model then pulls in LibraryScreenMapper and WidgetModelMapper, the
     * types that kinds 19 and 18 build.
     */
    private fun invoke20(factory: Scope, parameters: ParametersHolder): LibraryViewModel {
        return LibraryViewModel(LibraryCollectionReducer(factory.get(), factory.get<ContentItemMapper>(), factory.get<SimpleMapper>(), factory.get(), factory.get(), factory.get(), factory.get(), factory.get()), factory.get(), factory.get(), factory.get<LibraryScreenMapper>(), factory.get<WidgetModelMapper>(), factory.get())
    }
    private fun invoke21(factory: Scope, parameters: ParametersHolder): ColorPairMapper {
        return ColorPairMapper(factory.get())
    }
    /**
     * DailyWidgetMapper is later requested by type in invoke25.
     */
    private fun invoke22(factory: Scope, parameters: ParametersHolder): DailyWidgetMapper {
        return DailyWidgetMapper(factory.get(), factory.get(), factory.get())
    }
    private fun invoke23(factory: Scope, parameters: ParametersHolder): TodaysZenmeTroUseCase {
        return TodaysZenmeTroUseCase(factory.get(), factory.get(), factory.get())
    }
    /**
     * Three dependencies, resolved in parameter order.
     */
    private fun invoke24(factory: Scope, parameters: ParametersHolder): AnalyticsHelper {
        return AnalyticsHelper(factory.get(), factory.get(), factory.get())
    }
    /**
     * sessionLoader and trackRepository are resolved first. After them comes the first
     * ExploreSessionsUseCase argument, even though it sits earlier in the call.
     */
    private fun invoke25(factory: Scope, parameters: ParametersHolder): DailyHomeViewModel {
        val sessionLoader = factory.get<SessionLoader>()
        val trackRepository = factory.get<TrackRepository>()
        // The use case is built inline. The view model's eleven other arguments are resolved only
        // after it, with DailyWidgetMapper pinned by type.
        return DailyHomeViewModel(ExploreSessionsUseCase(factory.get(), sessionLoader, trackRepository, factory.get(), factory.get(), factory.get(), factory.get()), factory.get(), factory.get(), factory.get(), factory.get(), factory.get(), factory.get(), factory.get(), factory.get<DailyWidgetMapper>(), factory.get(), factory.get(), factory.get())
    }
    /**
     * Four dependencies, resolved by parameter type.
     */
    private fun invoke26(factory: Scope, parameters: ParametersHolder): WidgetCoursesFlowUseCase {
        return WidgetCoursesFlowUseCase(factory.get(), factory.get(), factory.get(), factory.get())
    }
    private fun invoke27(factory: Scope, parameters: ParametersHolder): WidgetItemMapper {
        return WidgetItemMapper(factory.get(), factory.get(), factory.get())
    }
    /**
     * Needs a WidgetItemMapper in the scope, as invoke8 does, placed third among its four
     * arguments.
     */
    private fun invoke28(factory: Scope, parameters: ParametersHolder): DownloadedContentMapper {
        return DownloadedContentMapper(factory.get(), factory.get(), factory.get<WidgetItemMapper>(), factory.get())
    }
    /**
     * Also serves as the fallback builder for any kind not matched in invoke. The three locals are
     * resolved before the processor's first argument, which is fetched only when the constructor
     * call is evaluated.
     */
    private fun invoke29(factory: Scope, parameters: ParametersHolder): DownloadedCoursesViewModel {
        val profileRepository = factory.get<ProfileRepository>()
        val analyticsManager = factory.get<AnalyticsManager>()
        val contentTypeResolver = factory.get<ContentTypeResolver>()
        // The processor is built inline. The view model's remaining three dependencies are
        // resolved after it.
        return DownloadedCoursesViewModel(DownloadedCoursesEventProcessor(factory.get(), profileRepository, analyticsManager, contentTypeResolver), factory.get(), factory.get(), factory.get())
    }
}
