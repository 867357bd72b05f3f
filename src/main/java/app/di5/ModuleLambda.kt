/*
 * Declares Koin modules and scopes through one callable class whose integer picks the block to
 * run. Odd-indexed blocks from 1 up include a parent module and open a scope keyed by a type, then
 * pass a new ModuleLambda holding the next even index as that scope's body. Even-indexed blocks
 * receive the ScopeDSL and register factories inside it. Index 19 hands off to declareBeans for
 * root-level definitions, and any index outside 0–28 opens a ServiceIota scope. Each block casts
 * its argument, so each instance must only be invoked with the receiver its index expects.
 */
package app.di5

import analytics3.GalleVanEventLogger
import app.agenda.SyncAgendaItems
import app.onboarding.AnalyticsStateUseCase
import app.audio.AudioCacheRequest
import app.auth2.RegisterDeviceTokenUseCase
import app.auth2.SignOutUseCase
import app.auth3.AuthSessionStore
import app.auth3.AuthTokenStore
import app.cache4.ClearCacheUseCase
import app.calendar2.GetCalendarWeekUseCase
import app.calendar2.GetPlaybackHistoryTrendsUseCase
import app.callbacks4.LoggedInStateObserver
import app.content.SyncContentUseCase
import app.course.download.DeleteAllDownloadsUseCase
import app.course.download.SmartDownloadCoursesUseCase
import app.deeplink.GarraFenPlaybackController
import app.di.factories.coreModule
import app.download.settings.DownloadSettingsUseCase
import app.download.settings.DownloadedCoursesSyncUseCase
import app.experiment.PrefetchExperimentsUseCase
import app.faq.RefreshFaqsUseCase
import app.home.navigation.DeferredNotificationHandler
import app.completion.CaldeLixCoordinator
import app.invite.DeepLinksTrialCompletable
import app.invite.ObserveSubscriptionState
import app.invite.ProcessPendingInvite
import app.invite2.RedeemInviteViewModel
import app.invite5.InviteCodeUseCase
import app.invite5.InviteListUseCase
import app.invite5.InviteStateUseCase
import app.invite5.SubscriptionStatusUseCase
import login.AddToSecondListUseCase
import app.login2.LoginCheckUseCase
import app.login2.LoginRequestUseCase
import app.login2.LoginStateUseCase
import app.maintenance.BackgroundAudioSync
import app.maintenance.WaitForRemoteSettings
import app.mapper.ResultHandler
import app.markers.Marker
import app.meditation.bell.BellViewModel
import app.meditation.bell.BellViewModelMapper
import app.meditation.settings.ContextHolder
import app.migration.AppMigrationRunner
import app.migration.DeviceAppUpdateMigrationManager
import app.migration.UserAppUpdateMigrationManager
import app.navargs.ZenleLorSettingsMapper
import app.navargs.ZenleLorSettingsViewModel
import app.navigation7.MainTabsViewModel
import app.notification.usecase.ObserveNotificationBadge
import app.notification.usecase.ObserveNotificationPreferences
import app.notifications2.AddReminderOption
import app.notifications2.ReminderOptionsObserver
import app.notifications2.ReminderSettingsObserver
import app.notifications2.ReminderStateObserver
import app.offline.ObserveDownloadedPacksUseCase
import app.offline.OfflineContentUseCase
import app.offline.OfflineSettingsUseCase
import app.profile3.ProfileViewModel
import app.profile3.SideMenuViewItemMapper
import app.quote4.NotificationRefreshUseCase
import app.quote4.RefreshPeriodDays
import app.reducer.TrendsCalendarViewModel
import app.reducer.WeekItemMapper
import app.reflection2.ReflectionPreferencesUseCase
import app.reflection2.UpdateReflectionUseCase
import app.reminder.ReminderStore
import app.roomtone.RoomToneAsset
import app.service.ServiceIota
import app.session.SessionStore
import app.session.SessionTokenStore
import app.home.state.GetSettingsUseCase
import app.settings.usecase.GarraFenMigrationStepUseCase
import app.settings.usecase.ObserveLocalSettingsUseCase
import app.setup2.StartupTasks
import app.sleep.GetSleepTalkStatusUseCase
import app.sleep.IsShowingNewTagInSleepGalleVanUseCase
import app.zenlelor.ZenleLorSettingsSource
import app.zenlelor.edit.EditTeachersMapper
import app.zenlelor.edit.ZenleLorEditUseCase
import app.sleeptimer3.SleepTimerCountdownMapper
import app.sleeptimer3.SleepTimerViewModel
import app.subscription.SubscriptionDeps
import app.subscription.data.SubscriptionDataSource
import app.di4.SubscriptionDetailsMapper
import app.di4.SubscriptionDetailsViewModel
import app.subscription.info.SubscriptionInfoViewModel
import app.time.Clock
import app.timer.TimerSettingsStore
import app.gallevan.ui.GalleVanMapper
import app.gallevan.ui.GalleVanViewModel
import app.tokens.TokenStorage
import caldelix.GetIntroPackWithNextMeditationUseCase
import invite.InviteHandler
import meditation.settings.analytics.AnalyticsHolder
import meditation.settings.analytics.TalvoVioEventLogger
import meditation.settings.analytics.BelneVioEventLogger
import moment.usecase.ObserveDownloadedCoursesUseCase
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.ScopeDSL
import org.quasania.android.main.tabBar.TabBarFragment
import playback.GetPlaybackHistory
import sleeptimer.SleepTimerOptionMapper
import sleeptimer.settings.SleepTimerOptionDomainMapper
import sleeptimer.settings.SleepTimerSettingsMapper
import sleeptimer.settings.SleepTimerSettingsViewModel
import brilanex.BrilaNexMapper
import brilanex.BrilaNexViewModel
import widget2.UpdateWidgetsIfNecessaryUseCase

// Koin lazy-module and scope declarations; caseIndex selects which block runs.
@Suppress("UNCHECKED_CAST")
class ModuleLambda(
    private val caseIndex: Int
) : (Any?) -> kotlin.Unit {
  /**
   * p1 is the receiver: a Module for module blocks and a ScopeDSL for scope blocks. A wrong
   * receiver throws ClassCastException at the first cast, before anything is registered. The
   * Definition casts are unchecked because generics are erased, so a builder that returns another
   * type is only caught where the resolved value is used.
   */
  override fun invoke(p1: Any?) {
    // A block and its scope body sit at adjacent indexes, for example 1 opens the AuthSessionStore
    // scope and 2 fills it. Renumbering one case means updating the ModuleLambda(n) that points to
    // it.
    when (caseIndex) {
      // Scope body with five factories. Each resolution inside the scope builds a fresh instance,
      // because nothing here is a single or scoped definition.
      0 -> {
        val scope = p1 as ScopeDSL
        scope.factory(definition = ScopeLambdaY(21) as Definition<SideMenuViewItemMapper>)
        // SignOutUseCase is also a root factory in declareBeans, built by FactoryDispatcher(20)
        // rather than this builder. Which one a caller gets depends on whether it resolves inside
        // this scope.
        scope.factory(definition = ScopeLambdaY(22) as Definition<SignOutUseCase>)
        scope.factory(definition = ScopeLambdaY(23) as Definition<SessionStore>)
        scope.factory(definition = ScopeLambdaY(24) as Definition<SessionTokenStore>)
        scope.factory(definition = ScopeLambdaY(25) as Definition<ProfileViewModel>)
      }
      1 -> {
        val module = p1 as Module
        // includes makes coreModule's definitions load together with this module, so the scoped
        // factories can resolve what coreModule provides.
        module.includes(coreModule)
        // Koin keys the scope by AuthSessionStore, and ModuleLambda(2) runs as its body with the
        // ScopeDSL as p1.
        module.scope<AuthSessionStore>(ModuleLambda(2))
      }
      2 -> {
        val scope = p1 as ScopeDSL
        scope.factory(definition = ScopeLambdaY(26) as Definition<LoginRequestUseCase>)
        scope.factory(definition = ScopeLambdaY(27) as Definition<Marker>)
        scope.factory(definition = ScopeLambdaY(28) as Definition<AuthTokenStore>)
        scope.factory(definition = ScopeLambdaY(29) as Definition<TokenStorage>)
        // Numbering switches from ScopeLambdaY to DefinitionLambda here. The integers count within
        // each class, so DefinitionLambda(0) and ScopeLambdaY(0) are separate builders.
        scope.factory(definition = DefinitionLambda(0) as Definition<Clock>)
        // AuthSessionStore is both the scope key and a factory inside its own scope. Resolving it
        // from that scope builds a new instance each time rather than returning the scope's source
        // object.
        scope.factory(definition = DefinitionLambda(1) as Definition<AuthSessionStore>)
      }
      3 -> {
        val module = p1 as Module
        module.includes(coreModule)
        module.scope<ResultHandler>(ModuleLambda(4))
      }
      4 -> {
        val scope = p1 as ScopeDSL
        // This scope holds only ResultHandler, again registered under its own key type.
        scope.factory(definition = DefinitionLambda(2) as Definition<ResultHandler>)
      }
      5 -> {
        val module = p1 as Module
        module.includes(coreModule)
        module.scope<ZenleLorEditUseCase>(ModuleLambda(6))
      }
      6 -> {
        val scope = p1 as ScopeDSL
        scope.factory(definition = DefinitionLambda(3) as Definition<EditTeachersMapper>)
        scope.factory(definition = DefinitionLambda(4) as Definition<AnalyticsHolder>)
        scope.factory(definition = DefinitionLambda(5) as Definition<GetSleepTalkStatusUseCase>)
        // As with the other scopes, the key type ZenleLorEditUseCase is the last factory, after
        // the mapper and helpers it likely draws on. Koin resolves lazily, so the order of
        // registration does not limit what a builder may request.
        scope.factory(definition = DefinitionLambda(6) as Definition<ZenleLorEditUseCase>)
      }
      7 -> {
        val module = p1 as Module
        module.includes(coreModule)
        // Opens the ZenleLorSettingsViewModel scope filled by case 8.
        module.scope<ZenleLorSettingsViewModel>(ModuleLambda(8))
      }
      8 -> {
        val scope = p1 as ScopeDSL
        scope.factory(definition = DefinitionLambda(7) as Definition<ZenleLorSettingsSource>)
        scope.factory(definition = DefinitionLambda(8) as Definition<ZenleLorSettingsMapper>)
        scope.factory(definition = DefinitionLambda(9) as Definition<BelneVioEventLogger>)
        scope.factory(definition = DefinitionLambda(10) as Definition<ZenleLorSettingsViewModel>)
      }
      9 -> {
        val module = p1 as Module
        module.includes(coreModule)
        module.scope<SleepTimerViewModel>(ModuleLambda(10))
      }
      10 -> {
        val scope = p1 as ScopeDSL
        // SleepTimerOptionMapper is registered here with DefinitionLambda(11) and again in case 12
        // with DefinitionLambda(16). Each scope resolves its own copy, so changing one builder
        // leaves the other scope unchanged.
        scope.factory(definition = DefinitionLambda(11) as Definition<SleepTimerOptionMapper>)
        scope.factory(definition = DefinitionLambda(12) as Definition<SleepTimerCountdownMapper>)
        scope.factory(definition = DefinitionLambda(13) as Definition<SleepTimerViewModel>)
      }
      11 -> {
        val module = p1 as Module
        module.includes(coreModule)
        module.scope<SleepTimerSettingsViewModel>(ModuleLambda(12))
      }
      12 -> {
        val scope = p1 as ScopeDSL
        scope.factory(definition = DefinitionLambda(14) as Definition<SleepTimerOptionDomainMapper>)
        scope.factory(definition = DefinitionLambda(15) as Definition<SleepTimerSettingsMapper>)
        scope.factory(definition = DefinitionLambda(16) as Definition<SleepTimerOptionMapper>)
        scope.factory(definition = DefinitionLambda(17) as Definition<SleepTimerSettingsViewModel>)
      }
      13 -> {
        val module = p1 as Module
        // This block includes audioModule instead of coreModule. audioModule is referenced without
        // an import, so it lives in this package. Only the Bell scope pulls it in through this
        // block.
        module.includes(audioModule)
        module.scope<BellViewModel>(ModuleLambda(14))
      }
      14 -> {
        val scope = p1 as ScopeDSL
        scope.factory(definition = DefinitionLambda(18) as Definition<BellViewModelMapper>)
        scope.factory(definition = DefinitionLambda(19) as Definition<BellViewModel>)
      }
      15 -> {
        val module = p1 as Module
        module.includes(coreModule)
        module.scope<SubscriptionDetailsViewModel>(ModuleLambda(16))
      }
      16 -> {
        val scope = p1 as ScopeDSL
        scope.factory(definition = DefinitionLambda(20) as Definition<SubscriptionDetailsMapper>)
        // SubscriptionDataSource also appears in case 18 with DefinitionLambda(23). The details
        // and info screens each get their own builder for it.
        scope.factory(definition = DefinitionLambda(21) as Definition<SubscriptionDataSource>)
        scope.factory(definition = DefinitionLambda(22) as Definition<SubscriptionDetailsViewModel>)
      }
      17 -> {
        val module = p1 as Module
        module.includes(coreModule)
        module.scope<SubscriptionInfoViewModel>(ModuleLambda(18))
      }
      18 -> {
        val scope = p1 as ScopeDSL
        scope.factory(definition = DefinitionLambda(23) as Definition<SubscriptionDataSource>)
        scope.factory(definition = DefinitionLambda(24) as Definition<SubscriptionInfoViewModel>)
      }
      // Index 19 is the only case that registers at the module root. It is delegated to
      // declareBeans because its list is long.
      19 -> declareBeans(p1 as Module)
      20 -> {
        // The TabBarFragment scope opened in declareBeans uses this body. It registers nothing,
        // but the cast still fails fast on a wrong receiver.
        p1 as ScopeDSL
      }
      21 -> {
        val module = p1 as Module
        module.includes(coreModule)
        module.scope<BrilaNexViewModel>(ModuleLambda(22))
      }
      22 -> {
        val scope = p1 as ScopeDSL
        // Numbering moves to DefinitionFactory8. DefinitionFactory8(25) and DefinitionLambda(25)
        // in declareBeans are different builders despite the shared number.
        scope.factory(definition = DefinitionFactory8(25) as Definition<BrilaNexMapper>)
        scope.factory(definition = DefinitionFactory8(26) as Definition<BrilaNexViewModel>)
      }
      23 -> {
        val module = p1 as Module
        module.includes(coreModule)
        module.scope<GalleVanViewModel>(ModuleLambda(24))
      }
      24 -> {
        val scope = p1 as ScopeDSL
        scope.factory(definition = DefinitionFactory8(27) as Definition<GalleVanMapper>)
        scope.factory(definition = DefinitionFactory8(28) as Definition<GalleVanEventLogger>)
        scope.factory(definition = DefinitionFactory8(29) as Definition<IsShowingNewTagInSleepGalleVanUseCase>)
        // The view model comes from DefinitionDispatcher2(0) because DefinitionFactory8 numbering
        // stops at 29 here, so its builders sit in another class.
        scope.factory(definition = DefinitionDispatcher2(0) as Definition<GalleVanViewModel>)
      }
      25 -> {
        val module = p1 as Module
        module.includes(coreModule)
        module.scope<TimerSettingsStore>(ModuleLambda(26))
      }
      26 -> {
        val scope = p1 as ScopeDSL
        // TimerSettingsStore is the scope key and the only factory in its scope, like
        // ResultHandler in case 4.
        scope.factory(definition = DefinitionDispatcher2(1) as Definition<TimerSettingsStore>)
      }
      27 -> {
        val module = p1 as Module
        module.includes(coreModule)
        module.scope<TrendsCalendarViewModel>(ModuleLambda(28))
      }
      28 -> {
        val scope = p1 as ScopeDSL
        scope.factory(definition = DefinitionDispatcher2(2) as Definition<GetPlaybackHistoryTrendsUseCase>)
        scope.factory(definition = DefinitionDispatcher2(3) as Definition<GetCalendarWeekUseCase>)
        scope.factory(definition = DefinitionDispatcher2(4) as Definition<WeekItemMapper>)
        // The trends scope registers two use cases and a week mapper ahead of its view model, all
        // as per-resolution factories.
        scope.factory(definition = DefinitionDispatcher2(5) as Definition<TrendsCalendarViewModel>)
      }
      else -> {
        // Reached for 29 and above, and for negative indexes. ModuleConfigurator(0) supplies the
        // ServiceIota scope body instead of another ModuleLambda.
        val module = p1 as Module
        module.includes(coreModule)
        module.scope<ServiceIota>(ModuleConfigurator(0))
      }
    }
  }

  /**
   * Registers root definitions, visible from any scope that links to the root. It includes
   * coreModule and opens the empty TabBarFragment scope through case 20. factory builds a new
   * object per request, while single keeps one instance per Koin application, created on first
   * request.
   */
  private fun declareBeans(module: Module) {
    module.includes(coreModule)
    module.scope<TabBarFragment>(ModuleLambda(20))
    module.factory(definition = DefinitionLambda(27) as Definition<SmartDownloadCoursesUseCase>)
    module.factory(definition = FactoryDispatcher(8) as Definition<OfflineContentUseCase>)
    // Root SignOutUseCase; case 0's scope declares a separate factory for the same type.
    module.factory(definition = FactoryDispatcher(20) as Definition<SignOutUseCase>)
    module.factory(definition = DefinitionFactory8(1) as Definition<GarraFenPlaybackController>)
    // DeferredNotificationHandler is a single, so any state it holds is shared by every caller for
    // the life of the Koin application.
    module.single(definition = DefinitionFactory8(13) as Definition<DeferredNotificationHandler>)
    module.factory(definition = DefinitionFactory8(16) as Definition<DownloadSettingsUseCase>)
    module.factory(definition = DefinitionFactory8(18) as Definition<RegisterDeviceTokenUseCase>)
    module.factory(definition = DefinitionFactory8(19) as Definition<AddToSecondListUseCase>)
    // LoggedInStateObserver is a single, so all callers observe through the same instance.
    module.single(definition = DefinitionFactory8(20) as Definition<LoggedInStateObserver>)
    module.factory(definition = FactoryDispatcher(15) as Definition<ObserveDownloadedPacksUseCase>)
    module.factory(definition = FactoryDispatcher(25) as Definition<OfflineSettingsUseCase>)
    module.factory(definition = DefinitionFactory8(6) as Definition<ReminderSettingsObserver>)
    module.factory(definition = DefinitionFactory8(17) as Definition<ReminderStateObserver>)
    module.factory(definition = DefinitionFactory8(21) as Definition<AddReminderOption>)
    module.factory(definition = DefinitionFactory8(22) as Definition<ReminderOptionsObserver>)
    module.factory(definition = DefinitionFactory8(23) as Definition<DownloadedCoursesSyncUseCase>)
    module.factory(definition = DefinitionFactory8(24) as Definition<BackgroundAudioSync>)
    module.factory(definition = DefinitionLambda(25) as Definition<WaitForRemoteSettings>)
    module.factory(definition = DefinitionLambda(26) as Definition<UpdateWidgetsIfNecessaryUseCase>)
    module.factory(definition = DefinitionLambda(28) as Definition<RefreshFaqsUseCase>)
    module.factory(definition = DefinitionLambda(29) as Definition<UpdateReflectionUseCase>)
    module.factory(definition = FactoryDispatcher(0) as Definition<ReflectionPreferencesUseCase>)
    module.factory(definition = FactoryDispatcher(1) as Definition<GetIntroPackWithNextMeditationUseCase>)
    module.factory(definition = FactoryDispatcher(2) as Definition<SyncContentUseCase>)
    module.factory(definition = FactoryDispatcher(3) as Definition<RefreshPeriodDays>)
    module.factory(definition = FactoryDispatcher(4) as Definition<NotificationRefreshUseCase>)
    module.factory(definition = FactoryDispatcher(5) as Definition<GetPlaybackHistory>)
    module.factory(definition = FactoryDispatcher(6) as Definition<StartupTasks>)
    module.factory(definition = FactoryDispatcher(7) as Definition<InviteStateUseCase>)
    module.factory(definition = FactoryDispatcher(9) as Definition<ObserveNotificationBadge>)
    module.factory(definition = FactoryDispatcher(10) as Definition<ObserveNotificationPreferences>)
    module.factory(definition = FactoryDispatcher(11) as Definition<InviteListUseCase>)
    module.factory(definition = FactoryDispatcher(12) as Definition<InviteCodeUseCase>)
    module.factory(definition = FactoryDispatcher(13) as Definition<AnalyticsStateUseCase>)
    // InviteHandler, RedeemInviteViewModel, CaldeLixCoordinator and SubscriptionDeps below are
    // singles. Their state outlives any one screen and is shared by every class that requests
    // them.
    module.single(definition = FactoryDispatcher(14) as Definition<InviteHandler>)
    module.factory(definition = FactoryDispatcher(16) as Definition<ObserveSubscriptionState>)
    module.single(definition = FactoryDispatcher(17) as Definition<RedeemInviteViewModel>)
    module.single(definition = FactoryDispatcher(18) as Definition<CaldeLixCoordinator>)
    module.factory(definition = FactoryDispatcher(19) as Definition<SubscriptionStatusUseCase>)
    module.factory(definition = FactoryDispatcher(21) as Definition<ReminderStore>)
    module.single(definition = FactoryDispatcher(22) as Definition<SubscriptionDeps>)
    module.factory(definition = FactoryDispatcher(23) as Definition<ClearCacheUseCase>)
    module.factory(definition = FactoryDispatcher(24) as Definition<ContextHolder>)
    // The asset name list is built once, when declareBeans runs, in enum declaration order. It is
    // captured by the definition, so the cached request sees the names present at module load.
    val list = RoomToneAsset.entries.map { it.assetName }
    // AudioCacheRequestDefinition takes the list through its constructor rather than an index,
    // unlike the other builders here. As a single it is built from that list only once.
    module.single(definition = AudioCacheRequestDefinition(list) as Definition<AudioCacheRequest>)
    module.factory(definition = FactoryDispatcher(26) as Definition<TalvoVioEventLogger>)
    module.factory(definition = FactoryDispatcher(27) as Definition<ProcessPendingInvite>)
    module.factory(definition = FactoryDispatcher(28) as Definition<DeepLinksTrialCompletable>)
    module.factory(definition = FactoryDispatcher(29) as Definition<ObserveDownloadedCoursesUseCase>)
    module.factory(definition = DefinitionFactory8(0) as Definition<DeleteAllDownloadsUseCase>)
    module.factory(definition = DefinitionFactory8(2) as Definition<LoginStateUseCase>)
    module.factory(definition = DefinitionFactory8(3) as Definition<LoginCheckUseCase>)
    module.factory(definition = DefinitionFactory8(4) as Definition<GetSettingsUseCase>)
    module.factory(definition = DefinitionFactory8(5) as Definition<PrefetchExperimentsUseCase>)
    // Both migration managers and AppMigrationRunner are singles. The runner and any other caller
    // therefore share one instance of each manager and any progress state it keeps.
    module.single(definition = DefinitionFactory8(7) as Definition<DeviceAppUpdateMigrationManager>)
    module.single(definition = DefinitionFactory8(8) as Definition<UserAppUpdateMigrationManager>)
    module.single(definition = DefinitionFactory8(9) as Definition<AppMigrationRunner>)
    // ObserveLocalSettingsUseCase and GarraFenMigrationStepUseCase are factories, so each request
    // gets a new one even though the migration managers above are shared.
    module.factory(definition = DefinitionFactory8(10) as Definition<ObserveLocalSettingsUseCase>)
    module.factory(definition = DefinitionFactory8(11) as Definition<GarraFenMigrationStepUseCase>)
    module.factory(definition = DefinitionFactory8(12) as Definition<SyncAgendaItems>)
    // BelneVioEventLogger is also a factory in the ZenleLorSettingsViewModel scope
    // (caseIndex 8), built by a different lambda. Which one a caller gets depends on whether it
    // resolves inside that scope.
    module.factory(definition = DefinitionFactory8(14) as Definition<BelneVioEventLogger>)
    // MainTabsViewModel is a plain factory at the root, so each request gets a new instance,
    // unlike the singles RedeemInviteViewModel and InviteHandler.
    module.factory(definition = DefinitionFactory8(15) as Definition<MainTabsViewModel>)
  }
}
