/*
 * Constructs one object per call, choosing what to build from the integer index fixed when the
 * factory is created. The invoke method receives scope2 and parametersHolder. For most indices it
 * makes a constructor call in which every argument is the result of scope2.b, called with a class
 * and two nulls and then cast to the parameter type. Only index 15 reads parametersHolder, and it
 * throws when that holder gives null for ShareGuestPassSource. Several indices ask scope2 for the
 * very types that other indices construct here, such as WidgetItemMapper, TrackCarouselMapper,
 * GetUpNextResultUseCase and ContentListMapper.
 */
package app.di5

import app.agenda.CheckDailyChange
import app.agenda.GetAgendaScreenData
import app.agenda.GetUserAgendaItems
import app.agenda.UpdateUserType
import app.carousel.visibility.VisibilityStore
import app.content.ContentTypeFromIdUseCase
import app.content2.PackContentRepository
import app.content3.GetUpNextResultUseCase
import app.content3.GetUserContentPointersContentUseCase
import app.content3.LoadUpNextContentTypeUseCase
import app.content4.BirthdayShareRepository
import app.content4.BirthdayShareViewModel
import app.course.details.PlayerModeManager
import app.course.usecase.GetCourseByIdUseCase
import app.course5.CourseTypeMapper
import app.cysavia.CustomizablePromptUseCase
import app.dispatch5.BuildExtendedCaldeLixMeditationUseCase
import app.feed.items.ShareAppTracker
import app.feed.items.WidgetItemMapper
import app.feed.items.WidgetModelMapper
import app.functions4.CourseRepository
import app.home.agenda.AgendaRepository
import app.home.agenda.AgendaViewModel
import app.home.state.ObserveExtendedElveLixUseCase
import app.invite5.BirthdayCodeUseCase
import app.invite5.BirthdayShareUseCase
import app.mapping6.ContentViewMapper
import app.mapping6.ContentViewModelMapper
import app.mapping6.CourseViewModelMapper
import app.mapping6.CoursePlaybackMapper
import app.mapping6.DurationFormatter
import app.mapping6.CaldeLixDaysPrimitive
import app.mapping6.PlayableViewItemMapper
import app.mapping6.PlaybackStateMapper
import app.mapping6.PlaylistMapper
import app.mapping6.SleepRepository
import app.mapping6.TrackPlaybackMapper
import app.markers4.AudioDownloadRepository
import app.markers4.Flag
import app.meditation.usecase.LoadAllCoursesUseCase
import app.pinned.PinnedItemsLoadUseCase
import app.playlist.PlaylistItemMapper
import app.presentation.packcatalog.PackViewStateMapper
import app.presentation.packcatalog.PackCatalogSource
import app.presentation.packcatalog.WidgetIntroViewModel
import app.profile4.ObservePlaylistCoursesUseCase
import app.reducer.StateReducer
import app.resources2.ResourceReader
import app.scheduling.SchedulerProvider
import app.scroll.widgets.TabBarManager
import app.share.ShareContentRepository
import app.upnext.ContentListMapper
import app.upnext.HomeUpNextPresenter
import app.upnext.UpNextAccountApi
import app.upnext.UpNextViewModel
import app.usecase2.UserPreferenceChangeUseCase
import app.widget3.SpotlightEventHandler
import app.widget3.SpotlightViewModel
import app.widget3.WidgetContentMapper
import app.util.optional.AccountApi
import shareevents.ShareEventTracker
import com.google.android.gms.internal.measurement.pb_2
import course3.NameJoiner
import app.threading.ThreadExecutor
import caldelix.GetIntroPackUseCase
import caldelix.IsUserEnrolledInIc3Variant
import caldelix.ObserveCaldeLixDaysUseCase
import tabanalytics.TabAnalyticsTracker
import library.mapping.ColorStringMapper
import widget3.WidgetEventProcessor
import widget3.WidgetStateHolder
import app.mapper.Mapper
import upnextitems.UpNextItemMapper
import app.network.NetworkManager
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.presentation.globalActionsNavigator.destinations.ShareGuestPassSource
import quavevia.ExperimentClient
import quavevia.PinnedItemsRepository
import quavevia.PinnedItemsViewModel
import quavevia.QuaveViaMapper
import fenvevia.FenveViaMapper
import share.ShareViewItemMapper
import share.ShareViewModel
import widget.TrackCarouselMapper
import widget.WidgetEventHandler
import widget2.GetWidgetCarouselByParams
import widget2.GetWidgetCarouselItemsByWidgetId
import app.analytics7.TabTrackingDependencies

// Builds the dependency of the definition selected by index from the given scope.
class DefinitionFactory7(@JvmField val index: Int) : Function2<t30.a, p30.a, Any?> {
    /**
     * Because index is a val that is never reassigned, a given factory instance always takes the
     * same branch. Each call constructs fresh objects and keeps nothing between calls. Every
     * branch either returns a newly constructed object or throws, so the declared Any? result is
     * never null. A cast throws when scope2.b gives back null or an object of another type, and
     * that exception propagates out of invoke.
     */
    override fun invoke(scope2: t30.a, parametersHolder: p30.a): Any? {
        // The when is checked against 0 through 28. Any other value, including negatives and 29 or
        // above, reaches the else branch and builds a HomeUpNextPresenter; for example, index 40
        // and index -1 both produce one.
        when (index) {
            // Indices 0, 10 and 17 run the same code, each requesting ResourceReader, NameJoiner
            // and DurationFormatter in that order. Changing the WidgetItemMapper constructor
            // therefore means editing all three branches.
            0 -> return WidgetItemMapper(
                scope2.b(ResourceReader::class, null, null) as ResourceReader,
                scope2.b(NameJoiner::class, null, null) as NameJoiner,
                scope2.b(DurationFormatter::class, null, null) as DurationFormatter
            )
            // The argument is requested under WidgetItemMapper but cast to Mapper, so the request
            // key and the declared parameter type differ. Index 11 repeats this branch exactly.
            1 -> return WidgetModelMapper(
                scope2.b(WidgetItemMapper::class, null, null) as Mapper
            )
            // Kotlin evaluates arguments left to right, so the nested WidgetEventProcessor, with
            // its AnalyticsManager and TabBarManager requests, is built before
            // GetWidgetCarouselItemsByWidgetId and WidgetModelMapper are requested. A failing cast
            // in the first requests stops the rest from running.
            2 -> return WidgetStateHolder(
                WidgetEventProcessor(
                    scope2.b(AnalyticsManager::class, null, null) as AnalyticsManager,
                    scope2.b(TabBarManager::class, null, null) as TabBarManager
                ),
                scope2.b(GetWidgetCarouselItemsByWidgetId::class, null, null) as GetWidgetCarouselItemsByWidgetId,
                scope2.b(WidgetModelMapper::class, null, null) as WidgetModelMapper
            )
            // The PackViewStateMapper built here is the same type that index 5 requests as its
            // last argument.
            3 -> return PackViewStateMapper(
                scope2.b(CaldeLixDaysPrimitive::class, null, null) as CaldeLixDaysPrimitive,
                scope2.b(CourseViewModelMapper::class, null, null) as CourseViewModelMapper,
                scope2.b(ResourceReader::class, null, null) as ResourceReader
            )
            // Indices 4, 6 and 19 build three different types from the same two requests,
            // AnalyticsManager then TabBarManager, always in that order.
            4 -> return TabAnalyticsTracker(
                scope2.b(AnalyticsManager::class, null, null) as AnalyticsManager,
                scope2.b(TabBarManager::class, null, null) as TabBarManager
            )
            // IsUserEnrolledInIc3Variant is requested twice, once for the nested StateReducer and
            // again as an argument of WidgetIntroViewModel. Whether the two results are the same
            // object depends on scope2.b. The StateReducer and its six requests are complete
            // before GetIntroPackUseCase is requested.
            5 -> return WidgetIntroViewModel(
                StateReducer(
                    scope2.b(UpdateUserType::class, null, null) as UpdateUserType,
                    scope2.b(PackCatalogSource::class, null, null) as PackCatalogSource,
                    scope2.b(CoursePlaybackMapper::class, null, null) as CoursePlaybackMapper,
                    scope2.b(IsUserEnrolledInIc3Variant::class, null, null) as IsUserEnrolledInIc3Variant,
                    scope2.b(ObserveExtendedElveLixUseCase::class, null, null) as ObserveExtendedElveLixUseCase,
                    scope2.b(BuildExtendedCaldeLixMeditationUseCase::class, null, null) as BuildExtendedCaldeLixMeditationUseCase
                ),
                scope2.b(GetIntroPackUseCase::class, null, null) as GetIntroPackUseCase,
                scope2.b(ObserveCaldeLixDaysUseCase::class, null, null) as ObserveCaldeLixDaysUseCase,
                scope2.b(GetWidgetCarouselByParams::class, null, null) as GetWidgetCarouselByParams,
                scope2.b(CheckDailyChange::class, null, null) as CheckDailyChange,
                scope2.b(PlayerModeManager::class, null, null) as PlayerModeManager,
                scope2.b(IsUserEnrolledInIc3Variant::class, null, null) as IsUserEnrolledInIc3Variant,
                scope2.b(PackViewStateMapper::class, null, null) as PackViewStateMapper
            )
            // Uses the same two requests in the same order as indices 4 and 19, but returns a
            // ShareEventTracker.
            6 -> return ShareEventTracker(
                scope2.b(AnalyticsManager::class, null, null) as AnalyticsManager,
                scope2.b(TabBarManager::class, null, null) as TabBarManager
            )
            // Takes ContentViewModelMapper, FenveViaMapper and PlaylistMapper in that order, each
            // cast to its own class.
            7 -> return QuaveViaMapper(
                scope2.b(ContentViewModelMapper::class, null, null) as ContentViewModelMapper,
                scope2.b(FenveViaMapper::class, null, null) as FenveViaMapper,
                scope2.b(PlaylistMapper::class, null, null) as PlaylistMapper
            )
            // GetWidgetCarouselByParams is resolved twice, once for ExperimentClient and once
            // directly. QuaveViaMapper is looked up under its own class but passed on as
            // Mapper.
            8 -> return PinnedItemsViewModel(
                ExperimentClient(
                    scope2.b(GetWidgetCarouselByParams::class, null, null) as GetWidgetCarouselByParams,
                    scope2.b(PinnedItemsRepository::class, null, null) as PinnedItemsRepository
                ),
                scope2.b(PinnedItemsLoadUseCase::class, null, null) as PinnedItemsLoadUseCase,
                scope2.b(GetWidgetCarouselByParams::class, null, null) as GetWidgetCarouselByParams,
                scope2.b(GetUserAgendaItems::class, null, null) as GetUserAgendaItems,
                scope2.b(QuaveViaMapper::class, null, null) as Mapper,
                scope2.b(ResourceReader::class, null, null) as ResourceReader
            )
            // Indices 9 and 13 are identical, each needing only AnalyticsManager.
            9 -> return ShareAppTracker(scope2.b(AnalyticsManager::class, null, null) as AnalyticsManager)
            10 -> return WidgetItemMapper(
                scope2.b(ResourceReader::class, null, null) as ResourceReader,
                scope2.b(NameJoiner::class, null, null) as NameJoiner,
                scope2.b(DurationFormatter::class, null, null) as DurationFormatter
            )
            11 -> return WidgetModelMapper(
                scope2.b(WidgetItemMapper::class, null, null) as Mapper
            )
            // Here ExperimentClient receives TabBarManager and BirthdayShareRepository. In index 8
            // it receives GetWidgetCarouselByParams and PinnedItemsRepository, so the two
            // arguments passed to ExperimentClient vary by branch. WidgetModelMapper is requested
            // by its own class and passed on as Mapper.
            12 -> return BirthdayShareViewModel(
                ExperimentClient(
                    scope2.b(TabBarManager::class, null, null) as TabBarManager,
                    scope2.b(BirthdayShareRepository::class, null, null) as BirthdayShareRepository
                ),
                scope2.b(BirthdayCodeUseCase::class, null, null) as BirthdayCodeUseCase,
                scope2.b(BirthdayShareUseCase::class, null, null) as BirthdayShareUseCase,
                scope2.b(GetWidgetCarouselByParams::class, null, null) as GetWidgetCarouselByParams,
                scope2.b(WidgetModelMapper::class, null, null) as Mapper
            )
            13 -> return ShareAppTracker(scope2.b(AnalyticsManager::class, null, null) as AnalyticsManager)
            // Needs only ResourceReader. Index 15 requests ShareViewItemMapper by class and passes
            // it on as Mapper.
            14 -> return ShareViewItemMapper(scope2.b(ResourceReader::class, null, null) as ResourceReader)
            // This is the only branch that reads parametersHolder. Nothing is requested from
            // scope2 until the source value has been obtained.
            15 -> {
                // If the b call on parametersHolder returns null, the elvis operator throws pb_2
                // with a message naming ShareGuestPassSource and the number 11. A non-null value
                // of another type makes the cast throw instead.
                val source = (parametersHolder.b(ShareGuestPassSource::class)
                    ?: throw pb_2("No value found for type '" + v30.a.a(ShareGuestPassSource::class) + "'", 11)) as ShareGuestPassSource
                // The single source value is passed twice, into ExperimentClient and as the last
                // ShareViewModel argument, so both hold the same reference.
                // BirthdayShareRepository is likewise requested twice, once for each of them.
                return ShareViewModel(
                    ExperimentClient(
                        scope2.b(BirthdayShareRepository::class, null, null) as BirthdayShareRepository,
                        source
                    ),
                    scope2.b(ShareContentRepository::class, null, null) as ShareContentRepository,
                    scope2.b(BirthdayShareUseCase::class, null, null) as BirthdayShareUseCase,
                    scope2.b(ShareViewItemMapper::class, null, null) as Mapper,
                    scope2.b(BirthdayShareRepository::class, null, null) as BirthdayShareRepository,
                    source
                )
            }
            // Requests WidgetItemMapper but declares it as Mapper. Index 18 in turn requests the
            // WidgetContentMapper type built here and casts it to Mapper.
            16 -> return WidgetContentMapper(
                scope2.b(WidgetItemMapper::class, null, null) as Mapper
            )
            17 -> return WidgetItemMapper(
                scope2.b(ResourceReader::class, null, null) as ResourceReader,
                scope2.b(NameJoiner::class, null, null) as NameJoiner,
                scope2.b(DurationFormatter::class, null, null) as DurationFormatter
            )
            // SpotlightEventHandler is built first from four requests: TabBarManager,
            // GetCourseByIdUseCase, AnalyticsManager and TrackPlaybackMapper. Only then are the
            // view model's remaining four arguments requested.
            18 -> return SpotlightViewModel(
                SpotlightEventHandler(
                    scope2.b(TabBarManager::class, null, null) as TabBarManager,
                    scope2.b(GetCourseByIdUseCase::class, null, null) as GetCourseByIdUseCase,
                    scope2.b(AnalyticsManager::class, null, null) as AnalyticsManager,
                    scope2.b(TrackPlaybackMapper::class, null, null) as TrackPlaybackMapper
                ),
                scope2.b(GetWidgetCarouselByParams::class, null, null) as GetWidgetCarouselByParams,
                scope2.b(UserPreferenceChangeUseCase::class, null, null) as UserPreferenceChangeUseCase,
                scope2.b(NetworkManager::class, null, null) as NetworkManager,
                scope2.b(WidgetContentMapper::class, null, null) as Mapper
            )
            // This is the third branch, after 4 and 6, that builds from AnalyticsManager then
            // TabBarManager.
            19 -> return TabTrackingDependencies(
                scope2.b(AnalyticsManager::class, null, null) as AnalyticsManager,
                scope2.b(TabBarManager::class, null, null) as TabBarManager
            )
            // ExperimentClient gets GetWidgetCarouselByParams and AgendaRepository here. That is
            // the same first argument type as in index 8, paired with a different repository.
            20 -> return AgendaViewModel(
                ExperimentClient(
                    scope2.b(GetWidgetCarouselByParams::class, null, null) as GetWidgetCarouselByParams,
                    scope2.b(AgendaRepository::class, null, null) as AgendaRepository
                ),
                scope2.b(GetAgendaScreenData::class, null, null) as GetAgendaScreenData,
                scope2.b(GetUserAgendaItems::class, null, null) as GetUserAgendaItems,
                scope2.b(VisibilityStore::class, null, null) as VisibilityStore
            )
            // Builds the TrackCarouselMapper type that index 22 requests and passes on as Mapper.
            21 -> return TrackCarouselMapper(
                scope2.b(PlayableViewItemMapper::class, null, null) as PlayableViewItemMapper,
                scope2.b(ContentViewMapper::class, null, null) as ContentViewMapper,
                scope2.b(ResourceReader::class, null, null) as ResourceReader
            )
            // ObservePlaylistCoursesUseCase is requested twice, once inside StateReducer and once
            // for WidgetEventHandler. Inside StateReducer, the PlaybackStateMapper request is cast
            // to Mapper, while the else branch casts the same request to PlaybackStateMapper.
            22 -> return WidgetEventHandler(
                StateReducer(
                    scope2.b(LoadAllCoursesUseCase::class, null, null) as LoadAllCoursesUseCase,
                    scope2.b(ObservePlaylistCoursesUseCase::class, null, null) as ObservePlaylistCoursesUseCase,
                    scope2.b(PlayableViewItemMapper::class, null, null) as PlayableViewItemMapper,
                    scope2.b(CourseViewModelMapper::class, null, null) as CourseViewModelMapper,
                    scope2.b(PlaybackStateMapper::class, null, null) as Mapper,
                    scope2.b(ContentViewMapper::class, null, null) as ContentViewMapper
                ),
                scope2.b(GetWidgetCarouselItemsByWidgetId::class, null, null) as GetWidgetCarouselItemsByWidgetId,
                scope2.b(ObservePlaylistCoursesUseCase::class, null, null) as ObservePlaylistCoursesUseCase,
                scope2.b(TrackCarouselMapper::class, null, null) as Mapper,
                scope2.b(PlayerModeManager::class, null, null) as PlayerModeManager
            )
            // Indices 23, 24 and 25 form a chain. Index 24 requests the type built here, 25
            // requests the GetUserContentPointersContentUseCase type built by 24, and the else
            // branch requests the GetUpNextResultUseCase type built by 25. Each of the three ends
            // with ThreadExecutor and SchedulerProvider in that order.
            23 -> return LoadUpNextContentTypeUseCase(
                scope2.b(Flag::class, null, null) as Flag,
                scope2.b(ContentTypeFromIdUseCase::class, null, null) as ContentTypeFromIdUseCase,
                scope2.b(ThreadExecutor::class, null, null) as ThreadExecutor,
                scope2.b(SchedulerProvider::class, null, null) as SchedulerProvider
            )
            // Requests LoadUpNextContentTypeUseCase first and then the three repositories,
            // PackContentRepository, AudioDownloadRepository and CourseRepository, before the two
            // threading arguments.
            24 -> return GetUserContentPointersContentUseCase(
                scope2.b(LoadUpNextContentTypeUseCase::class, null, null) as LoadUpNextContentTypeUseCase,
                scope2.b(PackContentRepository::class, null, null) as PackContentRepository,
                scope2.b(AudioDownloadRepository::class, null, null) as AudioDownloadRepository,
                scope2.b(CourseRepository::class, null, null) as CourseRepository,
                scope2.b(ThreadExecutor::class, null, null) as ThreadExecutor,
                scope2.b(SchedulerProvider::class, null, null) as SchedulerProvider
            )
            // UpNextAccountApi is the class requested, but the value is cast to AccountApi, which
            // is the type this constructor receives.
            25 -> return GetUpNextResultUseCase(
                scope2.b(GetWidgetCarouselByParams::class, null, null) as GetWidgetCarouselByParams,
                scope2.b(UpNextAccountApi::class, null, null) as AccountApi,
                scope2.b(GetUserContentPointersContentUseCase::class, null, null) as GetUserContentPointersContentUseCase,
                scope2.b(ThreadExecutor::class, null, null) as ThreadExecutor,
                scope2.b(SchedulerProvider::class, null, null) as SchedulerProvider
            )
            // Indices 26 and 27 make no requests, so they ignore scope2 entirely and have no cast
            // that can fail.
            26 -> return UpNextItemMapper()
            27 -> return ColorStringMapper()
            // Seven requests are made, and PlaylistItemMapper is the only one cast to Mapper
            // rather than to its own class. The else branch requests this ContentListMapper type
            // and passes it on as Mapper.
            28 -> return ContentListMapper(
                scope2.b(CourseViewModelMapper::class, null, null) as CourseViewModelMapper,
                scope2.b(PlayableViewItemMapper::class, null, null) as PlayableViewItemMapper,
                scope2.b(ContentViewModelMapper::class, null, null) as ContentViewModelMapper,
                scope2.b(SleepRepository::class, null, null) as SleepRepository,
                scope2.b(ContentViewMapper::class, null, null) as ContentViewMapper,
                scope2.b(PlaylistItemMapper::class, null, null) as Mapper,
                scope2.b(ResourceReader::class, null, null) as ResourceReader
            )
            else -> return HomeUpNextPresenter(
                UpNextViewModel(
                    scope2.b(UpNextItemMapper::class, null, null) as Mapper,
                    scope2.b(PlaybackStateMapper::class, null, null) as PlaybackStateMapper,
                    scope2.b(CustomizablePromptUseCase::class, null, null) as CustomizablePromptUseCase,
                    scope2.b(CourseTypeMapper::class, null, null) as CourseTypeMapper,
                    scope2.b(AnalyticsManager::class, null, null) as AnalyticsManager,
                    scope2.b(TabBarManager::class, null, null) as TabBarManager
                ),
                scope2.b(GetUpNextResultUseCase::class, null, null) as GetUpNextResultUseCase,
                scope2.b(ContentListMapper::class, null, null) as Mapper,
                scope2.b(PlayerModeManager::class, null, null) as PlayerModeManager,
                scope2.b(NetworkManager::class, null, null) as NetworkManager
            )
        }
    }
}
