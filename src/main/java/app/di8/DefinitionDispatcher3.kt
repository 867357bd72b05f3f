/*
 * Builds the app's Koin definitions from one shared function class: each instance holds an id, and
 * `invoke` turns that id into one constructed object, pulling its dependencies from the given
 * scope. Several ids consume objects that other ids produce, so id 7 needs ids 1, 2 and 6, id 15
 * needs ids 8, 9, 12, 13 and 14, and id 26 needs ids 17, 19, 20, 23, 24 and 25. Koin must be able
 * to resolve each requested type, or the lookup throws when that id is invoked. Ids 5, 8, 9 and 23
 * also read the experiment bucket each time they run.
 */
package app.di8

import app.cache.query.RemoteSettingRepository
import app.cache.query.TransactionRunner
import app.cache2.RemoteSettingsCache
import app.contentsearch.ContentInfoMapper
import app.contentsearch.HitsMapper
import app.coroutines4.HomeRepository
import app.zenmetro.MeditationCache
import app.zenmetro.Tagged
import io.IoExperimentProvider
import app.home.navigation.PushRegistrar
import prirorio.DismissPriroRioScheduler
import app.logging4.WafBlockLogger
import app.mapper6.FilterEntityMapper
import app.mapper7.ProgressMapper
import app.mapper7.SessionMapper2
import app.mapping6.DurationFormatter
import app.mapping6.PartialCourseViewMapper
import app.markers3.InjectionMarker
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.playlist2.PlaylistModelMapper
import app.realtime.data.RealtimeDataReader
import app.remotesettings.mapping.RemoteSettingsMapper
import app.remotesettings.mapping.SettingsEntityToModelMapper
import app.scheduling2.EmptySearchWorkConfig
import app.search.ContentKey
import app.search.EmptySearchReplicaKey
import app.search2.SearchEventDataModelMapper
import app.search2.SearchFilterDataModelMapper
import app.search2.SearchResultMapper
import app.zenlelor.ZenleLorPlayerStateMapper
import app.zenlelor.ZenleLorSettingsMapper
import androidx.work.WorkManager as AppContext
import data.mapper.item.ProgressDataMapper
import notification.mapping.DeviceDataMapper
import notification.mapping.RemoteNotificationCaches
import notification.mapping.RemoteNotificationDataMapper
import notification.mapping.SimpleEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.quasania.android.cache.search.EmptySearchUpdateDateCacheImpl
import org.quasania.android.cache.search.SearchAPIKeyCacheImpl
import org.quasania.android.cache.search.SearchSuggestionsCacheImpl
import reminders.options.ReminderOptionMapper
import reminders.options.ReminderRepository

// Koin definitions selected by id. Where a definition depends on the IO experiment bucket,
// the trailing int argument is 0 inside the bucket and 1 outside it.
class DefinitionDispatcher3(private val id: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Each id maps to exactly one definition, and the parameter holder is never read. Any id
     * outside 0 to 28 falls through to ZenleLorSettingsMapper, so this never returns null even
     * though the interface allows it.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        // Dependencies are resolved only when a branch runs, so an id whose dependencies are
        // missing fails only when that id is invoked, not when the dispatcher is created.
        return when (id) {
            // Only reminderOptionMapper names its type explicitly; every other argument's type is
            // inferred from the constructor parameter it fills.
            0 -> ReminderRepository(
                reminderEntry = scope.get(),
                reminderDisplayCache = scope.get(),
                scheduledCaldeLixDayCache = scope.get(),
                reminderHandler = scope.get(),
                reminderNotificationScheduler = scope.get(),
                reminderOptionMapper = scope.get<ReminderOptionMapper>(),
                meditationReminderSkipCountCache = scope.get(),
                meditationPlayCountCache = scope.get()
            )
            1 -> DeviceDataMapper()
            2 -> RemoteNotificationDataMapper()
            3 -> PushRegistrar(scope.get(), scope.get())
            // The object built here is requested by concrete type as the responseValidator of id
            // 5.
            4 -> app.network.AuthErrorInterceptor(authCache = scope.get())
            5 -> {
                // The resolved InjectionMarker must also implement IoExperimentProvider, or the
                // cast throws ClassCastException. Both branches pass the same three dependencies
                // and differ only in the trailing int.
                if ((scope.get<InjectionMarker>() as IoExperimentProvider).isIoExperimentBucket) {
                    app.network.DeviceRegistrationUseCase(
                        client = scope.get<ApolloWrapper>().apolloClient,
                        responseValidator = scope.get<app.network.AuthErrorInterceptor>(),
                        wafBlockLogger = scope.get(),
                        0
                    )
                } else {
                    app.network.DeviceRegistrationUseCase(
                        client = scope.get<ApolloWrapper>().apolloClient,
                        responseValidator = scope.get<app.network.AuthErrorInterceptor>(),
                        wafBlockLogger = scope.get(),
                        1
                    )
                }
            }
            6 -> SimpleEntityMapper()
            // Three of these arguments are the mappers built under ids 2, 1 and 6, requested by
            // concrete type. The remaining ones are inferred from the parameter types.
            7 -> RemoteNotificationCaches(
                featureToggleRepository = scope.get(),
                deviceRegistrationUseCase = scope.get(),
                remoteNotificationMapper = scope.get<RemoteNotificationDataMapper>(),
                deviceMapper = scope.get<DeviceDataMapper>(),
                pushTokenCache = scope.get(),
                systemPermissionCache = scope.get(),
                deepLinkCache = scope.get(),
                isDeepLinkProcessingCache = scope.get(),
                pushIdsEntry = scope.get(),
                userDeviceMapper = scope.get<SimpleEntityMapper>()
            )
            8 -> {
                // The three mapper-like arguments are constructed inline with 1 in both branches,
                // so they never come from the scope and do not vary with the bucket. Only the
                // trailing int changes. A new set of them is made on every invocation of this id.
                if ((scope.get<InjectionMarker>() as IoExperimentProvider).isIoExperimentBucket) {
                    app.coroutines4.HomeRepository(
                        apolloWrapper = scope.get(),
                        responseValidator = scope.get(),
                        wafBlockLogger = scope.get(),
                        localSettingsMapper = app.localsettings.remote.LocalSettingsMapper(1),
                        responseMapper = usercontent.ResponseMapper(1),
                        progressSource = app.progress.ProgressSource(1),
                        0
                    )
                } else {
                    app.coroutines4.HomeRepository(
                        apolloWrapper = scope.get(),
                        responseValidator = scope.get(),
                        wafBlockLogger = scope.get(),
                        localSettingsMapper = app.localsettings.remote.LocalSettingsMapper(1),
                        responseMapper = usercontent.ResponseMapper(1),
                        progressSource = app.progress.ProgressSource(1),
                        1
                    )
                }
            }
            9 -> {
                // Unlike the other bucketed ids, this one changes a dependency and not a trailing
                // int. Inside the bucket the second argument is a MeditationCache, and outside it
                // is a Tagged. The other four arguments are identical in both branches.
                if ((scope.get<InjectionMarker>() as IoExperimentProvider).isIoExperimentBucket) {
                    RemoteSettingsCache(
                        scope.get<RemoteSettingRepository>(),
                        scope.get<MeditationCache>(),
                        scope.get<TransactionRunner>(),
                        scope.get<ProgressMapper>(),
                        scope.get<SessionMapper2>()
                    )
                } else {
                    RemoteSettingsCache(
                        scope.get<RemoteSettingRepository>(),
                        scope.get<Tagged>(),
                        scope.get<TransactionRunner>(),
                        scope.get<ProgressMapper>(),
                        scope.get<SessionMapper2>()
                    )
                }
            }
            // Ids 10 and 11 supply the ProgressMapper and SessionMapper2 that id 9 requests.
            10 -> ProgressMapper()
            11 -> SessionMapper2()
            12 -> RemoteSettingsMapper()
            13 -> SettingsEntityToModelMapper()
            // AppContext is an import alias for WorkManager, so this requests the WorkManager
            // instance from the scope. The same applies to id 17.
            14 -> DismissPriroRioScheduler(
                scope.get<AppContext>(),
            )
            // It combines the outputs of ids 8, 9, 12, 13 and 14. Because id 9 may differ by
            // bucket, which cache this repository receives depends on the bucket at the moment id
            // 9 was resolved.
            15 -> app.remotesettings.mapping.RemoteSettingsRepository(
                homeRepository = scope.get<HomeRepository>(),
                remoteSettingsCache = scope.get<RemoteSettingsCache>(),
                mapper = scope.get<RemoteSettingsMapper>(),
                dataMapper = scope.get<SettingsEntityToModelMapper>(),
                dismissPriroRioScheduler = scope.get<DismissPriroRioScheduler>()
            )
            // The DurationFormatter is not defined by any id here and must come from elsewhere in
            // the scope.
            16 -> PartialCourseViewMapper(durationFormatter = scope.get<DurationFormatter>())
            17 -> EmptySearchWorkConfig(appContext = scope.get<AppContext>())
            18 -> FilterEntityMapper()
            // Receives the SearchFilterDataModelMapper that id 25 builds.
            19 -> SearchResultMapper(searchFilterDataModelMapper = scope.get<SearchFilterDataModelMapper>())
            // The contentUpdateSource type is inferred from the constructor and is not produced by
            // any id here.
            20 -> SearchSuggestionsCacheImpl(contentUpdateSource = scope.get())
            21 -> HitsMapper()
            22 -> ContentInfoMapper()
            23 -> {
                // The bucket check again changes only the trailing int. ContentInfoMapper and
                // HitsMapper come from ids 22 and 21, while ResponseValidator is requested by its
                // interface type, unlike id 5.
                if ((scope.get<InjectionMarker>() as IoExperimentProvider).isIoExperimentBucket) {
                    app.contentsearch.SearchRepository(
                        apolloWrapper = scope.get<ApolloWrapper>(),
                        responseValidator = scope.get<ResponseValidator>(),
                        wafBlockLogger = scope.get<WafBlockLogger>(),
                        contentKey = scope.get<ContentKey>(),
                        searchReplicaKey = scope.get<EmptySearchReplicaKey>(),
                        contentInfoMapper = scope.get<ContentInfoMapper>(),
                        hitsMapper = scope.get<HitsMapper>(),
                        0
                    )
                } else {
                    app.contentsearch.SearchRepository(
                        apolloWrapper = scope.get<ApolloWrapper>(),
                        responseValidator = scope.get<ResponseValidator>(),
                        wafBlockLogger = scope.get<WafBlockLogger>(),
                        contentKey = scope.get<ContentKey>(),
                        searchReplicaKey = scope.get<EmptySearchReplicaKey>(),
                        contentInfoMapper = scope.get<ContentInfoMapper>(),
                        hitsMapper = scope.get<HitsMapper>(),
                        1
                    )
                }
            }
            24 -> SearchEventDataModelMapper()
            25 -> SearchFilterDataModelMapper()
            // Three types named SearchRepository meet here. This id builds the app.search2 one
            // from the app.contentsearch one (id 23) and a separate app.mapper6 one, so the fully
            // qualified names must stay distinct. SearchAPIKeyCacheImpl,
            // EmptySearchUpdateDateCacheImpl and RealtimeDataReader are not built by any id in
            // this dispatcher.
            26 -> app.search2.SearchRepository(
                searchRepository = scope.get<app.contentsearch.SearchRepository>(),
                searchWorkConfig = scope.get<EmptySearchWorkConfig>(),
                searchSuggestionsCache = scope.get<SearchSuggestionsCacheImpl>(),
                searchAPIKeyCache = scope.get<SearchAPIKeyCacheImpl>(),
                mappedSearchRepository = scope.get<app.mapper6.SearchRepository>(),
                emptySearchUpdateDateCache = scope.get<EmptySearchUpdateDateCacheImpl>(),
                realtimeDataReader = scope.get<RealtimeDataReader>(),
                searchResultMapper = scope.get<SearchResultMapper>(),
                searchEventDataModelMapper = scope.get<SearchEventDataModelMapper>(),
                searchFilterDataModelMapper = scope.get<SearchFilterDataModelMapper>()
            )
            // ProgressDataMapper comes from the scope and not from id 10, which builds the
            // separate ProgressMapper type.
            27 -> PlaylistModelMapper(progressDataMapper = scope.get<ProgressDataMapper>())
            // The last explicit id. A newly added id must get its own branch before the else, or
            // it will silently receive a ZenleLorSettingsMapper.
            28 -> ZenleLorPlayerStateMapper()
            else -> ZenleLorSettingsMapper()
        }
    }
}
