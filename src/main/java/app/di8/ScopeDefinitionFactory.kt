/*
 * Builds objects for a set of dependency definitions plus two plain lambdas, with one class
 * serving all of them: the constructor's kind picks which branch invoke runs. Most branches cast
 * the first argument to t30.a and call its b once per needed class, casting each result to the
 * type the constructor expects. Branches with no dependencies just construct objects. Kinds 15,
 * 16, 18 and 19 read IoExperimentProvider.isEnabled at build time, so the flag's value at that
 * moment fixes the instance's setup. Kind 24 requests the same classes that kinds 18 to 23 build,
 * so those definitions must resolve in the same scope.
 */
package app.di8

import configuration.ConfigurationSynchronizer
import contentdata.ContentDataLoader
import contentparsing.ContentParser
import contentrepo.Repository
import app.workers2.GarraFenWorkConstraints
import datasource.ConfigurationDataSource
import app.data.remote.RemoteDataSource
import experiments.ExperimentProvider
import io.IoExperimentProvider
import feed.FeedMapper
import ixridor.IxriDorSettingsMapperAlias
import handlerapi.Handler
import handlerapi.PrimaryHandler
import handlers.CompositeHandler
import app.lambdas.g1_2
import mapper.ContentMapper
import mapping.EntityMapper2Impl
import mapping.ResultMapper
import app.mapper.EntityMapper2
import configmapper.FallbackConfigurationMapper
import configmapper.PrimaryConfigurationMapper
import network.ApiClient
import app.util.optional.Optional
import org.quasania.android.cache.localsettings.IsEverLocalSettingsSynchronizedCacheImpl
import org.quasania.android.cache.localsettings.IsLocalSettingsUpdateScheduledCacheImpl
import org.quasania.android.cache.localsettings.LocalSettingsReadyToSyncCacheImpl
import org.quasania.android.cache.widgets.LocalExploreConfigurationUpdateDateCacheImpl
import org.quasania.android.cache.widgets.LocalHomeConfigurationUpdateDateCacheImpl
import placeholder.Placeholder
import player.PlayerStateProvider
import primary.DefaultPrimaryHandler
import progress.UserProgressMapperAlias
import progressdata.ProgressDataLoader
import progressparsing.ProgressParser
import progressui.ProgressViewModel
import repository.ConfigurationRepository
import repository.ProgressRepository
import requests.RequestFactory
import responses.ResponseParser
import secondary.SecondaryHandler
import sessions.SessionMapper
import settingssync.SettingsHandler
import belnevio.BelneVioSource
import zenlelor.ZenleLorSettingsMapperAlias
import zenlelor.ZenleLorStateMapper
import storage.ContentUpdateSource
import user.User
import widgetmapping.WidgetConfigurationMapper
import widgets.ExploreConfigurationSource
import widgets.HomeConfigurationSource
import widgetsapi.ConfigurationApi
import work.WorkConstraintsProvider

/**
 * Koin definitions and other two-argument lambdas, selected by [kind].
 */
class ScopeDefinitionFactory(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The meaning of o and o1 depends on kind: most branches read only o, kind 27 reads both, and
     * the else branch reads only o1. A wrong argument type fails with a ClassCastException as soon
     * as the branch runs, not later.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                // Each b call passes a class and two nulls, and its result is cast right away, so
                // a mismatched binding throws here while the object is being built.
                val scope = o as t30.a
                // Kinds 0, 1, 3, 21 and 23 follow the same pattern: one ContentUpdateSource from
                // the scope wrapped in a different cache class.
                return IsLocalSettingsUpdateScheduledCacheImpl(
                    scope.b(ContentUpdateSource::class, null, null) as ContentUpdateSource
                )
            }
            1 -> {
                val scope = o as t30.a
                return IsEverLocalSettingsSynchronizedCacheImpl(
                    scope.b(ContentUpdateSource::class, null, null) as ContentUpdateSource
                )
            }
            // This branch reads no arguments and returns a new SettingsHandler on every call.
            2 -> return SettingsHandler()
            3 -> {
                val scope = o as t30.a
                return LocalSettingsReadyToSyncCacheImpl(
                    scope.b(ContentUpdateSource::class, null, null) as ContentUpdateSource
                )
            }
            4 -> return ContentMapper()
            5 -> return ZenleLorSettingsMapperAlias()
            6 -> return ZenleLorStateMapper()
            7 -> return FeedMapper()
            8 -> return IxriDorSettingsMapperAlias()
            9 -> return Repository()
            10 -> {
                val scope = o as t30.a
                // The handlers are passed in a fixed order: primary, settings, secondary,
                // repository. The keys are concrete classes (DefaultPrimaryHandler, Repository)
                // while the casts use the interface types.
                return CompositeHandler(
                    scope.b(DefaultPrimaryHandler::class, null, null) as PrimaryHandler,
                    scope.b(SettingsHandler::class, null, null) as Handler,
                    scope.b(SecondaryHandler::class, null, null) as Handler,
                    scope.b(Repository::class, null, null) as Handler
                )
            }
            // Takes a constant 0 argument and uses nothing from the scope.
            11 -> return Placeholder(0)
            12 -> return UserProgressMapperAlias()
            13 -> return BelneVioSource()
            14 -> return EntityMapper2Impl()
            15 -> {
                val scope = o as t30.a
                // The last argument selects the repository mode from the experiment flag.
                return if ((scope.b(ExperimentProvider::class, null, null) as IoExperimentProvider).isEnabled) {
                    // With the flag enabled, the mode argument is 0.
                    ProgressRepository(
                        scope.b(RemoteDataSource::class, null, null) as RemoteDataSource,
                        scope.b(EntityMapper2Impl::class, null, null) as EntityMapper2,
                        0
                    )
                } else {
                    // With the flag disabled, the same two dependencies are used and the mode is
                    // 1.
                    ProgressRepository(
                        scope.b(RemoteDataSource::class, null, null) as RemoteDataSource,
                        scope.b(EntityMapper2Impl::class, null, null) as EntityMapper2,
                        1
                    )
                }
            }
            16 -> {
                val scope = o as t30.a
                // Uses the same flag test as kind 15. A new ProgressParser(1) is built here in
                // both branches rather than taken from the scope, so only the last argument
                // differs.
                return if ((scope.b(ExperimentProvider::class, null, null) as IoExperimentProvider).isEnabled) {
                    ProgressDataLoader(
                        scope.b(ApiClient::class, null, null) as ApiClient,
                        scope.b(RequestFactory::class, null, null) as RequestFactory,
                        scope.b(ResponseParser::class, null, null) as ResponseParser,
                        ProgressParser(1),
                        0
                    )
                } else {
                    ProgressDataLoader(
                        scope.b(ApiClient::class, null, null) as ApiClient,
                        scope.b(RequestFactory::class, null, null) as RequestFactory,
                        scope.b(ResponseParser::class, null, null) as ResponseParser,
                        ProgressParser(1),
                        1
                    )
                }
            }
            17 -> {
                val scope = o as t30.a
                // The loader and repository come from the scope, so their flag-dependent mode is
                // whatever was chosen when kinds 16 and 15 built them.
                return ProgressViewModel(
                    scope.b(ProgressDataLoader::class, null, null) as ProgressDataLoader,
                    scope.b(ProgressRepository::class, null, null) as ProgressRepository,
                    scope.b(PlayerStateProvider::class, null, null) as PlayerStateProvider
                )
            }
            18 -> {
                val scope = o as t30.a
                return if ((scope.b(ExperimentProvider::class, null, null) as IoExperimentProvider).isEnabled) {
                    // Here the flag chooses which mapper class is requested, the primary one when
                    // enabled. ResultMapper(1) is built fresh in both cases.
                    ConfigurationRepository(
                        scope.b(ConfigurationDataSource::class, null, null) as ConfigurationDataSource,
                        scope.b(PrimaryConfigurationMapper::class, null, null) as PrimaryConfigurationMapper,
                        ResultMapper(1)
                    )
                } else {
                    // With the flag disabled, FallbackConfigurationMapper replaces the primary
                    // mapper, and the other arguments stay the same.
                    ConfigurationRepository(
                        scope.b(ConfigurationDataSource::class, null, null) as ConfigurationDataSource,
                        scope.b(FallbackConfigurationMapper::class, null, null) as FallbackConfigurationMapper,
                        ResultMapper(1)
                    )
                }
            }
            19 -> {
                val scope = o as t30.a
                return if ((scope.b(ExperimentProvider::class, null, null) as IoExperimentProvider).isEnabled) {
                    // Mirrors kind 16, with ContentParser(1) in place of ProgressParser(1): mode 0
                    // when enabled, 1 when disabled.
                    ContentDataLoader(
                        scope.b(ApiClient::class, null, null) as ApiClient,
                        scope.b(RequestFactory::class, null, null) as RequestFactory,
                        scope.b(ResponseParser::class, null, null) as ResponseParser,
                        ContentParser(1),
                        0
                    )
                } else {
                    ContentDataLoader(
                        scope.b(ApiClient::class, null, null) as ApiClient,
                        scope.b(RequestFactory::class, null, null) as RequestFactory,
                        scope.b(ResponseParser::class, null, null) as ResponseParser,
                        ContentParser(1),
                        1
                    )
                }
            }
            20 -> {
                val scope = o as t30.a
                // Home and Explore sources (kinds 20 and 22) are each built from the same
                // ConfigurationApi binding.
                return HomeConfigurationSource(
                    scope.b(ConfigurationApi::class, null, null) as ConfigurationApi
                )
            }
            21 -> {
                val scope = o as t30.a
                return LocalHomeConfigurationUpdateDateCacheImpl(
                    scope.b(ContentUpdateSource::class, null, null) as ContentUpdateSource
                )
            }
            22 -> {
                val scope = o as t30.a
                return ExploreConfigurationSource(
                    scope.b(ConfigurationApi::class, null, null) as ConfigurationApi
                )
            }
            23 -> {
                val scope = o as t30.a
                return LocalExploreConfigurationUpdateDateCacheImpl(
                    scope.b(ContentUpdateSource::class, null, null) as ContentUpdateSource
                )
            }
            24 -> {
                val scope = o as t30.a
                // Requests six objects from the scope and builds a new
                // WidgetConfigurationMapper(1) inline. The home and explore sources each pair with
                // their own update-date cache.
                return ConfigurationSynchronizer(
                    scope.b(ContentDataLoader::class, null, null) as ContentDataLoader,
                    scope.b(HomeConfigurationSource::class, null, null) as HomeConfigurationSource,
                    scope.b(LocalHomeConfigurationUpdateDateCacheImpl::class, null, null)
                        as LocalHomeConfigurationUpdateDateCacheImpl,
                    scope.b(ExploreConfigurationSource::class, null, null) as ExploreConfigurationSource,
                    scope.b(LocalExploreConfigurationUpdateDateCacheImpl::class, null, null)
                        as LocalExploreConfigurationUpdateDateCacheImpl,
                    scope.b(ConfigurationRepository::class, null, null) as ConfigurationRepository,
                    WidgetConfigurationMapper(1)
                )
            }
            25 -> {
                val scope = o as t30.a
                // Wraps the scope's WorkConstraintsProvider.
                return GarraFenWorkConstraints(
                    scope.b(WorkConstraintsProvider::class, null, null) as WorkConstraintsProvider
                )
            }
            26 -> return SessionMapper()
            27 -> {
                // Kind 27 is a two-argument lambda, not a definition: o must be an Int count, and
                // a null or non-Int o throws.
                val unavailablePacksCount = o as Int
                val userOp = o1 as Optional
                // An empty Optional gives a null user, which the following test treats the same as
                // an unsubscribed one.
                val user = userOp.valueOrNull() as User?
                return if (user?.isSubscribed ?: false) {
                    // For a subscribed user, the second value is true only when no packs are
                    // unavailable: count 0 gives (true, true) and count 3 gives (true, false).
                    Pair(true, unavailablePacksCount == 0)
                } else {
                    // For an absent or unsubscribed user, the second value flips meaning: count 3
                    // gives (false, true) and count 0 gives (false, false).
                    Pair(false, unavailablePacksCount > 0)
                }
            }
            // Ignores both arguments and returns Unit.
            28 -> return Unit
            else -> {
                // An empty saved state is stored as null.
                val map = (o1 as g1_2).b()
                // A map with entries is returned as the same object b() produced.
                return if (map.isEmpty()) null else map
            }
        }
    }
}
