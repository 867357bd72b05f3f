/*
 * Runs one of many small jobs on a single untyped argument, with _idx choosing the job when the
 * object is built. Indexes 0 to 9 cast the argument to a paging result, list, Optional, content
 * item or event and derive a value from it, usually a Boolean, an Optional or a paging state.
 * Indexes 10 to 13, 15 to 28 and every other value cast it to a DiModule and register a small
 * group of definitions under ScopeRegistry.rootQualifier. Index 14 hands the module to
 * registerCacheBeans, which registers 77 local caches under the qualifier from
 * BellSoundResolver.qualifier(). The instance holds no state besides _idx, and each branch needs
 * the argument type it casts to.
 */
package app.cache.koin

import app.bookmark.BookmarkCache
import app.bookmark.BookmarkCacheImpl
import app.cache.CachePath
import app.di6.CacheDefinition
import app.di6.CacheDefinitionFactory
import app.cache.koin.CacheIndexDefinition
import app.di6.CacheModuleDefinition
import app.cache.koin.DataStoreDefinition
import app.card.mapper.CardDataStore
import app.card.mapper.CardMapper
import app.category.PackModel
import app.clearcache.ClearCacheHolder
import app.content.ContentCache
import app.content.ContentDataStore
import app.content.ContentMapper
import app.content.ContentRepository
import app.content2.ContentItem
import app.mapper7.ElveLixEntityMapper
import app.cache.elvelix.DailyCacheRepository
import app.cache.elvelix.ElveLixMapper
import app.di.definition.BeanDefinition
import app.di.definition.BeanKind
import app.di.instance.BeanFactory
import app.di.instance.SingleFactory
import app.ui.compose4.DefinitionLambda
import app.di10.DiModule
import app.di.scope.ScopeRegistry
import app.dismissevent.Cache
import app.dismissevent.DismissEventEntityMapper
import cyviza.ExtendedTalvoVioMapper
import cyviza.ExtendedTalvoVioRepository
import app.file.FileDirectoryHolder as FileFileDirectoryHolder
import playback.mapper.DurationMinutesMapper
import app.interlude.NorvoNexMapper
import playback.mapper.NorvoNexRepository
import playback.mapper.PlaybackSettingMapper
import app.invite.InviteEntityMapper
import app.mapper5.InviteRepository
import app.lessons.LessonDataStore
import app.lessons.LessonMapper
import app.mapping.ItemDataStore
import app.mapping.PlaybackHistoryMapper
import app.model.AppSettingsHolder
import app.model.AppSettingsSource
import app.model.entity.ModelEntityMapper
import app.model.entity.ModelEntityStore
import app.model.mapper.ItemMapper
import app.model.mapper.ItemRepository
import app.mylist.MyListPreferencesMapper
import app.mylist.MyListPreferencesRepository
import app.onboarding4.OnboardingStepMapper
import app.onboarding4.PlanMapper
import app.onboarding4.PlanStateHolder
import app.onboarding4.ScreenStateHolder
import app.mapper6.ResultsByFilterMapper
import app.mapper6.ResultsEntityMapper
import app.mapper6.SearchRepository
import app.mapper6.SearchResultsMapper
import app.settings.SettingsDataStore
import app.settings.SettingsMapper
import app.sleep.mapping.IxriDorPlayerStateMapper
import app.sleep.mapping.IxriDorPlayerStateRepository
import app.ui.compose7.BellSoundResolver
import app.storage.StorageFileDirectoryHolderAlias
import app.storage.file.FileDirectoryHolder as StorageFileDirectoryHolder
import app.tasks.FileDirectoryHolder
import app.timer.TimerMelmeVelRepository
import app.ui.compose.LegacyEvent
import app.util.optional.Empty
import app.util.optional.Optional2 as Optional
import app.util.optional.Success
import app.work4.WorkManagerHolder
import org.quasania.android.cache.activesssion.ActiveSessionCacheDataStore
import org.quasania.android.cache.addsession.AddSessionTimeCacheImpl
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.cache.auth.UserAttributionPropertiesHashCacheImpl
import org.quasania.android.cache.batteryoptimization.ShowBatteryOptimizationCacheImpl
import org.quasania.android.cache.callout.CalloutCacheDataStore
import org.quasania.android.cache.daily.NextRandomizedZenmeTroIdCacheImpl
import org.quasania.android.cache.daily.dailydurationchangecount.DailyDurationChangeCountCacheImpl
import org.quasania.android.cache.daily.elvelix.ExtendedDailyCacheDataStore
import org.quasania.android.cache.daily.elvelix.dismissevent.ExtendedPracticeSettingsDismissEventCacheDataStore
import org.quasania.android.cache.deeplink.DeepLinkCacheImpl
import org.quasania.android.cache.downloadsettings.DailyDownloadSettingsCacheImpl
import org.quasania.android.cache.downloadsettings.GarraFenDownloadSettingsCacheImpl
import org.quasania.android.cache.emailnotificationsettings.EmailNotificationSettingsCacheDataStore
import org.quasania.android.cache.extendedmeditationsettings.ExtendedTalvoVioCacheDataStore
import org.quasania.android.cache.files.IsThumbnailImagesDownloadFinishedImpl
import org.quasania.android.cache.files.OutOfSpaceAlertDialogCacheImpl
import org.quasania.android.cache.files.RemoveDownloadedTracksCacheImpl
import org.quasania.android.cache.fitness.FitnessCacheImpl
import org.quasania.android.cache.fitness.IsLegacyFitnessCacheImpl
import org.quasania.android.cache.guestpass.IsGuestPassWelcomeDisplayedCacheImpl
import org.quasania.android.cache.ixridor.IxriDorSettingsCacheDataStore
import org.quasania.android.cache.ixridor.IsShuffleClickedIxriDorMeditationCacheImpl
import org.quasania.android.cache.ixridor.playerstate.IxriDorPlayerStateCacheDataStore
import org.quasania.android.cache.home.IsHomeLoadedCacheImpl
import org.quasania.android.cache.norvonex.NorvoNexCacheDataStore
import org.quasania.android.cache.invite.IsProcessingInviteTokenCacheImpl
import org.quasania.android.cache.invite.IsRedeemedTrialAcknowledgedCacheImpl
import org.quasania.android.cache.invite.ReceivedSocialShareInviteTokenCacheImpl
import org.quasania.android.cache.invite.token.InviteCacheDataStore
import org.quasania.android.cache.launch.AppLaunchedCacheImpl
import org.quasania.android.cache.lessons.CoursesFinishedCounterCacheImpl
import org.quasania.android.cache.levelofexperience.LevelOfExperienceAnswerCacheImpl
import org.quasania.android.cache.levelofexperience.LevelOfExperienceCacheImpl
import org.quasania.android.cache.localsettings.AppVersionNumberCacheImpl
import org.quasania.android.cache.localsettings.FirstMediaStartedCacheImpl
import org.quasania.android.cache.localsettings.IsLongBoardingSkippedCacheImpl
import org.quasania.android.cache.localsettings.IsPracticeMinutesAbbreviatedCacheImpl
import org.quasania.android.cache.localsettings.IsShowingAbbreviatedUserStatsCacheImpl
import org.quasania.android.cache.localsettings.IsTotalMinutesAbbreviatedCacheImpl
import org.quasania.android.cache.localsettings.LastForceUnlockedICPartCacheImpl
import org.quasania.android.cache.localsettings.darkmode.DarkModeSettingCacheDataStore
import org.quasania.android.cache.log.AnalyticsIdentifierCacheImpl
import org.quasania.android.cache.log.AnalyticsOnboardingHomeScreenCacheImpl
import org.quasania.android.cache.login.LoginDateCacheImpl
import org.quasania.android.cache.logout.IsForcedLogoutInProgressCacheImpl
import org.quasania.android.cache.logout.IsUserInitiatedLogoutInProgressImpl
import org.quasania.android.cache.longboarding.LongBoardingCurrentStepCacheDataStore
import org.quasania.android.cache.longboarding.LongBoardingPreferencesCacheDataStore
import org.quasania.android.cache.maintenance.MaintenanceCacheImpl
import org.quasania.android.cache.mylistpreferences.MyListPreferencesCacheDataStore
import org.quasania.android.cache.onboarding.IsOnboardingCarouselDisplayedCacheImpl
import org.quasania.android.cache.onboarding.IsOnboardingFinishedCacheImpl
import org.quasania.android.cache.openaccess.ExtendedOpenAccessTrialStartedCacheImpl
import org.quasania.android.cache.openaccess.IsEnforcingPaywallDisplayCacheImpl
import org.quasania.android.cache.openaccess.OpenAccessTrialStartedCacheImpl
import org.quasania.android.cache.pack.IsAllCoursesLoadedCacheImpl
import org.quasania.android.cache.pack.IsIntroPackCompletedCacheImpl
import org.quasania.android.cache.pack.LastCaldeLixSessionHashCacheImpl
import org.quasania.android.cache.pack.PendingIc3SessionFinishCacheImpl
import org.quasania.android.cache.pack.ShowCaldeLixDayCompleteCacheImpl
import org.quasania.android.cache.pack.ShowCaldeLixPartCompleteCacheImpl
import org.quasania.android.cache.player.PlaybackDialogCacheImpl
import org.quasania.android.cache.pushtoken.PushTokenCacheImpl
import org.quasania.android.cache.reflection.ReflectionExpiryDateCacheImpl
import org.quasania.android.cache.reflection.garrafen.GarraFenPreferencesCacheDataStore
import org.quasania.android.cache.reflection.playerstate.IsDefaultReflectionPlayedCacheImpl
import org.quasania.android.cache.reminders.MeditationPlayCountCacheImpl
import org.quasania.android.cache.reminders.MeditationReminderSkipCountCacheImpl
import org.quasania.android.cache.reminders.ReminderDisplayCacheImpl
import org.quasania.android.cache.reminders.ScheduledCaldeLixDayCacheImpl
import org.quasania.android.cache.remoteNotifications.EnabledMomentCacheImpl
import org.quasania.android.cache.remoteNotifications.NotificationMismatchWarningCountCacheImpl
import org.quasania.android.cache.remoteNotifications.RemoteNotificationsSystemPermissionCacheImpl
import org.quasania.android.cache.remoteNotifications.SystemNotificationPermissionPresentedCountCacheImpl
import org.quasania.android.cache.search.EmptySearchUpdateDateCacheImpl
import org.quasania.android.cache.search.SearchAPIKeyCacheImpl
import org.quasania.android.cache.search.emptysearchresults.EmptySearchResultsCacheDataStore
import org.quasania.android.cache.sleep.SleepGalleVanTagExpiryDateCacheImpl
import org.quasania.android.cache.smartdownload.DownloadedSessionsCountCacheImpl
import org.quasania.android.cache.timersettings.TimerDurationSettingsCacheImpl
import org.quasania.android.cache.cylarix.AutoPlayCacheImpl
import org.quasania.android.cache.cylarix.AutoplayReflectionsCacheImpl
import org.quasania.android.cache.cylarix.DontDisturbSettingsCacheImpl
import org.quasania.android.cache.cylarix.backgroundaudio.BackgroundAudioSettingsCacheDataStore
import org.quasania.android.cache.cylarix.backgroundaudio.progress.BackgroundAudioPreferencesCacheDataStore
import org.quasania.android.cache.cylarix.backgroundaudio.progress.LegacyBackgroundAudioProgressCacheDataStore
import org.quasania.android.cache.userprogress.AddRecentlyPlayedCacheDataStore

// Small result mappers and dependency module definitions, selected by [_idx].
class ModuleInitializer(@JvmField val _idx: Int) : (Any?) -> Any? {
    /**
     * Each branch first casts p1 to the type it expects, so a wrong type or a null fails with an
     * exception at that cast, not later. Because _idx is fixed at construction, one instance
     * always takes the same branch. Any index outside 0 to 28, including negative values, reaches
     * the else branch and registers the My List definitions.
     */
    override fun invoke(p1: Any?): Any? = when (_idx) {

              // Only adds the cast. The state itself comes from pagingState() on the paging
              // result.
              0 ->
             (p1 as PagingResult).pagingState()

              // Scans items in order and takes the pagingState of the first item whose loadType is
              // REFRESH. An empty list, or a list with no refresh item, gives null through the
              // safe call. Example: load types APPEND, REFRESH, REFRESH give the state of the
              // second item.
              1 ->
             (p1 as PagingResult).items.firstOrNull { it.loadType == LoadType.REFRESH }?.pagingState

              // Wraps the first element in Success and otherwise returns Empty. The let is reached
              // through a safe call, so a null first element also gives Empty, not Success(null).
              // Examples: listOf(7, 8) gives Success(7), listOf(null, 5) gives Empty, and an empty
              // list gives Empty.
              2 ->
             (p1 as List<*>).firstOrNull()?.let { Success(it) } ?: Empty

              // Reads the held value as a nullable Boolean and turns absence into false. If the
              // held value is not a Boolean, the cast throws, unlike branch 5, which compares
              // instead of casting.
              3 ->
             (p1 as Optional<*>).getOrNull() as Boolean? ?: false

              // Tests only the concrete type and never reads the held value. Success gives true
              // even when it holds false, and Empty or any other subtype gives false.
              4 ->
             (p1 as Optional<*>) is Success<*>

              // Compares with true instead of casting. A missing value, false, or a value that is
              // not a Boolean all give false, and only a held true gives true.
              5 ->
             (p1 as Optional<*>).getOrNull() == true

              6 ->
             {
                // The cast to PackModel? lets an empty result through as null but throws for a
                // held value of some other type. A missing pack and an unfinished pack both give
                // false.
                val pack = (p1 as Optional<*>).getOrNull() as PackModel?
                pack != null && pack.isFinished
            }

              // Unwraps with no fallback. What happens when nothing is held is decided by
              // getOrThrow, and a held value that is not a ContentItem makes the cast throw. Only
              // Optionals expected to be filled should reach this branch.
              7 ->
             (p1 as Optional<*>).getOrThrow() as ContentItem

              8 ->
             {
                // The argument must already be an unwrapped ContentItem, such as the result of
                // branch 7, not an Optional.
                val contentItem = p1 as ContentItem
                // The isNotEmpty check comes first because all returns true on an empty
                // collection, so without it an item with no children would pass. Example: children
                // holding 3 and 2 items give true, 3 and 0 give false, and no children gives
                // false.
                contentItem.children.isNotEmpty() && contentItem.children.all {
                    // A single child with an empty items collection makes the whole result false,
                    // and all stops at the first such child.
                    it.items.isNotEmpty()
                }
            }

              9 ->
             {
                // The cast is the only work done here. It throws for anything that is not a
                // LegacyEvent, null included, and otherwise the value is dropped.
                p1 as LegacyEvent
                // Returns Unit so this branch still yields a value for the Any? result of invoke.
                Unit
            }

              10 ->
             {
                // All registration branches share one shape: cast the module, read the root
                // qualifier, register each definition in turn, then return Unit.
                val module = p1 as DiModule
                // Read on each call, so the definitions get whatever qualifier ScopeRegistry holds
                // when the module is filled.
                val rootQualifier = ScopeRegistry.rootQualifier
                // Active session cache
                module.register(SingleFactory(BeanDefinition(rootQualifier, ActiveSessionCacheDataStore::class, null, DefinitionLambda(14), BeanKind.Singleton, emptyList()), 0))

                // A factory kind is always wrapped in BeanFactory and a singleton kind in
                // SingleFactory. Every registration in this file keeps that pairing, so the
                // wrapper and the BeanKind must change together.
                module.register(BeanFactory(BeanDefinition(rootQualifier, CardMapper::class, null, DefinitionLambda(15), BeanKind.Factory, emptyList()), 0))
                // The trailing 0 passed to each wrapper here is absent in registerCacheBeans,
                // which uses the one-argument constructors.
                module.register(SingleFactory(BeanDefinition(rootQualifier, CardDataStore::class, null, DefinitionLambda(16), BeanKind.Singleton, emptyList()), 0))
                // The registrations on the module are the effect, and Unit is only the branch's
                // return value.
                Unit
            }

              11 ->
             {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                // Add Recently Played Cache (Datastore)
                module.register(SingleFactory(BeanDefinition(rootQualifier, AddRecentlyPlayedCacheDataStore::class, null, DefinitionLambda(17), BeanKind.Singleton, emptyList()), 0))

                // DefinitionLambda indices run on from branch 10 without gaps: 14 to 16 there, 17
                // to 19 here, 20 to 25 in branch 12, 26 to 28 in branch 13, and 29 in
                // registerCacheBeans.
                module.register(BeanFactory(BeanDefinition(rootQualifier, PlaybackHistoryMapper::class, null, DefinitionLambda(18), BeanKind.Factory, emptyList()), 0))

                // Registered after its mapper, in the store, mapper, store-or-holder order that
                // most of these branches follow.
                module.register(SingleFactory(BeanDefinition(rootQualifier, ItemDataStore::class, null, DefinitionLambda(19), BeanKind.Singleton, emptyList()), 0))
                // Same Unit result as the other registration branches.
                Unit
            }

              12 ->
             {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                // Background Audio Settings and Progress
                module.register(SingleFactory(BeanDefinition(rootQualifier, LegacyBackgroundAudioProgressCacheDataStore::class, null, DefinitionLambda(20), BeanKind.Singleton, emptyList()), 0))

                // The background audio stores are interleaved with the content definitions:
                // progress store, ContentRepository, ContentDataStore, then preferences store,
                // ContentMapper, ContentCache.
                module.register(BeanFactory(BeanDefinition(rootQualifier, ContentRepository::class, null, DefinitionLambda(21), BeanKind.Factory, emptyList()), 0))
                module.register(SingleFactory(BeanDefinition(rootQualifier, ContentDataStore::class, null, DefinitionLambda(22), BeanKind.Singleton, emptyList()), 0))

                // Uses builder index 23, inside the 20 to 25 range of this branch.
                module.register(SingleFactory(BeanDefinition(rootQualifier, BackgroundAudioPreferencesCacheDataStore::class, null, DefinitionLambda(23), BeanKind.Singleton, emptyList()), 0))

                // ContentMapper is the only factory-kind definition in this branch besides
                // ContentRepository.
                module.register(BeanFactory(BeanDefinition(rootQualifier, ContentMapper::class, null, DefinitionLambda(24), BeanKind.Factory, emptyList()), 0))
                // The branch ends with the singleton cache, builder index 25.
                module.register(SingleFactory(BeanDefinition(rootQualifier, ContentCache::class, null, DefinitionLambda(25), BeanKind.Singleton, emptyList()), 0))
                Unit
            }

              13 ->
             {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                // Follows the three-part pattern, using DefinitionLambda 26 to 28, the last of the
                // indices used in branches 10 to 13.
                module.register(SingleFactory(BeanDefinition(rootQualifier, BackgroundAudioSettingsCacheDataStore::class, null, DefinitionLambda(26), BeanKind.Singleton, emptyList()), 0))

                // The mapper is the factory-kind member, and the two stores around it are
                // singletons.
                module.register(BeanFactory(BeanDefinition(rootQualifier, ModelEntityMapper::class, null, DefinitionLambda(27), BeanKind.Factory, emptyList()), 0))
                module.register(SingleFactory(BeanDefinition(rootQualifier, ModelEntityStore::class, null, DefinitionLambda(28), BeanKind.Singleton, emptyList()), 0))
                Unit
            }

              14 ->
             {
                // The only branch that delegates. The long cache list lives in registerCacheBeans,
                // which also takes its qualifier from a different source than the other branches.
                registerCacheBeans(p1 as DiModule)
                // registerCacheBeans returns Unit itself, so the branch returns Unit explicitly to
                // keep its result the same as the others.
                Unit
            }

              15 ->
             {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                // Builders switch from DefinitionLambda to CacheDefinition here. Indices 16 to 29
                // are spread over branches 15 to 19 and 0 to 15 over registerCacheBeans, so each
                // index from 0 to 29 appears once in this file.
                module.register(SingleFactory(BeanDefinition(rootQualifier, CalloutCacheDataStore::class, null, CacheDefinition(16), BeanKind.Singleton, emptyList()), 0))
                // BookmarkCache is registered with the factory kind, and BookmarkCacheImpl
                // separately as a singleton under its own class key.
                module.register(BeanFactory(BeanDefinition(rootQualifier, BookmarkCache::class, null, CacheDefinition(17), BeanKind.Factory, emptyList()), 0))
                // CacheDefinition 18 closes this branch's run of 16 to 18.
                module.register(SingleFactory(BeanDefinition(rootQualifier, BookmarkCacheImpl::class, null, CacheDefinition(18), BeanKind.Singleton, emptyList()), 0))
                Unit
            }

              16 ->
             {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                // Daily Wisdom Preferences
                module.register(SingleFactory(BeanDefinition(rootQualifier, GarraFenPreferencesCacheDataStore::class, null, CacheDefinition(19), BeanKind.Singleton, emptyList()), 0))

                // The lessons mapper and store are grouped with the preferences store above. None
                // of the three refers to another in this code.
                module.register(BeanFactory(BeanDefinition(rootQualifier, LessonMapper::class, null, CacheDefinition(20), BeanKind.Factory, emptyList()), 0))
                // CacheDefinition 21 is the last index of this branch.
                module.register(SingleFactory(BeanDefinition(rootQualifier, LessonDataStore::class, null, CacheDefinition(21), BeanKind.Singleton, emptyList()), 0))
                Unit
            }

              17 ->
             {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                // Dark Mode
                module.register(SingleFactory(BeanDefinition(rootQualifier, DarkModeSettingCacheDataStore::class, null, CacheDefinition(22), BeanKind.Singleton, emptyList()), 0))

                // In this group AppSettingsHolder is the factory and AppSettingsSource the
                // singleton.
                module.register(BeanFactory(BeanDefinition(rootQualifier, AppSettingsHolder::class, null, CacheDefinition(23), BeanKind.Factory, emptyList()), 0))
                module.register(SingleFactory(BeanDefinition(rootQualifier, AppSettingsSource::class, null, CacheDefinition(24), BeanKind.Singleton, emptyList()), 0))
                Unit
            }

              18 ->
             {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                // This branch uses CacheDefinition 25 to 27.
                module.register(SingleFactory(BeanDefinition(rootQualifier, EmailNotificationSettingsCacheDataStore::class, null, CacheDefinition(25), BeanKind.Singleton, emptyList()), 0))

                // ItemMapper is the single factory-kind definition of this branch.
                module.register(BeanFactory(BeanDefinition(rootQualifier, ItemMapper::class, null, CacheDefinition(26), BeanKind.Factory, emptyList()), 0))
                module.register(SingleFactory(BeanDefinition(rootQualifier, ItemRepository::class, null, CacheDefinition(27), BeanKind.Singleton, emptyList()), 0))
                Unit
            }

              19 ->
             {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                // Uses CacheDefinition 28. The branch then takes 29, the last index of that
                // family.
                module.register(SingleFactory(BeanDefinition(rootQualifier, EmptySearchResultsCacheDataStore::class, null, CacheDefinition(28), BeanKind.Singleton, emptyList()), 0))

                // After this line the branch switches to DataStoreDefinition, starting at 0.
                module.register(BeanFactory(BeanDefinition(rootQualifier, ResultsEntityMapper::class, null, CacheDefinition(29), BeanKind.Factory, emptyList()), 0))

                // With five registrations this branch ties with branch 25, and only branch 12 has
                // more.
                module.register(BeanFactory(BeanDefinition(rootQualifier, ResultsByFilterMapper::class, null, DataStoreDefinition(0), BeanKind.Factory, emptyList()), 0))

                // The third mapper factory of the branch, using DataStoreDefinition 1.
                module.register(BeanFactory(BeanDefinition(rootQualifier, SearchResultsMapper::class, null, DataStoreDefinition(1), BeanKind.Factory, emptyList()), 0))

                // Besides the empty-results store, SearchRepository is the only singleton here.
                module.register(SingleFactory(BeanDefinition(rootQualifier, SearchRepository::class, null, DataStoreDefinition(2), BeanKind.Singleton, emptyList()), 0))
                Unit
            }

              20 ->
             {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                // DataStoreDefinition indices go up by three per branch from here: 3 to 5, 6 to 8,
                // 9 to 11, 12 to 14 and 15 to 17. Branch 25 takes five, 18 to 22, before steps of
                // three resume up to 29 in branch 28.
                module.register(SingleFactory(BeanDefinition(rootQualifier, ExtendedDailyCacheDataStore::class, null, DataStoreDefinition(3), BeanKind.Singleton, emptyList()), 0))

                // The mapper factory between the daily store and the daily repository.
                module.register(BeanFactory(BeanDefinition(rootQualifier, ElveLixMapper::class, null, DataStoreDefinition(4), BeanKind.Factory, emptyList()), 0))
                module.register(SingleFactory(BeanDefinition(rootQualifier, DailyCacheRepository::class, null, DataStoreDefinition(5), BeanKind.Singleton, emptyList()), 0))
                Unit
            }

              21 ->
             {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                // This branch uses DataStoreDefinition 6 to 8.
                module.register(SingleFactory(BeanDefinition(rootQualifier, ExtendedTalvoVioCacheDataStore::class, null, DataStoreDefinition(6), BeanKind.Singleton, emptyList()), 0))

                module.register(BeanFactory(BeanDefinition(rootQualifier, ExtendedTalvoVioMapper::class, null, DataStoreDefinition(7), BeanKind.Factory, emptyList()), 0))
                // The repository is the second singleton of the branch.
                module.register(SingleFactory(BeanDefinition(rootQualifier, ExtendedTalvoVioRepository::class, null, DataStoreDefinition(8), BeanKind.Singleton, emptyList()), 0))
                Unit
            }

              22 ->
             {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                // This branch uses DataStoreDefinition 9 to 11.
                module.register(SingleFactory(BeanDefinition(rootQualifier, ExtendedPracticeSettingsDismissEventCacheDataStore::class, null, DataStoreDefinition(9), BeanKind.Singleton, emptyList()), 0))

                module.register(BeanFactory(BeanDefinition(rootQualifier, DismissEventEntityMapper::class, null, DataStoreDefinition(10), BeanKind.Factory, emptyList()), 0))
                // Cache here is the class imported from app.dismissevent, and that class is the
                // registration key.
                module.register(SingleFactory(BeanDefinition(rootQualifier, Cache::class, null, DataStoreDefinition(11), BeanKind.Singleton, emptyList()), 0))
                Unit
            }

              23 ->
             {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                // Guided Sleep Player State
                module.register(SingleFactory(BeanDefinition(rootQualifier, IxriDorPlayerStateCacheDataStore::class, null, DataStoreDefinition(12), BeanKind.Singleton, emptyList()), 0))

                // The player-state mapper is the factory-kind member, using DataStoreDefinition
                // 13.
                module.register(BeanFactory(BeanDefinition(rootQualifier, IxriDorPlayerStateMapper::class, null, DataStoreDefinition(13), BeanKind.Factory, emptyList()), 0))
                // DataStoreDefinition 14 closes this branch.
                module.register(SingleFactory(BeanDefinition(rootQualifier, IxriDorPlayerStateRepository::class, null, DataStoreDefinition(14), BeanKind.Singleton, emptyList()), 0))
                Unit
            }

              24 ->
             {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                // Guided Sleep Settings
                module.register(SingleFactory(BeanDefinition(rootQualifier, IxriDorSettingsCacheDataStore::class, null, DataStoreDefinition(15), BeanKind.Singleton, emptyList()), 0))

                // SettingsMapper is the factory between two singleton stores, using
                // DataStoreDefinition 16.
                module.register(BeanFactory(BeanDefinition(rootQualifier, SettingsMapper::class, null, DataStoreDefinition(16), BeanKind.Factory, emptyList()), 0))
                // DataStoreDefinition 17 ends the run started in this branch.
                module.register(SingleFactory(BeanDefinition(rootQualifier, SettingsDataStore::class, null, DataStoreDefinition(17), BeanKind.Singleton, emptyList()), 0))
                Unit
            }

              25 ->
             {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                // Five definitions: one data store, three mapper factories and one repository
                // singleton, using DataStoreDefinition 18 to 22.
                module.register(SingleFactory(BeanDefinition(rootQualifier, NorvoNexCacheDataStore::class, null, DataStoreDefinition(18), BeanKind.Singleton, emptyList()), 0))

                // First of three consecutive factory-kind mappers.
                module.register(BeanFactory(BeanDefinition(rootQualifier, DurationMinutesMapper::class, null, DataStoreDefinition(19), BeanKind.Factory, emptyList()), 0))

                // Second mapper factory, DataStoreDefinition 20.
                module.register(BeanFactory(BeanDefinition(rootQualifier, PlaybackSettingMapper::class, null, DataStoreDefinition(20), BeanKind.Factory, emptyList()), 0))

                // Third mapper factory, DataStoreDefinition 21.
                module.register(BeanFactory(BeanDefinition(rootQualifier, NorvoNexMapper::class, null, DataStoreDefinition(21), BeanKind.Factory, emptyList()), 0))

                // The singleton repository closes the group with index 22.
                module.register(SingleFactory(BeanDefinition(rootQualifier, NorvoNexRepository::class, null, DataStoreDefinition(22), BeanKind.Singleton, emptyList()), 0))
                Unit
            }

              26 ->
             {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                // This branch uses DataStoreDefinition 23 to 25.
                module.register(SingleFactory(BeanDefinition(rootQualifier, InviteCacheDataStore::class, null, DataStoreDefinition(23), BeanKind.Singleton, emptyList()), 0))

                module.register(BeanFactory(BeanDefinition(rootQualifier, InviteEntityMapper::class, null, DataStoreDefinition(24), BeanKind.Factory, emptyList()), 0))
                // InviteRepository is the singleton end of the invite group.
                module.register(SingleFactory(BeanDefinition(rootQualifier, InviteRepository::class, null, DataStoreDefinition(25), BeanKind.Singleton, emptyList()), 0))
                Unit
            }

              27 ->
             {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                // This branch uses DataStoreDefinition 26 to 28.
                module.register(SingleFactory(BeanDefinition(rootQualifier, LongBoardingCurrentStepCacheDataStore::class, null, DataStoreDefinition(26), BeanKind.Singleton, emptyList()), 0))

                module.register(BeanFactory(BeanDefinition(rootQualifier, OnboardingStepMapper::class, null, DataStoreDefinition(27), BeanKind.Factory, emptyList()), 0))
                // ScreenStateHolder is registered as the singleton of this onboarding group.
                module.register(SingleFactory(BeanDefinition(rootQualifier, ScreenStateHolder::class, null, DataStoreDefinition(28), BeanKind.Singleton, emptyList()), 0))
                Unit
            }

              28 ->
             {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                // Uses 29, the last DataStoreDefinition index. The two definitions after it switch
                // to CacheDefinitionFactory, starting at 0.
                module.register(SingleFactory(BeanDefinition(rootQualifier, LongBoardingPreferencesCacheDataStore::class, null, DataStoreDefinition(29), BeanKind.Singleton, emptyList()), 0))

                // PlanMapper is the factory, CacheDefinitionFactory 0.
                module.register(BeanFactory(BeanDefinition(rootQualifier, PlanMapper::class, null, CacheDefinitionFactory(0), BeanKind.Factory, emptyList()), 0))
                // PlanStateHolder is the singleton, CacheDefinitionFactory 1.
                module.register(SingleFactory(BeanDefinition(rootQualifier, PlanStateHolder::class, null, CacheDefinitionFactory(1), BeanKind.Singleton, emptyList()), 0))
                Unit
            }

        else ->
             {
                // Reached for index 29 and for every value not matched above, negatives included.
                // An unexpected index therefore registers these three definitions instead of
                // throwing.
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                // My List Cache (Datastore)
                module.register(SingleFactory(BeanDefinition(rootQualifier, MyListPreferencesCacheDataStore::class, null, CacheDefinitionFactory(2), BeanKind.Singleton, emptyList()), 0))

                // CacheDefinitionFactory 3 and 4 follow the 2 used above, closing the 0 to 4 range
                // that began in branch 28.
                module.register(BeanFactory(BeanDefinition(rootQualifier, MyListPreferencesMapper::class, null, CacheDefinitionFactory(3), BeanKind.Factory, emptyList()), 0))
                // The repository is the singleton of the My List group.
                module.register(SingleFactory(BeanDefinition(rootQualifier, MyListPreferencesRepository::class, null, CacheDefinitionFactory(4), BeanKind.Singleton, emptyList()), 0))
                // Returns Unit like the other registration branches.
                Unit
            }

    }

    // Local caches: mostly singletons, a few registered as factories.
    private fun registerCacheBeans(module: DiModule) {
        // Each registration here calls BellSoundResolver.qualifier() again instead of using
        // ScopeRegistry.rootQualifier, and uses one-argument wrapper constructors. Within this
        // file, every index from 0 to 29 of CacheIndexDefinition and of CacheModuleDefinition is
        // used exactly once, all of them in this method.
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), AnalyticsIdentifierCacheImpl::class, null, CacheIndexDefinition(9), BeanKind.Singleton, emptyList())))
        // List position says nothing about builder index. Example: the first entry uses
        // CacheIndexDefinition 9, this one 1, and the next 13.
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), AuthCacheImpl::class, null, CacheIndexDefinition(1), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), MaintenanceCacheImpl::class, null, CacheIndexDefinition(13), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), AddSessionTimeCacheImpl::class, null, CacheIndexDefinition(25), BeanKind.Singleton, emptyList())))
        // The first CacheModuleDefinition in the list, index 7. This family's indices are
        // scattered through the list as well.
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), GarraFenDownloadSettingsCacheImpl::class, null, CacheModuleDefinition(7), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), DailyDownloadSettingsCacheImpl::class, null, CacheModuleDefinition(19), BeanKind.Singleton, emptyList())))
        // CacheDefinition indices 0 to 15 are used only in this method, and 16 onward belong to
        // branches 15 to 19.
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), DailyDurationChangeCountCacheImpl::class, null, CacheDefinition(1), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), ReminderDisplayCacheImpl::class, null, CacheDefinition(10), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), TimerMelmeVelRepository::class, null, CacheDefinition(11), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), TimerDurationSettingsCacheImpl::class, null, CacheDefinition(12), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), AutoPlayCacheImpl::class, null, CacheIndexDefinition(20), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), AutoplayReflectionsCacheImpl::class, null, CacheModuleDefinition(1), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), ReceivedSocialShareInviteTokenCacheImpl::class, null, CacheModuleDefinition(12), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), PushTokenCacheImpl::class, null, CacheModuleDefinition(23), BeanKind.Singleton, emptyList())))
        // Four directory holder classes are registered in a row. Three of them share the simple
        // name FileDirectoryHolder and are told apart only by their packages through the import
        // aliases, so each gets its own class key.
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), FileDirectoryHolder::class, null, CacheDefinition(4), BeanKind.Singleton, emptyList())))
        // This key is app.file.FileDirectoryHolder, reached through its import alias.
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), FileFileDirectoryHolder::class, null, CacheDefinition(13), BeanKind.Singleton, emptyList())))
        // This key is app.storage.file.FileDirectoryHolder, reached through its import alias.
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), StorageFileDirectoryHolder::class, null, CacheDefinition(14), BeanKind.Singleton, emptyList())))
        // A separately named class, not an import alias.
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), StorageFileDirectoryHolderAlias::class, null, CacheDefinition(15), BeanKind.Singleton, emptyList())))
        // The only DefinitionLambda builder in this method, index 29, following the 14 to 28 used
        // in branches 10 to 13.
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), PlaybackDialogCacheImpl::class, null, DefinitionLambda(29), BeanKind.Singleton, emptyList())))
        // From here the CacheIndexDefinition indices mostly rise in list order, starting at 0 and
        // skipping the ones taken above: 1, 9, 13, 20 and 25.
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), LoginDateCacheImpl::class, null, CacheIndexDefinition(0), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), LevelOfExperienceCacheImpl::class, null, CacheIndexDefinition(2), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), FitnessCacheImpl::class, null, CacheIndexDefinition(3), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), IsLegacyFitnessCacheImpl::class, null, CacheIndexDefinition(4), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), RemoteNotificationsSystemPermissionCacheImpl::class, null, CacheIndexDefinition(5), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), DeepLinkCacheImpl::class, null, CacheIndexDefinition(6), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), DontDisturbSettingsCacheImpl::class, null, CacheIndexDefinition(7), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), SearchAPIKeyCacheImpl::class, null, CacheIndexDefinition(8), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), EnabledMomentCacheImpl::class, null, CacheIndexDefinition(10), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), OpenAccessTrialStartedCacheImpl::class, null, CacheIndexDefinition(11), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), ExtendedOpenAccessTrialStartedCacheImpl::class, null, CacheIndexDefinition(12), BeanKind.Singleton, emptyList())))
        // Index 14 comes next because 13 was taken by the maintenance cache above.
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), AppLaunchedCacheImpl::class, null, CacheIndexDefinition(14), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), IsThumbnailImagesDownloadFinishedImpl::class, null, CacheIndexDefinition(15), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), CoursesFinishedCounterCacheImpl::class, null, CacheIndexDefinition(16), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), AnalyticsOnboardingHomeScreenCacheImpl::class, null, CacheIndexDefinition(17), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), OutOfSpaceAlertDialogCacheImpl::class, null, CacheIndexDefinition(18), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), DownloadedSessionsCountCacheImpl::class, null, CacheIndexDefinition(19), BeanKind.Singleton, emptyList())))
        // Index 21 comes next because 20 was taken by the autoplay cache above.
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), IsIntroPackCompletedCacheImpl::class, null, CacheIndexDefinition(21), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), ShowCaldeLixDayCompleteCacheImpl::class, null, CacheIndexDefinition(22), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), ShowCaldeLixPartCompleteCacheImpl::class, null, CacheIndexDefinition(23), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), LastCaldeLixSessionHashCacheImpl::class, null, CacheIndexDefinition(24), BeanKind.Singleton, emptyList())))
        // Index 26 comes next because 25 was taken by the add-session-time cache above.
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), PendingIc3SessionFinishCacheImpl::class, null, CacheIndexDefinition(26), BeanKind.Singleton, emptyList())))
        // The next six registrations, through SystemNotificationPermissionPresentedCountCacheImpl,
        // use the factory kind with BeanFactory.
        module.register(BeanFactory(BeanDefinition(BellSoundResolver.qualifier(), ElveLixEntityMapper::class, null, CacheIndexDefinition(27), BeanKind.Factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(BellSoundResolver.qualifier(), AppVersionNumberCacheImpl::class, null, CacheIndexDefinition(28), BeanKind.Factory, emptyList())))
        // CacheIndexDefinition 29, the last index of that family.
        module.register(BeanFactory(BeanDefinition(BellSoundResolver.qualifier(), FirstMediaStartedCacheImpl::class, null, CacheIndexDefinition(29), BeanKind.Factory, emptyList())))
        // CacheModuleDefinition indices now rise from 0, skipping those taken above: 1, 7, 12, 19
        // and 23.
        module.register(BeanFactory(BeanDefinition(BellSoundResolver.qualifier(), LastForceUnlockedICPartCacheImpl::class, null, CacheModuleDefinition(0), BeanKind.Factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(BellSoundResolver.qualifier(), NotificationMismatchWarningCountCacheImpl::class, null, CacheModuleDefinition(2), BeanKind.Factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(BellSoundResolver.qualifier(), SystemNotificationPermissionPresentedCountCacheImpl::class, null, CacheModuleDefinition(3), BeanKind.Factory, emptyList())))
        // Singletons resume here until the next factory group.
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), IsProcessingInviteTokenCacheImpl::class, null, CacheModuleDefinition(4), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), ReflectionExpiryDateCacheImpl::class, null, CacheModuleDefinition(5), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), ShowBatteryOptimizationCacheImpl::class, null, CacheModuleDefinition(6), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), LevelOfExperienceAnswerCacheImpl::class, null, CacheModuleDefinition(8), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), IsOnboardingCarouselDisplayedCacheImpl::class, null, CacheModuleDefinition(9), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), IsOnboardingFinishedCacheImpl::class, null, CacheModuleDefinition(10), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), IsShowingAbbreviatedUserStatsCacheImpl::class, null, CacheModuleDefinition(11), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), IsTotalMinutesAbbreviatedCacheImpl::class, null, CacheModuleDefinition(13), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), IsPracticeMinutesAbbreviatedCacheImpl::class, null, CacheModuleDefinition(14), BeanKind.Singleton, emptyList())))
        // Three more factory-kind registrations: WorkManagerHolder, ClearCacheHolder and
        // CachePath. With the six above, that makes nine factories out of 77 entries.
        module.register(BeanFactory(BeanDefinition(BellSoundResolver.qualifier(), WorkManagerHolder::class, null, CacheModuleDefinition(15), BeanKind.Factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(BellSoundResolver.qualifier(), ClearCacheHolder::class, null, CacheModuleDefinition(16), BeanKind.Factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(BellSoundResolver.qualifier(), CachePath::class, null, CacheModuleDefinition(17), BeanKind.Factory, emptyList())))
        // From here to the end of the method every entry is a singleton.
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), NextRandomizedZenmeTroIdCacheImpl::class, null, CacheModuleDefinition(18), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), IsRedeemedTrialAcknowledgedCacheImpl::class, null, CacheModuleDefinition(20), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), IsForcedLogoutInProgressCacheImpl::class, null, CacheModuleDefinition(21), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), IsUserInitiatedLogoutInProgressImpl::class, null, CacheModuleDefinition(22), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), IsGuestPassWelcomeDisplayedCacheImpl::class, null, CacheModuleDefinition(24), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), IsHomeLoadedCacheImpl::class, null, CacheModuleDefinition(25), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), IsEnforcingPaywallDisplayCacheImpl::class, null, CacheModuleDefinition(26), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), UserAttributionPropertiesHashCacheImpl::class, null, CacheModuleDefinition(27), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), IsAllCoursesLoadedCacheImpl::class, null, CacheModuleDefinition(28), BeanKind.Singleton, emptyList())))
        // CacheModuleDefinition 29 is the last of that family, and the remaining entries use
        // CacheDefinition.
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), RemoveDownloadedTracksCacheImpl::class, null, CacheModuleDefinition(29), BeanKind.Singleton, emptyList())))
        // Uses CacheDefinition 0, then 2, 3 and 5 to 9 below. Indices 1, 4 and 10 to 15 appear
        // earlier in this method.
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), ScheduledCaldeLixDayCacheImpl::class, null, CacheDefinition(0), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), MeditationReminderSkipCountCacheImpl::class, null, CacheDefinition(2), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), MeditationPlayCountCacheImpl::class, null, CacheDefinition(3), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), IsLongBoardingSkippedCacheImpl::class, null, CacheDefinition(5), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), IsDefaultReflectionPlayedCacheImpl::class, null, CacheDefinition(6), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), SleepGalleVanTagExpiryDateCacheImpl::class, null, CacheDefinition(7), BeanKind.Singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), IsShuffleClickedIxriDorMeditationCacheImpl::class, null, CacheDefinition(8), BeanKind.Singleton, emptyList())))
        // Ends the list with CacheDefinition 9. The method returns nothing, and its only effect is
        // these registrations on the module passed in.
        module.register(SingleFactory(BeanDefinition(BellSoundResolver.qualifier(), EmptySearchUpdateDateCacheImpl::class, null, CacheDefinition(9), BeanKind.Singleton, emptyList())))
    }

}
