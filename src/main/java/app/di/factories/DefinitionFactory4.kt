/*
 * Builds dependency-injection objects on demand: each instance carries a fixed index, and each
 * call to invoke uses that index in a when expression to choose one recipe. A recipe pulls the
 * collaborators it needs out of the given Koin Scope by class, casts them, and passes them to one
 * constructor. There are 29 numbered recipes, 0 to 28, plus a fallback. Several recipes ask the
 * scope for types that other recipes here construct, such as SyncSettingsUseCase, ImagePosition
 * and SetRemoteNotificationUseCase, so the work behind one request depends on how the scope
 * resolves those types. Every recipe ends with a ThreadExecutor and a SchedulerProvider argument,
 * and none reads the parameter holder.
 */
package app.di.factories

import app.agenda.UpdateAgendaItems
import app.backgroundaudio.ApplyBackgroundAudioUseCase
import app.backgroundaudio.GetBackgroundAudio
import app.backgroundaudio.GetPlaybackSpeedUseCase
import app.backgroundaudio.SetAutoPlayUseCase
import app.backgroundaudio.SetAutoplayReflectionsUseCase
import app.backgroundaudio2.BackgroundAudioRepository
import app.backgroundaudio2.PracticeSettingsRepository
import app.cache.daily.DailyDurationChangeCountCacheHolder
import app.cache.trial.OpenAccessTrialStartedRepository
import app.callout.CalloutUpdater
import app.content2.PackContentRepository
import app.content6.ReflectionRepository
import app.course.download.ObserveTimeDateChangesUseCase
import app.experiment.ClearExperimentsUseCase
import app.experiment.ExperimentRepository
import app.fitness2.FitnessCacheHolder
import app.ixridor.settings.IxriDorSettingsRepository
import app.home.state.ObserveExtendedElveLixUseCase
import app.home.state.ObserveExtendedTalvoVioUseCase
import app.home.state.ObserveHomeStateUseCase
import app.home.state.ObserveLocalSettingsUseCase
import app.home.state.ObserveLocalSettingsUseCase2
import app.home.state.SetOtherBooleanSettingUseCase
import app.home.state.SyncSettingsUseCase
import app.home.state.SyncSettingsUseCase2
import app.home.state.UserSettingsUseCase
import app.home.state.ImagePosition
import app.lambdas3.UserProgressRepository
import app.localsettings2.LocalSettingsRepository
import app.maintenance.BackgroundAudioSync
import app.maintenance.FetchRemoteSettings
import app.maintenance.ObserveMaintenance
import app.maintenance.RefreshRemoteSettings
import app.onboarding.ResetAnalyticsUseCase
import app.pinned.ExploreRepository
import app.pinned.GetPinnedItems
import app.pinned.PinnedItemExistsUseCase
import app.pinned.PinnedItemUseCase
import app.pinned.RecommendedPinnedItemsUseCase
import app.pinned.UnpinItemUseCase
import app.quote3.QuoteRepository
import app.quote4.GetQuotesUseCase
import app.quote4.QuoteDateChangeUseCase
import app.quote4.RefreshQuotesUseCase
import app.quote4.SetRemoteNotificationUseCase
import app.quote4.UpdateQuoteSettingsUseCase
import app.remotesettings.mapping.RemoteSettingsRepository
import app.scheduling.SchedulerProvider
import app.settings6.ObserveCylaRixUseCase
import app.zenlelor.ZenleLorRepository
import app.support.FetchUserStatusUseCase
import pinneditems.UserPinnedItemsRepository
import timer.SetTimerDurationUseCase
import practice.CacheMapperHolder
import app.threading.ThreadExecutor
import notifications.NotificationPresenter
import settings.GetExtendedElveLixUseCase
import settings.CacheMappingUseCase
import maintenance.MaintenanceSource
import channels.ChannelRepository
import experience.LevelOfExperienceViewModelFactory
import org.koin.core.scope.Scope
import parameters.ParametersHolder

/**
 * Holds the recipe selector. Because index is a val and invoke branches only on it, one factory
 * object builds the same class on every call. Implementing Function2 lets it be called like a
 * lambda taking (Scope, ParametersHolder).
 */
class DefinitionFactory4(
    val index: Int,
) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Resolves dependencies from scope and returns a newly constructed object for the current
     * index. The result is typed Any?, so callers must cast it, although every branch returns a
     * non-null instance. The params argument is never read. Indexes 0 to 28 each pick their own
     * recipe; any other value, such as 29 or -1, falls to the else branch and yields a
     * CacheMappingUseCase. Each scope.get passes no qualifier and no parameters, and each result
     * is cast with as, so a failed lookup or a value of the wrong type ends the call with an
     * exception.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): Any? =
        when (index) {
            // Builds PinnedItemUseCase from six collaborators, the most of any pinned-item recipe.
            // Its constructor wants UserPinnedItemsRepository, GetPinnedItems, ExploreRepository,
            // UpdateAgendaItems, ThreadExecutor and SchedulerProvider, in that order.
            0 -> {
                // Dependencies are resolved in this order; the constructor takes them in another one.
                val userPinnedItemsRepository =
                    scope.get(
                        UserPinnedItemsRepository::class,
                        null,
                        null,
                    ) as UserPinnedItemsRepository
                // Resolved second and passed second. Index 1 requests GetPinnedItems as well, so
                // both use cases get whatever the scope hands out for that type.
                val getPinnedItems =
                    scope.get(
                        GetPinnedItems::class,
                        null,
                        null,
                    ) as GetPinnedItems
                // Resolved third but passed fourth, after exploreRepository. Keeping named locals
                // lets the lookup order differ from the argument order without mixing the two up.
                val updateAgendaItems =
                    scope.get(
                        UpdateAgendaItems::class,
                        null,
                        null,
                    ) as UpdateAgendaItems
                // Only this recipe in the factory asks for ExploreRepository; the other
                // pinned-item recipes do without it.
                val exploreRepository =
                    scope.get(
                        ExploreRepository::class,
                        null,
                        null,
                    ) as ExploreRepository
                // ThreadExecutor and SchedulerProvider are looked up last here, which matches
                // their place as the final two constructor arguments, the pattern every recipe in
                // this factory follows.
                val threadExecutor =
                    scope.get(
                        ThreadExecutor::class,
                        null,
                        null,
                    ) as ThreadExecutor
                val schedulerProvider = scope.get(SchedulerProvider::class, null, null) as SchedulerProvider
                // The constructor runs only after all six lookups succeed; if any get throws, no
                // PinnedItemUseCase is created.
                PinnedItemUseCase(
                    userPinnedItemsRepository,
                    getPinnedItems,
                    exploreRepository,
                    updateAgendaItems,
                    threadExecutor,
                    schedulerProvider,
                )
            }
            // Builds UnpinItemUseCase with the same collaborators as index 0 minus
            // ExploreRepository. Kotlin evaluates arguments left to right as written, so here the
            // lookup order and the constructor order are the same.
            1 ->
                UnpinItemUseCase(
                    scope.get(
                        UserPinnedItemsRepository::class,
                        null,
                        null,
                    ) as UserPinnedItemsRepository,
                    scope.get(
                        GetPinnedItems::class,
                        null,
                        null,
                    ) as GetPinnedItems,
                    scope.get(
                        UpdateAgendaItems::class,
                        null,
                        null,
                    ) as UpdateAgendaItems,
                    scope.get(
                        ThreadExecutor::class,
                        null,
                        null,
                    ) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds PinnedItemExistsUseCase from the pinned-item repository plus the two
            // threading collaborators, three arguments in total.
            2 ->
                PinnedItemExistsUseCase(
                    scope.get(
                        UserPinnedItemsRepository::class,
                        null,
                        null,
                    ) as UserPinnedItemsRepository,
                    scope.get(
                        ThreadExecutor::class,
                        null,
                        null,
                    ) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds RecommendedPinnedItemsUseCase. Besides the user's pinned items it needs
            // PackContentRepository, which index 26 also requests for ImagePosition.
            3 ->
                RecommendedPinnedItemsUseCase(
                    scope.get(
                        UserPinnedItemsRepository::class,
                        null,
                        null,
                    ) as UserPinnedItemsRepository,
                    scope.get(
                        PackContentRepository::class,
                        null,
                        null,
                    ) as PackContentRepository,
                    scope.get(
                        ThreadExecutor::class,
                        null,
                        null,
                    ) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds GetQuotesUseCase. Indexes 4 through 8 all build quote use cases; 4, 6, 7 and
            // 8 take QuoteRepository, while 5 takes none.
            4 ->
                GetQuotesUseCase(
                    scope.get(
                        QuoteRepository::class,
                        null,
                        null,
                    ) as QuoteRepository,
                    scope.get(
                        ThreadExecutor::class,
                        null,
                        null,
                    ) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds SetRemoteNotificationUseCase from NotificationPresenter. This type is itself
            // a dependency of index 6, so index 6 can only be built if the scope can supply it.
            5 ->
                SetRemoteNotificationUseCase(
                    scope.get(
                        NotificationPresenter::class,
                        null,
                        null,
                    ) as NotificationPresenter,
                    scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds UpdateQuoteSettingsUseCase. Its third argument is a use case rather than a
            // repository: SetRemoteNotificationUseCase, the type index 5 constructs, so this
            // recipe sits one level above index 5.
            6 ->
                UpdateQuoteSettingsUseCase(
                    scope.get(
                        UserProgressRepository::class,
                        null,
                        null,
                    ) as UserProgressRepository,
                    scope.get(
                        QuoteRepository::class,
                        null,
                        null,
                    ) as QuoteRepository,
                    scope.get(
                        SetRemoteNotificationUseCase::class,
                        null,
                        null,
                    ) as SetRemoteNotificationUseCase,
                    scope.get(
                        ThreadExecutor::class,
                        null,
                        null,
                    ) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds RefreshQuotesUseCase. It takes the same two repositories as index 6 but in
            // the opposite order, QuoteRepository first and UserProgressRepository second, and it
            // does not take the notification use case.
            7 ->
                RefreshQuotesUseCase(
                    scope.get(
                        QuoteRepository::class,
                        null,
                        null,
                    ) as QuoteRepository,
                    scope.get(
                        UserProgressRepository::class,
                        null,
                        null,
                    ) as UserProgressRepository,
                    scope.get(
                        ThreadExecutor::class,
                        null,
                        null,
                    ) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds QuoteDateChangeUseCase by combining ObserveTimeDateChangesUseCase with
            // QuoteRepository; the date-change dependency is resolved before the repository.
            8 ->
                QuoteDateChangeUseCase(
                    scope.get(
                        ObserveTimeDateChangesUseCase::class,
                        null,
                        null,
                    ) as ObserveTimeDateChangesUseCase,
                    scope.get(
                        QuoteRepository::class,
                        null,
                        null,
                    ) as QuoteRepository,
                    scope.get(
                        ThreadExecutor::class,
                        null,
                        null,
                    ) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds ApplyBackgroundAudioUseCase. It and index 19 take the identical argument
            // list, BackgroundAudioRepository followed by the threading pair, and differ only in
            // the class constructed.
            9 ->
                ApplyBackgroundAudioUseCase(
                    scope.get(
                        BackgroundAudioRepository::class,
                        null,
                        null,
                    ) as BackgroundAudioRepository,
                    scope.get(
                        ThreadExecutor::class,
                        null,
                        null,
                    ) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds UserSettingsUseCase from FetchUserStatusUseCase and LocalSettingsRepository;
            // the status use case comes first in both lookup and argument order.
            10 ->
                UserSettingsUseCase(
                    scope.get(
                        FetchUserStatusUseCase::class,
                        null,
                        null,
                    ) as FetchUserStatusUseCase,
                    scope.get(
                        LocalSettingsRepository::class,
                        null,
                        null,
                    ) as LocalSettingsRepository,
                    scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds SyncSettingsUseCase2 through a chain of this factory's own types: it asks for
            // SyncSettingsUseCase, which index 23 builds, and that in turn asks for ImagePosition,
            // which index 26 builds from 21 arguments. It also requests UserProgressRepository,
            // LocalSettingsRepository and ObserveHomeStateUseCase directly, the same three types
            // index 23 uses.
            11 ->
                SyncSettingsUseCase2(
                    scope.get(
                        UserProgressRepository::class,
                        null,
                        null,
                    ) as UserProgressRepository,
                    scope.get(
                        LocalSettingsRepository::class,
                        null,
                        null,
                    ) as LocalSettingsRepository,
                    scope.get(SyncSettingsUseCase::class, null, null) as SyncSettingsUseCase,
                    scope.get(
                        ObserveHomeStateUseCase::class,
                        null,
                        null,
                    ) as ObserveHomeStateUseCase,
                    scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds GetPlaybackSpeedUseCase. PracticeSettingsRepository is its only input besides
            // the threading pair, the same shape as indexes 21, 24 and 25.
            12 ->
                GetPlaybackSpeedUseCase(
                    scope.get(
                        PracticeSettingsRepository::class,
                        null,
                        null,
                    ) as PracticeSettingsRepository,
                    scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds GetExtendedElveLixUseCase from PracticeSettingsRepository and
            // UserProgressRepository. Index 20 wraps this type, so it must be resolvable before
            // index 20 can be built.
            13 ->
                GetExtendedElveLixUseCase(
                    scope.get(
                        PracticeSettingsRepository::class,
                        null,
                        null,
                    ) as PracticeSettingsRepository,
                    scope.get(
                        UserProgressRepository::class,
                        null,
                        null,
                    ) as UserProgressRepository,
                    scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds ObserveLocalSettingsUseCase from LocalSettingsRepository. Index 15 repeats
            // this recipe exactly, so either index yields a separate instance of the same class
            // with the same kinds of collaborators.
            14 ->
                ObserveLocalSettingsUseCase(
                    scope.get(
                        LocalSettingsRepository::class,
                        null,
                        null,
                    ) as LocalSettingsRepository,
                    scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Same construction as index 14. Each invocation calls the constructor again, so two
            // calls return two distinct objects even when their collaborators are shared.
            15 ->
                ObserveLocalSettingsUseCase(
                    scope.get(
                        LocalSettingsRepository::class,
                        null,
                        null,
                    ) as LocalSettingsRepository,
                    scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds FetchRemoteSettings. It and index 17 both draw on RemoteSettingsRepository
            // with identical arguments and differ only in class.
            16 ->
                FetchRemoteSettings(
                    scope.get(
                        RemoteSettingsRepository::class,
                        null,
                        null,
                    ) as RemoteSettingsRepository,
                    scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds RefreshRemoteSettings with the same three arguments as index 16.
            17 ->
                RefreshRemoteSettings(
                    scope.get(
                        RemoteSettingsRepository::class,
                        null,
                        null,
                    ) as RemoteSettingsRepository,
                    scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds ObserveMaintenance. MaintenanceSource is fetched first and combined with
            // UserProgressRepository, and both come before the threading pair.
            18 ->
                ObserveMaintenance(
                    scope.get(MaintenanceSource::class, null, null) as MaintenanceSource,
                    scope.get(
                        UserProgressRepository::class,
                        null,
                        null,
                    ) as UserProgressRepository,
                    scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds GetBackgroundAudio with the argument list it shares with index 9.
            19 ->
                GetBackgroundAudio(
                    scope.get(
                        BackgroundAudioRepository::class,
                        null,
                        null,
                    ) as BackgroundAudioRepository,
                    scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds ObserveExtendedElveLixUseCase on top of GetExtendedElveLixUseCase, the type
            // index 13 constructs, rather than on the repositories directly.
            20 ->
                ObserveExtendedElveLixUseCase(
                    scope.get(
                        GetExtendedElveLixUseCase::class,
                        null,
                        null,
                    ) as GetExtendedElveLixUseCase,
                    scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds ObserveCylaRixUseCase from PracticeSettingsRepository. Index 22 requests this
            // type, so this recipe is the lower step of that two-step chain.
            21 ->
                ObserveCylaRixUseCase(
                    scope.get(
                        PracticeSettingsRepository::class,
                        null,
                        null,
                    ) as PracticeSettingsRepository,
                    scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // This branch depends on index 21's `ObserveCylaRixUseCase`.
            22 ->
                ObserveExtendedTalvoVioUseCase(
                    scope.get(
                        ObserveCylaRixUseCase::class,
                        null,
                        null,
                    ) as ObserveCylaRixUseCase,
                    scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds SyncSettingsUseCase from seven collaborators. The constructor order is
            // UserProgressRepository, LocalSettingsRepository, ObserveHomeStateUseCase,
            // ExperimentRepository, ImagePosition, ThreadExecutor, SchedulerProvider, while the
            // lookups put ObserveHomeStateUseCase after ImagePosition.
            23 -> {
                // Dependencies are resolved in this order; the constructor takes them in another one.
                val userProgressRepository =
                    scope.get(
                        UserProgressRepository::class,
                        null,
                        null,
                    ) as UserProgressRepository
                // Index 11 requests LocalSettingsRepository as well, alongside this very use case.
                val localSettingsRepository =
                    scope.get(
                        LocalSettingsRepository::class,
                        null,
                        null,
                    ) as LocalSettingsRepository
                // ExperimentRepository is requested only by this recipe in the factory.
                val experimentRepository =
                    scope.get(
                        ExperimentRepository::class,
                        null,
                        null,
                    ) as ExperimentRepository
                // ImagePosition is the type index 26 constructs. It is resolved here before
                // ObserveHomeStateUseCase, so whatever work producing it takes happens ahead of
                // that lookup.
                val imagePosition = scope.get(ImagePosition::class, null, null) as ImagePosition
                // Looked up fifth but passed third; index 11 also requests
                // ObserveHomeStateUseCase.
                val observeHomeStateUseCase =
                    scope.get(
                        ObserveHomeStateUseCase::class,
                        null,
                        null,
                    ) as ObserveHomeStateUseCase
                val threadExecutor = scope.get(ThreadExecutor::class, null, null) as ThreadExecutor
                val schedulerProvider = scope.get(SchedulerProvider::class, null, null) as SchedulerProvider
                // All five non-threading locals reach the constructor, so every lookup above feeds
                // the result and none is made only for its side effects.
                SyncSettingsUseCase(
                    userProgressRepository,
                    localSettingsRepository,
                    observeHomeStateUseCase,
                    experimentRepository,
                    imagePosition,
                    threadExecutor,
                    schedulerProvider,
                )
            }
            // Builds SetAutoPlayUseCase. Index 25 is built the same way for
            // SetAutoplayReflectionsUseCase.
            24 ->
                SetAutoPlayUseCase(
                    scope.get(
                        PracticeSettingsRepository::class,
                        null,
                        null,
                    ) as PracticeSettingsRepository,
                    scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds SetAutoplayReflectionsUseCase from PracticeSettingsRepository and the
            // threading pair.
            25 ->
                SetAutoplayReflectionsUseCase(
                    scope.get(
                        PracticeSettingsRepository::class,
                        null,
                        null,
                    ) as PracticeSettingsRepository,
                    scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds ImagePosition, the widest recipe here, with 21 arguments resolved strictly
            // left to right, from UserProgressRepository first to SchedulerProvider last. Every
            // lookup happens inside the argument list, so a failure in, say, the tenth lookup
            // (ResetAnalyticsUseCase) stops evaluation before the remaining eleven are requested,
            // and no instance is created.
            26 ->
                ImagePosition(
                    scope.get(
                        UserProgressRepository::class,
                        null,
                        null,
                    ) as UserProgressRepository,
                    scope.get(
                        SetTimerDurationUseCase::class,
                        null,
                        null,
                    ) as SetTimerDurationUseCase,
                    scope.get(
                        DailyDurationChangeCountCacheHolder::class,
                        null,
                        null,
                    ) as DailyDurationChangeCountCacheHolder,
                    scope.get(
                        PracticeSettingsRepository::class,
                        null,
                        null,
                    ) as PracticeSettingsRepository,
                    scope.get(
                        BackgroundAudioRepository::class,
                        null,
                        null,
                    ) as BackgroundAudioRepository,
                    scope.get(NotificationPresenter::class, null, null) as NotificationPresenter,
                    scope.get(
                        PackContentRepository::class,
                        null,
                        null,
                    ) as PackContentRepository,
                    scope.get(
                        LevelOfExperienceViewModelFactory::class,
                        null,
                        null,
                    ) as LevelOfExperienceViewModelFactory,
                    scope.get(
                        LocalSettingsRepository::class,
                        null,
                        null,
                    ) as LocalSettingsRepository,
                    scope.get(ResetAnalyticsUseCase::class, null, null) as ResetAnalyticsUseCase,
                    scope.get(BackgroundAudioSync::class, null, null) as BackgroundAudioSync,
                    scope.get(ClearExperimentsUseCase::class, null, null) as ClearExperimentsUseCase,
                    scope.get(CalloutUpdater::class, null, null) as CalloutUpdater,
                    scope.get(
                        OpenAccessTrialStartedRepository::class,
                        null,
                        null,
                    ) as OpenAccessTrialStartedRepository,
                    scope.get(
                        ChannelRepository::class,
                        null,
                        null,
                    ) as ChannelRepository,
                    scope.get(
                        ZenleLorRepository::class,
                        null,
                        null,
                    ) as ZenleLorRepository,
                    scope.get(
                        IxriDorSettingsRepository::class,
                        null,
                        null,
                    ) as IxriDorSettingsRepository,
                    scope.get(FitnessCacheHolder::class, null, null) as FitnessCacheHolder,
                    scope.get(
                        ReflectionRepository::class,
                        null,
                        null,
                    ) as ReflectionRepository,
                    scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds ObserveLocalSettingsUseCase2 from the same three arguments as index 14, but
            // constructs this second class instead.
            27 ->
                ObserveLocalSettingsUseCase2(
                    scope.get(
                        LocalSettingsRepository::class,
                        null,
                        null,
                    ) as LocalSettingsRepository,
                    scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            // Builds SetOtherBooleanSettingUseCase from LocalSettingsRepository. This is the last
            // numbered recipe: any index above 28 or below 0 skips it and reaches the fallback,
            // which builds CacheMappingUseCase from CacheMapperHolder and the threading pair.
            28 ->
                SetOtherBooleanSettingUseCase(
                    scope.get(
                        LocalSettingsRepository::class,
                        null,
                        null,
                    ) as LocalSettingsRepository,
                    scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            else ->
                CacheMappingUseCase(
                    scope.get(
                        CacheMapperHolder::class,
                        null,
                        null,
                    ) as CacheMapperHolder,
                    scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
                    scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
        }
}
