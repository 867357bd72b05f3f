/*
 * Builds objects for a Koin module: ModuleDefinitions is the definition function, and its invoke
 * maps an integer kind to one private factory function that constructs the requested type. Each
 * factory pulls its constructor arguments from the Koin Scope with no qualifier and no parameters,
 * so every argument type needs a default definition in that scope. Many of those definitions are
 * other kinds of this same dispatcher. Several factories first resolve InjectionMarker, cast it to
 * IoExperimentProvider and use its isIoExperimentBucket flag to choose between two constructor
 * calls. All lookups happen when a factory runs, not when the module is declared.
 */
package app.di8

import android.content.Context
import appsettings.AppSettingsSource
import content.ContentRepository
import app.zenmetro.MeditationCache
import app.zenmetro.Tagged
import io.IoExperimentProvider
import home.HomeViewModel
import app.user.UserDetailsMapper
import app.localsettings2.LocalSettingsRepository
import app.localsettings2.UserLocalSettingsMapper
import app.logging4.WafBlockLogger
import app.mapper7.ContentRefMapper
import app.mapper7.ElveLixEntityMapper
import app.mapper7.IxriDorPlayerStateMapper
import mapper.ItemMapper
import app.mapper7.PageMapper
import app.mapper7.ReferenceMapper
import app.mapper7.GalleVanMapper
import app.mapper7.UserLocalSettingsJsonMapper
import app.markers3.InjectionMarker
import mylist.MyListPreferencesRepository
import app.network3.ApolloWrapper
import notifications.NotificationPresenter
import notifications.NotificationStateHolder
import app.mapper.flags.NotificationSettingsSource
import onboarding.OnboardingStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import paywall.PaywallResponseMapper
import pinneditems.PinnedItemMapper
import pinneditems.RecommendedPinnedItemMapper
import pinneditems.UserPinnedItemsRepository
import app.velvonex.PlaybackProgressScheduler
import app.playlist2.RemoteSource
import profile.ProfileSettingsStore
import query.DatabaseHolder
import app.cache.query.DatabaseRefresher
import app.cache.query.ProgramStore
import app.cache.query.WidgetTabDao
import app.quote2.QuoteResponseMapper
import app.localsettings.remote.JsonBackedSettingsRepository
import repository.AvatarRepository
import app.cache2.PinnedItemRepository
import app.cache2.PrileRaRepository
import app.cache2.UserRepository
import prilera.PrileRaScheduler
import app.onboarding4.ScreenStateHolder
import app.data.cache.AppSettingsRepository
import sleep.SleepSettingsSource
import app.sync5.WorkConstraintsProvider
import app.sync.work.WorkCompletionWaiter
import app.mapper.EntityMapper2 as EntityMapper
import app.mapper3.ProfileTrendsRepository
import usercontent.ResponseMapper
import usercontent.UserContentRepository
import app.cache.prilera.RecommendationPresenter
import app.cache.prilera.PrileRaMapper
import app.graphql.user.AvatarListMapper
import app.graphql.user.UserQuery
import usermapping.UserResponseMapper
import app.network.auth.ResponseValidator
import androidx.work.WorkManager as AppContext
import app.workers.PlaylistWorkConfig
import org.quasania.android.cache.home.IsHomeLoadedCacheImpl
import org.quasania.android.cache.localsettings.AppVersionNumberCacheImpl
import org.quasania.android.cache.localsettings.FirstMediaStartedCacheImpl
import org.quasania.android.cache.localsettings.IsEverLocalSettingsSynchronizedCacheImpl
import org.quasania.android.cache.localsettings.IsLocalSettingsUpdateScheduledCacheImpl
import org.quasania.android.cache.localsettings.IsLongBoardingSkippedCacheImpl
import org.quasania.android.cache.localsettings.IsPracticeMinutesAbbreviatedCacheImpl
import org.quasania.android.cache.localsettings.IsShowingAbbreviatedUserStatsCacheImpl
import org.quasania.android.cache.localsettings.IsTotalMinutesAbbreviatedCacheImpl
import org.quasania.android.cache.localsettings.LastForceUnlockedICPartCacheImpl
import org.quasania.android.cache.localsettings.LocalSettingsReadyToSyncCacheImpl
import org.quasania.android.cache.onboarding.IsOnboardingFinishedCacheImpl
import org.quasania.android.cache.openaccess.IsEnforcingPaywallDisplayCacheImpl
import org.quasania.android.cache.pack.LastCaldeLixSessionHashCacheImpl
import org.quasania.android.cache.pack.PendingIc3SessionFinishCacheImpl
import org.quasania.android.cache.pack.ShowCaldeLixDayCompleteCacheImpl
import org.quasania.android.cache.pack.ShowCaldeLixPartCompleteCacheImpl
import org.quasania.android.cache.profiletrends.ProfileTrendsCacheDataStore
import org.quasania.android.cache.remoteNotifications.EnabledMomentCacheImpl
import org.quasania.android.cache.remoteNotifications.NotificationMismatchWarningCountCacheImpl
import org.quasania.android.cache.remoteNotifications.SystemNotificationPermissionPresentedCountCacheImpl
import org.quasania.android.cache.sleep.SleepGalleVanTagExpiryDateCacheImpl

// Koin definition body; [kind] selects which dependency this instance builds.
class ModuleDefinitions(
    val kind: Int
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Koin calls this with the scope that is resolving the request, and the result comes back as
     * Any, so the caller's cast to the registered type must agree with the branch that kind
     * selects. Kinds 0 through 28 each map to one factory. Any other value, such as 29 or -1,
     * falls to the else branch and builds a NotificationPresenter. Renumbering a branch changes
     * which type every definition created with that number produces.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return when (kind) {
            0 -> factory_AvatarListMapper(scope, parametersHolder)
            1 -> factory_UserQuery(scope, parametersHolder)
            2 -> factory_AvatarRepository(scope, parametersHolder)
            3 -> factory_HomeViewModel(scope, parametersHolder)
            4 -> factory_ResponseMapper(scope, parametersHolder)
            5 -> factory_PrileRaMapper(scope, parametersHolder)
            6 -> factory_ItemMapper(scope, parametersHolder)
            7 -> factory_PrileRaRepository(scope, parametersHolder)
            8 -> factory_UserContentRepository(scope, parametersHolder)
            9 -> factory_PrileRaScheduler(scope, parametersHolder)
            10 -> factory_RecommendationPresenter(scope, parametersHolder)
            11 -> factory_ContentRepository(scope, parametersHolder)
            12 -> factory_ContentRefMapper(scope, parametersHolder)
            13 -> factory_ReferenceMapper(scope, parametersHolder)
            14 -> factory_RecommendedPinnedItemMapper(scope, parametersHolder)
            15 -> factory_PinnedItemMapper(scope, parametersHolder)
            16 -> factory_PinnedItemRepository(scope, parametersHolder)
            17 -> factory_WorkConstraintsProvider(scope, parametersHolder)
            18 -> factory_UserPinnedItemsRepository(scope, parametersHolder)
            19 -> factory_ProfileSettingsStore(scope, parametersHolder)
            20 -> factory_OnboardingStateHolder(scope, parametersHolder)
            21 -> factory_NotificationStateHolder(scope, parametersHolder)
            22 -> factory_EntityMapper(scope, parametersHolder)
            23 -> factory_ProfileTrendsRepository(scope, parametersHolder)
            24 -> factory_LocalSettingsRepository(scope, parametersHolder)
            25 -> factory_UserLocalSettingsJsonMapper(scope, parametersHolder)
            26 -> factory_ElveLixEntityMapper(scope, parametersHolder)
            27 -> factory_IxriDorPlayerStateMapper(scope, parametersHolder)
            28 -> factory_GalleVanMapper(scope, parametersHolder)
            else -> factory_NotificationPresenter(scope, parametersHolder)
        }
    }
}

/**
 * All five arguments are looked up by class. AvatarRepository and UserQuery are kinds 2 and 1 of
 * this dispatcher, and each of them branches on the bucket flag itself.
 */
private fun factory_HomeViewModel(scope: Scope, it: ParametersHolder): HomeViewModel {
    return HomeViewModel(
        scope.get(AvatarRepository::class, null, null),
        scope.get(UserRepository::class, null, null),
        scope.get(UserDetailsMapper::class, null, null),
        scope.get(PlaybackProgressScheduler::class, null, null),
        scope.get(UserQuery::class, null, null)
    )
}

/**
 * The 0 argument is fixed and does not depend on the bucket flag. UserContentRepository (kind 8)
 * resolves this type by class in both of its branches.
 */
private fun factory_ResponseMapper(scope: Scope, it: ParametersHolder): ResponseMapper {
    return ResponseMapper(0)
}

private fun factory_PrileRaMapper(
    scope: Scope,
    it: ParametersHolder
): PrileRaMapper {
    return PrileRaMapper()
}

/**
 * ItemMapper has no dependencies. PrileRaRepository resolves it in both branches.
 */
private fun factory_ItemMapper(scope: Scope, it: ParametersHolder): ItemMapper {
    return ItemMapper()
}

/**
 * Both branches pass WidgetTabDao and ItemMapper first. Only the third argument follows the bucket
 * flag: MeditationCache when it is true and Tagged when it is false. Both calls compile, so
 * PrileRaRepository must accept either type in that position.
 */
private fun factory_PrileRaRepository(scope: Scope, it: ParametersHolder): PrileRaRepository {
    // The resolved marker must also implement IoExperimentProvider. Otherwise this cast throws
    // ClassCastException and no repository is built. The flag is read on each call, so objects
    // built at different times take different branches if its value changes in between.
    return if ((scope.get<InjectionMarker>(InjectionMarker::class, null, null) as IoExperimentProvider).isIoExperimentBucket) {
        PrileRaRepository(
            scope.get(WidgetTabDao::class, null, null),
            scope.get(ItemMapper::class, null, null),
            scope.get(MeditationCache::class, null, null)
        )
    } else {
        PrileRaRepository(
            scope.get(WidgetTabDao::class, null, null),
            scope.get(ItemMapper::class, null, null),
            scope.get(Tagged::class, null, null)
        )
    }
}

/**
 * The bucket flag changes only the leading integer: true passes 0 and false passes 1. The wrapper,
 * validator, ResponseMapper (kind 4) and WafBlockLogger are identical in both branches.
 */
private fun factory_UserContentRepository(scope: Scope, it: ParametersHolder): UserContentRepository {
    return if ((scope.get<InjectionMarker>(InjectionMarker::class, null, null) as IoExperimentProvider).isIoExperimentBucket) {
        UserContentRepository(
            0,
            scope.get(ApolloWrapper::class, null, null),
            scope.get(ResponseValidator::class, null, null),
            scope.get(ResponseMapper::class, null, null),
            scope.get(WafBlockLogger::class, null, null)
        )
    } else {
        UserContentRepository(
            1,
            scope.get(ApolloWrapper::class, null, null),
            scope.get(ResponseValidator::class, null, null),
            scope.get(ResponseMapper::class, null, null),
            scope.get(WafBlockLogger::class, null, null)
        )
    }
}

private fun factory_PrileRaScheduler(
    scope: Scope,
    it: ParametersHolder
): PrileRaScheduler {
    // AppContext is the import alias for androidx.work.WorkManager. This line therefore resolves
    // the WorkManager definition, not an Android Context.
    return PrileRaScheduler(
        scope.get(AppContext::class, null, null)
    )
}

private fun factory_RecommendationPresenter(
    scope: Scope,
    it: ParametersHolder
): RecommendationPresenter {
    // This combines kinds 8, 7, 9 and 5 with RemoteSource and PlaylistWorkConfig. Resolving it
    // therefore runs the bucket checks of the UserContentRepository and PrileRaRepository
    // factories whenever those are built for it.
    return RecommendationPresenter(
        scope.get(UserContentRepository::class, null, null),
        scope.get(PrileRaRepository::class, null, null),
        scope.get(RemoteSource::class, null, null),
        scope.get(PrileRaScheduler::class, null, null),
        scope.get(PlaylistWorkConfig::class, null, null),
        scope.get(PrileRaMapper::class, null, null)
    )
}

/**
 * QuoteResponseMapper and PaywallResponseMapper are created inline rather than looked up. Each
 * ContentRepository built here therefore gets its own new pair, both constructed with 1 in either
 * branch. Only the final integer follows the bucket flag: 0 when true and 1 when false.
 */
private fun factory_ContentRepository(scope: Scope, it: ParametersHolder): ContentRepository {
    return if ((scope.get<InjectionMarker>(InjectionMarker::class, null, null) as IoExperimentProvider).isIoExperimentBucket) {
        ContentRepository(
            scope.get(ApolloWrapper::class, null, null),
            scope.get(WafBlockLogger::class, null, null),
            scope.get(ResponseValidator::class, null, null),
            QuoteResponseMapper(1),
            PaywallResponseMapper(1),
            0
        )
    } else {
        ContentRepository(
            scope.get(ApolloWrapper::class, null, null),
            scope.get(WafBlockLogger::class, null, null),
            scope.get(ResponseValidator::class, null, null),
            QuoteResponseMapper(1),
            PaywallResponseMapper(1),
            1
        )
    }
}

/**
 * ContentRefMapper and ReferenceMapper take no arguments. They are the last two arguments that
 * PinnedItemRepository (kind 16) looks up.
 */
private fun factory_ContentRefMapper(scope: Scope, it: ParametersHolder): ContentRefMapper {
    return ContentRefMapper()
}

private fun factory_ReferenceMapper(scope: Scope, it: ParametersHolder): ReferenceMapper {
    return ReferenceMapper()
}

/**
 * This mapper and PinnedItemMapper (kind 15) are consumed only by UserPinnedItemsRepository within
 * this dispatcher.
 */
private fun factory_RecommendedPinnedItemMapper(scope: Scope, it: ParametersHolder): RecommendedPinnedItemMapper {
    return RecommendedPinnedItemMapper()
}

private fun factory_PinnedItemMapper(scope: Scope, it: ParametersHolder): PinnedItemMapper {
    return PinnedItemMapper()
}

private fun factory_PinnedItemRepository(scope: Scope, it: ParametersHolder): PinnedItemRepository {
    // As in the PrileRaRepository factory, the bucket flag chooses MeditationCache or
    // Tagged for the third argument. The other four arguments are the same in both branches.
    return if ((scope.get<InjectionMarker>(InjectionMarker::class, null, null) as IoExperimentProvider).isIoExperimentBucket) {
        PinnedItemRepository(
            scope.get(ProgramStore::class, null, null),
            scope.get(DatabaseRefresher::class, null, null),
            scope.get(MeditationCache::class, null, null),
            scope.get(ContentRefMapper::class, null, null),
            scope.get(ReferenceMapper::class, null, null)
        )
    } else {
        PinnedItemRepository(
            scope.get(ProgramStore::class, null, null),
            scope.get(DatabaseRefresher::class, null, null),
            scope.get(Tagged::class, null, null),
            scope.get(ContentRefMapper::class, null, null),
            scope.get(ReferenceMapper::class, null, null)
        )
    }
}

private fun factory_WorkConstraintsProvider(
    scope: Scope,
    it: ParametersHolder
): WorkConstraintsProvider {
    // This is the same WorkManager lookup through the AppContext alias as PrileRaScheduler.
    // UserPinnedItemsRepository (kind 18) is the consumer here.
    return WorkConstraintsProvider(
        scope.get(AppContext::class, null, null)
    )
}

private fun factory_UserPinnedItemsRepository(scope: Scope, it: ParametersHolder): UserPinnedItemsRepository {
    // All five dependencies are kinds of this dispatcher: ContentRepository 11,
    // PinnedItemRepository 16, WorkConstraintsProvider 17 and the two pinned-item mappers 15 and
    // 14. One instance therefore combines the outcome of two separate bucket checks.
    return UserPinnedItemsRepository(
        scope.get(ContentRepository::class, null, null),
        scope.get(PinnedItemRepository::class, null, null),
        scope.get(WorkConstraintsProvider::class, null, null),
        scope.get(RecommendedPinnedItemMapper::class, null, null),
        scope.get(PinnedItemMapper::class, null, null)
    )
}

/**
 * ProfileSettingsStore, OnboardingStateHolder and NotificationStateHolder take no arguments. The
 * first two are passed to LocalSettingsRepository and the last to NotificationPresenter.
 */
private fun factory_ProfileSettingsStore(scope: Scope, it: ParametersHolder): ProfileSettingsStore {
    return ProfileSettingsStore()
}

private fun factory_OnboardingStateHolder(scope: Scope, it: ParametersHolder): OnboardingStateHolder {
    return OnboardingStateHolder()
}

private fun factory_NotificationStateHolder(scope: Scope, it: ParametersHolder): NotificationStateHolder {
    return NotificationStateHolder()
}

/**
 * EntityMapper is the import alias for app.mapper.EntityMapper2, so EntityMapper2 is the class
 * constructed and returned for kind 22.
 */
private fun factory_EntityMapper(scope: Scope, it: ParametersHolder): EntityMapper {
    return EntityMapper()
}

private fun factory_ProfileTrendsRepository(scope: Scope, it: ParametersHolder): ProfileTrendsRepository {
    // The data store is constructed inline from the scope's Context. Each repository built here
    // therefore gets a new ProfileTrendsCacheDataStore instead of one shared through Koin. Its
    // second argument comes from kind 22.
    return ProfileTrendsRepository(
        ProfileTrendsCacheDataStore(scope.get(Context::class, null, null)), scope.get(EntityMapper::class, null, null)
    )
}

private fun factory_LocalSettingsRepository(scope: Scope, it: ParametersHolder): LocalSettingsRepository {
    // Each of the 30 arguments is a plain class lookup with no bucket branch.
    // ProfileSettingsStore, ProfileTrendsRepository and OnboardingStateHolder come from kinds 19,
    // 23 and 20 here, and ProfileTrendsRepository in turn pulls EntityMapper from kind 22. If any
    // lookup has no definition, Koin's get throws and nothing is constructed.
    return LocalSettingsRepository(
        scope.get(JsonBackedSettingsRepository::class, null, null),
        scope.get(UserRepository::class, null, null),
        scope.get(FirstMediaStartedCacheImpl::class, null, null),
        scope.get(AppSettingsSource::class, null, null),
        scope.get(AppSettingsRepository::class, null, null),
        scope.get(IsLocalSettingsUpdateScheduledCacheImpl::class, null, null),
        scope.get(IsEverLocalSettingsSynchronizedCacheImpl::class, null, null),
        scope.get(LocalSettingsReadyToSyncCacheImpl::class, null, null),
        scope.get(AppVersionNumberCacheImpl::class, null, null),
        scope.get(IsShowingAbbreviatedUserStatsCacheImpl::class, null, null),
        scope.get(IsPracticeMinutesAbbreviatedCacheImpl::class, null, null),
        scope.get(IsTotalMinutesAbbreviatedCacheImpl::class, null, null),
        scope.get(IsHomeLoadedCacheImpl::class, null, null),
        scope.get(IsLongBoardingSkippedCacheImpl::class, null, null),
        scope.get(IsEnforcingPaywallDisplayCacheImpl::class, null, null),
        scope.get(UserLocalSettingsMapper::class, null, null),
        scope.get(WorkCompletionWaiter::class, null, null),
        scope.get(ScreenStateHolder::class, null, null),
        scope.get(SleepSettingsSource::class, null, null),
        scope.get(SleepGalleVanTagExpiryDateCacheImpl::class, null, null),
        scope.get(MyListPreferencesRepository::class, null, null),
        scope.get(ProfileSettingsStore::class, null, null),
        scope.get(IsOnboardingFinishedCacheImpl::class, null, null),
        scope.get(ShowCaldeLixDayCompleteCacheImpl::class, null, null),
        scope.get(ShowCaldeLixPartCompleteCacheImpl::class, null, null),
        scope.get(LastForceUnlockedICPartCacheImpl::class, null, null),
        scope.get(LastCaldeLixSessionHashCacheImpl::class, null, null),
        scope.get(PendingIc3SessionFinishCacheImpl::class, null, null),
        scope.get(ProfileTrendsRepository::class, null, null),
        scope.get(OnboardingStateHolder::class, null, null)
    )
}

/**
 * This mapper and the three after it (ElveLixEntityMapper, IxriDorPlayerStateMapper and
 * GalleVanMapper) take no arguments and resolve nothing from the scope.
 */
private fun factory_UserLocalSettingsJsonMapper(scope: Scope, it: ParametersHolder): UserLocalSettingsJsonMapper {
    return UserLocalSettingsJsonMapper()
}

private fun factory_ElveLixEntityMapper(scope: Scope, it: ParametersHolder): ElveLixEntityMapper {
    return ElveLixEntityMapper()
}

private fun factory_IxriDorPlayerStateMapper(scope: Scope, it: ParametersHolder): IxriDorPlayerStateMapper {
    return IxriDorPlayerStateMapper()
}

private fun factory_GalleVanMapper(scope: Scope, it: ParametersHolder): GalleVanMapper {
    return GalleVanMapper()
}

private fun factory_NotificationPresenter(
    scope: Scope,
    it: ParametersHolder
): NotificationPresenter {
    // This factory also serves the else branch of invoke, so every unmatched kind ends here. The
    // NotificationStateHolder it receives comes from kind 21. The other three arguments are
    // counter and moment caches looked up by class.
    return NotificationPresenter(
        scope.get(NotificationSettingsSource::class, null, null),
        scope.get(NotificationMismatchWarningCountCacheImpl::class, null, null),
        scope.get(EnabledMomentCacheImpl::class, null, null),
        scope.get(SystemNotificationPermissionPresentedCountCacheImpl::class, null, null),
        scope.get(NotificationStateHolder::class, null, null)
    )
}

private fun factory_UserQuery(scope: Scope, it: ParametersHolder): UserQuery {
    // This uses the same cast as the other bucket checks, so a marker that is not an
    // IoExperimentProvider fails here too. Both branches look up the same four collaborators plus
    // AvatarListMapper (kind 0). The trailing integer is 0 when the flag is true and 1 when it is
    // false.
    return if ((scope.get<InjectionMarker>(InjectionMarker::class, null, null) as IoExperimentProvider).isIoExperimentBucket) {
        UserQuery(
            scope.get(ApolloWrapper::class, null, null),
            scope.get(WafBlockLogger::class, null, null),
            scope.get(ResponseValidator::class, null, null),
            scope.get(UserResponseMapper::class, null, null),
            scope.get(AvatarListMapper::class, null, null),
            0
        )
    } else {
        UserQuery(
            scope.get(ApolloWrapper::class, null, null),
            scope.get(WafBlockLogger::class, null, null),
            scope.get(ResponseValidator::class, null, null),
            scope.get(UserResponseMapper::class, null, null),
            scope.get(AvatarListMapper::class, null, null),
            1
        )
    }
}

private fun factory_AvatarListMapper(scope: Scope, it: ParametersHolder): AvatarListMapper {
    return AvatarListMapper()
}

private fun factory_AvatarRepository(scope: Scope, it: ParametersHolder): AvatarRepository {
    // Only the trailing integer depends on the bucket flag: 0 for true and 1 for false.
    // DatabaseHolder and PageMapper are looked up the same way in both branches. Within this
    // dispatcher, HomeViewModel (kind 3) is the type that consumes the result.
    return if ((scope.get<InjectionMarker>(InjectionMarker::class, null, null) as IoExperimentProvider).isIoExperimentBucket) {
        AvatarRepository(
            scope.get(DatabaseHolder::class, null, null),
            scope.get(PageMapper::class, null, null),
            0
        )
    } else {
        AvatarRepository(
            scope.get(DatabaseHolder::class, null, null),
            scope.get(PageMapper::class, null, null),
            1
        )
    }
}
