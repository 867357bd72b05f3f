/*
 * Builds the objects behind a set of Koin definitions. Each ModuleFactory holds one integer
 * factoryId, and Koin calls it with the requesting Scope and parameters to get the object for that
 * id. Each branch resolves its collaborators from the scope with get and passes them to a
 * constructor, so many ids depend on types that other ids here also build. Six ids read the
 * IoExperimentProvider flag at call time to choose between two builds. The ParametersHolder is
 * never read, and the result is typed Any, so the caller must cast it.
 */
package app.di8

import access.OpenAccessMapper
import messages.mapper.ApiRequestExecutor
import app.network3.ApolloWrapper
import app.mapping2.BackoffPolicy
import config.ExperimentProvider
import app.functions4.CourseDataStore
import zenmetro.IoMeditationCache
import app.zenmetro.MeditationCache
import app.database.RealtimeDatabaseSource
import download.DownloadEntityMapper
import app.errors2.ResponseErrorMapper
import experience.LevelOfExperienceViewModelFactory
import io.IoExperimentProvider
import app.mapper.remotenotification.FeatureToggleRepository
import app.file.FileDirectoryHolder
import goals.GoalDataMapper
import app.playback.history.PlaybackHistoryRemoteMediator
import app.playback.history.PlaybackHistoryStore
import app.invite3.CourseInviteMapper
import invite.InviteRepository
import invitecache.InviteCache
import data.mapper.item.ItemDataMapper
import maintenance.MaintenanceRepository
import app.remotesettings.mapping.MaintenanceWindowMapper
import app.mapper7.ActivityEntityMapper
import app.mapper7.CourseEntityMapper
import app.mapper7.DownloadMapper
import app.mapper7.MaintenanceMapper
import app.mapper7.ReadOnlyEventMapper
import app.lambdas3.UserMapper
import moments.MomentsRepository
import momentssettings.MomentsSettingsDataMapper
import app.network.auth.AuthErrorInterceptor
import app.network.auth.ResponseValidator
import notificationschedule.NotificationDetailsMapper
import notifications.ScheduledNotificationsMapper
import notificationschedule.ScheduledNotificationsRepository
import onboarding.OnboardingViewModel
import app.cache.trial.OpenAccessTrialStartedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.cache.deeplink.DeepLinkCacheImpl
import org.quasania.android.cache.invite.IsProcessingInviteTokenCacheImpl
import org.quasania.android.cache.invite.IsRedeemedTrialAcknowledgedCacheImpl
import org.quasania.android.cache.invite.ReceivedSocialShareInviteTokenCacheImpl
import org.quasania.android.cache.levelofexperience.LevelOfExperienceAnswerCacheImpl
import org.quasania.android.cache.levelofexperience.LevelOfExperienceCacheImpl
import org.quasania.android.cache.log.AnalyticsIdentifierCacheImpl
import org.quasania.android.cache.login.LoginDateCacheImpl
import org.quasania.android.cache.logout.IsForcedLogoutInProgressCacheImpl
import org.quasania.android.cache.logout.IsUserInitiatedLogoutInProgressImpl
import org.quasania.android.cache.maintenance.MaintenanceCacheImpl
import org.quasania.android.cache.onboarding.IsOnboardingCarouselDisplayedCacheImpl
import org.quasania.android.cache.openaccess.ExtendedOpenAccessTrialStartedCacheImpl
import org.quasania.android.cache.openaccess.OpenAccessTrialStartedCacheImpl
import app.playback.history2.HistoryPager
import app.onboarding4.PlanStateHolder
import notificationcache.ProfileRepository
import app.cache.query.CourseRepository
import query.CourseSyncRepository
import app.cache.query.PlaybackRepository
import app.realtime.data.MappedRealtimeDataWriter
import app.invite4.RedeemInviteUseCase
import app.invite4.TrialRedeemResponseValidator
import referral.ReferralPresenter
import remote.RetryingApiClient
import app.cache2.CourseCacheSource
import repository.PlaybackHistoryRepository
import repository.UserCacheRepository
import app.serial.model.ModelSerializer
import app.cache.factories.CacheRepository
import app.user.UserDetailsMapper
import user.UserRepository
import app.user.UserResponseMapper
import userdata.UserDataRepository
import waf.AwsWafChecker

/**
 * Koin definitions, selected by [factoryId].
 * Where the IO experiment is enabled, the trailing argument 0 picks the experiment's
 * implementation; 1 picks the default one.
 */
class ModuleFactory(val factoryId: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Dispatches on factoryId alone. For every id that splits on the flag, both branches build the
     * same class, and the flag only changes arguments. The resolved ExperimentProvider is cast to
     * IoExperimentProvider, so a provider of any other type throws ClassCastException before
     * anything is constructed. Collaborators are looked up on every call, so whether get hands
     * back a new object or a shared one depends on how each type is registered.
     */
    override fun invoke(receiver: Scope, parameters: ParametersHolder): Any = when (factoryId) {
        // Both branches resolve the same five collaborators in the same order, and only the
        // trailing literal differs, so any change to the argument list must be made in both.
        0 -> if ((receiver.get<ExperimentProvider>() as IoExperimentProvider).isEnabled) {
            RedeemInviteUseCase(
                receiver.get<ResponseValidator>(),
                receiver.get<ResponseErrorMapper>(),
                receiver.get<ApolloWrapper>(),
                receiver.get<TrialRedeemResponseValidator>(),
                receiver.get<AwsWafChecker>(),
                0
            )
        } else {
            RedeemInviteUseCase(
                receiver.get<ResponseValidator>(),
                receiver.get<ResponseErrorMapper>(),
                receiver.get<ApolloWrapper>(),
                receiver.get<TrialRedeemResponseValidator>(),
                receiver.get<AwsWafChecker>(),
                1
            )
        }
        // Takes no dependencies, and each call constructs a fresh instance.
        1 -> CourseInviteMapper()
        // Needs RedeemInviteUseCase and CourseInviteMapper, the types ids 0 and 1 build. The three
        // invite-token caches are requested by their concrete Impl classes, so those exact classes
        // must be resolvable in the scope.
        2 -> InviteRepository(
            receiver.get<ModelSerializer>(),
            receiver.get<InviteCache>(),
            receiver.get<ReceivedSocialShareInviteTokenCacheImpl>(),
            receiver.get<IsProcessingInviteTokenCacheImpl>(),
            receiver.get<IsRedeemedTrialAcknowledgedCacheImpl>(),
            receiver.get<RedeemInviteUseCase>(),
            receiver.get<CourseInviteMapper>()
        )
        3 -> ReferralPresenter(receiver.get<CourseDataStore>())
        4 -> NotificationDetailsMapper()
        // Part of a chain: this mapper needs NotificationDetailsMapper, which id 4 builds, and id
        // 6 in turn needs this mapper.
        5 -> ScheduledNotificationsMapper(receiver.get<NotificationDetailsMapper>())
        6 -> ScheduledNotificationsRepository(
            receiver.get<ProfileRepository>(),
            receiver.get<ScheduledNotificationsMapper>()
        )
        // Both caches are requested by concrete Impl type, not by an interface.
        7 -> AuthErrorInterceptor(
            receiver.get<AuthCacheImpl>(),
            receiver.get<IsForcedLogoutInProgressCacheImpl>()
        )
        8 -> UserResponseMapper(receiver.get<UserDetailsMapper>())
        // Uses the same split as id 0: the five collaborators match in both branches and only the
        // trailing literal changes. UserResponseMapper here is the type id 8 builds.
        9 -> if ((receiver.get<ExperimentProvider>() as IoExperimentProvider).isEnabled) {
            UserDataRepository(
                receiver.get<ApolloWrapper>(),
                receiver.get<ResponseValidator>(),
                receiver.get<AwsWafChecker>(),
                receiver.get<UserDetailsMapper>(),
                receiver.get<UserResponseMapper>(),
                0
            )
        } else {
            UserDataRepository(
                receiver.get<ApolloWrapper>(),
                receiver.get<ResponseValidator>(),
                receiver.get<AwsWafChecker>(),
                receiver.get<UserDetailsMapper>(),
                receiver.get<UserResponseMapper>(),
                1
            )
        }
        // Resolves seventeen collaborators into locals first, then passes them in a different
        // order from the one they were fetched in. When editing, match each argument to
        // OnboardingViewModel's parameter positions, not to the fetch order.
        10 -> {
            val authCache = receiver.get<AuthCacheImpl>()
            val userRepository = receiver.get<UserRepository>()
            // UserDataRepository is the type id 9 builds with its flag-dependent trailing literal.
            val userDataRepository = receiver.get<UserDataRepository>()
            val userCacheRepository = receiver.get<UserCacheRepository>()
            val loginDateCache = receiver.get<LoginDateCacheImpl>()
            val fileDirectoryHolder = receiver.get<FileDirectoryHolder>()
            val deepLinkCache = receiver.get<DeepLinkCacheImpl>()
            val featureToggleRepository = receiver.get<FeatureToggleRepository>()
            val receivedSocialShareInviteTokenCache = receiver.get<ReceivedSocialShareInviteTokenCacheImpl>()
            val modelSerializer = receiver.get<ModelSerializer>()
            val inviteCache = receiver.get<InviteCache>()
            val isForcedLogoutInProgressCache = receiver.get<IsForcedLogoutInProgressCacheImpl>()
            val isUserInitiatedLogoutInProgress = receiver.get<IsUserInitiatedLogoutInProgressImpl>()
            val userMapper = receiver.get<UserMapper>()
            val cacheRepository = receiver.get<CacheRepository>()
            val analyticsIdentifierCache = receiver.get<AnalyticsIdentifierCacheImpl>()
            // Id 21 also resolves this cache type for LevelOfExperienceViewModelFactory. Whether
            // the two share one instance depends on how the cache is registered.
            val isOnboardingCarouselDisplayedCache = receiver.get<IsOnboardingCarouselDisplayedCacheImpl>()
            OnboardingViewModel(
                authCache,
                loginDateCache,
                analyticsIdentifierCache,
                inviteCache,
                modelSerializer,
                receivedSocialShareInviteTokenCache,
                featureToggleRepository,
                deepLinkCache,
                fileDirectoryHolder,
                isOnboardingCarouselDisplayedCache,
                userRepository,
                userDataRepository,
                userCacheRepository,
                isForcedLogoutInProgressCache,
                isUserInitiatedLogoutInProgress,
                userMapper,
                cacheRepository
            )
        }
        // Named without a call, so this returns an existing object instead of constructing one,
        // and every invocation yields that same instance. Id 12 works the same way.
        11 -> MaintenanceWindowMapper
        12 -> MaintenanceMapper
        // Wraps the realtime database source with MaintenanceMapper from id 12. Id 14 then
        // combines this writer with the maintenance cache and the window mapper from id 11.
        13 -> MappedRealtimeDataWriter(
            receiver.get<RealtimeDatabaseSource>(),
            receiver.get<MaintenanceMapper>()
        )
        14 -> MaintenanceRepository(
            receiver.get<MappedRealtimeDataWriter>(),
            receiver.get<MaintenanceCacheImpl>(),
            receiver.get<MaintenanceWindowMapper>()
        )
        15 -> ReadOnlyEventMapper()
        16 -> MomentsSettingsDataMapper()
        // This split changes a dependency type instead of a trailing literal: the cache is
        // IoMeditationCache when the flag is on and MeditationCache when it is off. The other two
        // arguments are the same in both branches.
        17 -> if ((receiver.get<ExperimentProvider>() as IoExperimentProvider).isEnabled) {
            CourseCacheSource(
                receiver.get<CourseSyncRepository>(),
                receiver.get<IoMeditationCache>(),
                receiver.get<CourseEntityMapper>()
            )
        } else {
            CourseCacheSource(
                receiver.get<CourseSyncRepository>(),
                receiver.get<MeditationCache>(),
                receiver.get<CourseEntityMapper>()
            )
        }
        // Passes apolloWrapper.client instead of the wrapper itself, unlike ids 0, 9 and 26, which
        // take the whole ApolloWrapper. The two branches differ only in the trailing 0 or 1.
        18 -> if ((receiver.get<ExperimentProvider>() as IoExperimentProvider).isEnabled) {
            val apolloWrapper = receiver.get<ApolloWrapper>()
            val responseValidator = receiver.get<ResponseValidator>()
            val awsWafChecker = receiver.get<AwsWafChecker>()
            ApiRequestExecutor(apolloWrapper.client, responseValidator, awsWafChecker, 0)
        } else {
            val apolloWrapper = receiver.get<ApolloWrapper>()
            val responseValidator = receiver.get<ResponseValidator>()
            val awsWafChecker = receiver.get<AwsWafChecker>()
            ApiRequestExecutor(apolloWrapper.client, responseValidator, awsWafChecker, 1)
        }
        // Combines the types built by ids 18, 17 and 16 (the request executor, the course cache
        // source and the settings mapper) with user data, item mapping and user mapping.
        19 -> MomentsRepository(
            receiver.get<ApiRequestExecutor>(),
            receiver.get<CourseCacheSource>(),
            receiver.get<UserCacheRepository>(),
            receiver.get<ItemDataMapper>(),
            receiver.get<MomentsSettingsDataMapper>(),
            receiver.get<UserMapper>()
        )
        // Built from the literal 0 with no resolved dependencies. Id 21 resolves a GoalDataMapper
        // as its last argument.
        20 -> GoalDataMapper(0)
        21 -> LevelOfExperienceViewModelFactory(
            receiver.get<LevelOfExperienceCacheImpl>(),
            receiver.get<LevelOfExperienceAnswerCacheImpl>(),
            receiver.get<IsOnboardingCarouselDisplayedCacheImpl>(),
            receiver.get<PlanStateHolder>(),
            receiver.get<GoalDataMapper>()
        )
        22 -> OpenAccessTrialStartedRepository(
            receiver.get<OpenAccessTrialStartedCacheImpl>(),
            receiver.get<ExtendedOpenAccessTrialStartedCacheImpl>()
        )
        23 -> ActivityEntityMapper()
        24 -> DownloadMapper()
        // In the fifth position, the flag-on branch passes PlaybackHistoryRemoteMediator and the
        // flag-off branch passes PlaybackHistoryStore. These are the types the else branch and id
        // 28 construct. DownloadEntityMapper is built inline around the resolved DownloadMapper,
        // so each invocation gets its own wrapper instead of a scope-managed one.
        25 -> if ((receiver.get<ExperimentProvider>() as IoExperimentProvider).isEnabled) {
            PlaybackHistoryRepository(
                receiver.get<PlaybackRepository>(),
                receiver.get<CourseRepository>(),
                receiver.get<ActivityEntityMapper>(),
                DownloadEntityMapper(receiver.get<DownloadMapper>()),
                receiver.get<PlaybackHistoryRemoteMediator>(),
                receiver.get<HistoryPager>(),
                receiver.get<CourseDataStore>(),
                receiver.get<UserCacheRepository>()
            )
        } else {
            PlaybackHistoryRepository(
                receiver.get<PlaybackRepository>(),
                receiver.get<CourseRepository>(),
                receiver.get<ActivityEntityMapper>(),
                DownloadEntityMapper(receiver.get<DownloadMapper>()),
                receiver.get<PlaybackHistoryStore>(),
                receiver.get<HistoryPager>(),
                receiver.get<CourseDataStore>(),
                receiver.get<UserCacheRepository>()
            )
        }
        26 -> if ((receiver.get<ExperimentProvider>() as IoExperimentProvider).isEnabled) {
            // BackoffPolicy(1) is constructed inline in both branches, so each client gets its own
            // policy object, and only the trailing literal differs. For example, ModuleFactory(26)
            // with the flag off yields RetryingApiClient with the wrapper, validator, checker,
            // BackoffPolicy(1) and 1.
            RetryingApiClient(
                receiver.get<ApolloWrapper>(),
                receiver.get<ResponseValidator>(),
                receiver.get<AwsWafChecker>(),
                BackoffPolicy(1),
                0
            )
        } else {
            RetryingApiClient(
                receiver.get<ApolloWrapper>(),
                receiver.get<ResponseValidator>(),
                receiver.get<AwsWafChecker>(),
                BackoffPolicy(1),
                1
            )
        }
        27 -> OpenAccessMapper()
        // Takes the same four dependencies in the same order as the else branch, which lets id 25
        // put either type in the same slot. The else branch catches every id other than 0 to 28,
        // including negative ones, so an out-of-range factoryId produces a
        // PlaybackHistoryRemoteMediator instead of failing.
        28 -> PlaybackHistoryStore(
            receiver.get<HistoryPager>(),
            receiver.get<PlaybackRepository>(),
            receiver.get<CourseRepository>(),
            receiver.get<ActivityEntityMapper>()
        )
        else -> PlaybackHistoryRemoteMediator(
            receiver.get<HistoryPager>(),
            receiver.get<PlaybackRepository>(),
            receiver.get<CourseRepository>(),
            receiver.get<ActivityEntityMapper>()
        )
    }
}
