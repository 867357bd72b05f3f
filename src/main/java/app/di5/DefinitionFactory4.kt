/*
 * Builds app objects for dependency injection, with the integer kind choosing which object invoke
 * produces. Each branch either constructs an object directly or first pulls collaborators from the
 * Scope2 through scope.b, casts them and passes them to a constructor. Some kinds depend on others
 * through the scope: kind 8 gathers the navigators that kinds 1 to 6 create, kind 23 uses the
 * ShareLinkUrlHolder that kind 21 builds, and kind 15 reads the preferences that kind 14 opens.
 * Any kind outside 0 to 28, including negative values, falls through to a new PlaybackStateHolder.
 */
package app.di5

import android.content.Context
import android.content.SharedPreferences
import io.AnalyticsWrapper
import io.ConsentStore
import io.IoExperimentProvider
import app.audiosettings.AccountController
import backgroundaudio.BackgroundAudioViewMapper
import app.backgroundaudio.ReminderScheduler
import app.cache.util.DownloadTrackUtils
import app.clipboard.Clipboard
import app.database.RealtimeDatabaseSource
import app.darkmode.DarkModeSettingHolder
import app.deeplink.DeepLinkParser
import app.deeplink.DeferredDeepLinkHandler
import app.di.Scope2
import app.home.state.ObserveLocalSettingsUseCase
import app.invite5.BirthdayCodeUseCase
import app.invite5.BirthdayShareUseCase
import app.invite5.InviteLinkUseCase
import app.invite5.InviteModelUseCase
import app.invite5.InviteTokenUseCase
import app.android.context.ComposeHelpers
import app.mapper.DefaultMapper
import app.mapper.Mapper
import app.markers3.InjectionMarker
import app.navigation5.BookmarkDao
import app.navigation5.CompositeGlobalNavigator
import app.navigation5.CourseRenameNavigator
import app.navigation5.DestinationRouter
import app.navigation5.ExternalGlobalNavigator
import app.navigation5.MainActivityNavigator
import app.navigation5.MainGlobalNavigator
import app.navigation5.MainNavigationHandler
import app.navigation5.MeditationRouter
import app.navigation5.PlayerNavigator
import app.navigation5.PlaylistNavigator
import app.navigation5.ProfileStore
import app.navigation5.ProfileSyncUseCase
import app.navigation5.TabBarNavigator
import app.navigation7.TabBarManagerImpl
import app.network.AndroidNetworkManager
import app.notification.usecase.ProcessRemoteNotification
import app.player.state.PlaybackStateHolder
import app.reminder.ReminderPresenter
import app.realtime.data.RealtimeDataSource
import app.remoteconfig.RemoteConfigFactory
import app.remotenotification.mapping.RemoteNotificationMapper
import app.resources2.ResourceReader
import app.scheduling.HandlerExecutor
import app.screen.ScreenController
import app.screenshot.DeviceInfo
import app.home.state.AppHostInjectablePrimitive as ExperimentProvider
import app.share.ShareContentRepository
import app.share.ShareLinkUrlHolder
import app.state2.NetworkStatus
import app.carousel.visibility.VisibilityStore
import app.ui.compose7.QualifierFactory
import androidx.work.WorkManager as AppContext
import app.work3.WorkManagerHolder
import org.quasania.android.analytics.AnalyticsManager

/**
 * kind is set once at construction, so a given instance builds the same kind of object on every
 * invoke.
 */
class DefinitionFactory4(@JvmField val kind: Int) : Function2<Scope2, p30.a, Any?> {
    /**
     * The parameters argument is never read, so every branch builds its object from the scope
     * alone.
     */
    override fun invoke(scope: Scope2, parameters: p30.a): Any? {
        return when (kind) {
            0 -> {
                // Each collaborator is fetched from scope.b with a class key and two null
                // arguments. The cast then throws ClassCastException if the returned object is not
                // of the expected type.
                val primary = scope.b(DefaultMapper::class, null, null) as Mapper
                val primary2 = scope.b(BackgroundAudioViewMapper::class, null, null) as BackgroundAudioViewMapper
                AccountController(primary, primary2)
            }
            1 -> CourseRenameNavigator()
            2 -> MainGlobalNavigator()
            3 -> ExternalGlobalNavigator()
            4 -> ProfileStore()
            5 -> MeditationRouter()
            6 -> MainActivityNavigator()
            7 -> HandlerExecutor(0)
            8 -> {
                // Every one of the thirteen lookups below is cast to ScreenController, so each
                // class key must resolve to a ScreenController or this branch throws.
                val primary3 = scope.b(ProfileSyncUseCase::class, null, null) as ScreenController
                val primary4 = scope.b(DestinationRouter::class, null, null) as ScreenController
                val primary5 = scope.b(MainNavigationHandler::class, null, null) as ScreenController
                val primary6 = scope.b(PlayerNavigator::class, null, null) as ScreenController
                val primary7 = scope.b(PlaylistNavigator::class, null, null) as ScreenController
                val primary8 = scope.b(TabBarNavigator::class, null, null) as ScreenController
                val primary9 = scope.b(CourseRenameNavigator::class, null, null) as ScreenController
                val primary10 = scope.b(MainGlobalNavigator::class, null, null) as ScreenController
                val primary11 = scope.b(BookmarkDao::class, null, null) as ScreenController
                val primary12 = scope.b(ExternalGlobalNavigator::class, null, null) as ScreenController
                val primary13 = scope.b(ProfileStore::class, null, null) as ScreenController
                val primary14 = scope.b(MeditationRouter::class, null, null) as ScreenController
                val primary15 = scope.b(MainActivityNavigator::class, null, null) as ScreenController
                // The constructor arguments are passed in the same order as the lookups above.
                CompositeGlobalNavigator(primary3, primary4, primary5, primary6, primary7, primary8, primary9, primary10, primary11, primary12, primary13, primary14, primary15)
            }
            9 -> {
                val primary16 = scope.b(InviteModelUseCase::class, null, null) as InviteModelUseCase
                val primary17 = scope.b(InviteLinkUseCase::class, null, null) as InviteLinkUseCase
                val primary18 = scope.b(InviteTokenUseCase::class, null, null) as InviteTokenUseCase
                val primary19 = scope.b(DeepLinkParser::class, null, null) as DeepLinkParser
                val primary20 = scope.b(RemoteNotificationMapper::class, null, null) as RemoteNotificationMapper
                val primary21 = scope.b(ProcessRemoteNotification::class, null, null) as ProcessRemoteNotification
                val primary22 = scope.b(Context::class, null, null) as Context
                DeferredDeepLinkHandler(primary16, primary17, primary18, primary19, primary20, primary21, primary22)
            }
            10 -> {
                // AppContext is an import alias for androidx WorkManager, so this looks up a
                // WorkManager.
                val primary23 = scope.b(AppContext::class, null, null) as AppContext
                WorkManagerHolder(primary23)
            }
            11 -> NetworkStatus()
            12 -> {
                DownloadTrackUtils.Companion
                ComposeHelpers.getContext(scope)
                DownloadTrackUtils()
            }
            13 -> ConsentStore()
            14 -> {
                val app = ComposeHelpers.getApplication(scope)
                // Mode 0 is Context.MODE_PRIVATE. The file name matches the qualifier that kind 15
                // passes when it looks up SharedPreferences.
                app.getSharedPreferences("flow_migration_gate", 0)
            }
            15 -> {
                // The qualifier picks out the preferences file opened by kind 14 rather than some
                // other SharedPreferences binding.
                val primary24 = scope.b(SharedPreferences::class, QualifierFactory.w("flow_migration_gate"), null) as SharedPreferences
                // The RemoteConfigFactory is obtained outside the scope, through fr.h_2.d().c, and
                // asked via b for the instance under the string key shown.
                val b = ((fr.h_2.d().c(RemoteConfigFactory::class.java) as RemoteConfigFactory).b("firebase"))
                // ScopeCallback mode 0 is passed in as a deferred supplier. It resolves
                // FetchUserStatusUseCase from this same scope only when it is invoked.
                IoExperimentProvider(primary24, b, ScopeCallback(scope, 0))
            }
            // Exposes whatever scope.b returns for IoExperimentProvider under the InjectionMarker
            // type, and throws if that object is not an InjectionMarker.
            16 -> scope.b(IoExperimentProvider::class, null, null) as InjectionMarker
            17 -> {
                val app2 = ComposeHelpers.getApplication(scope)
                // The application context lives as long as the process, so Clipboard gets no
                // Activity-scoped context.
                val applicationContext = app2.getApplicationContext()
                Clipboard(applicationContext)
            }
            18 -> TabBarManagerImpl()
            19 -> {
                val context = ComposeHelpers.getContext(scope)
                AndroidNetworkManager(context)
            }
            20 -> {
                val primary25 = scope.b(ReminderScheduler::class, null, null) as ReminderScheduler
                ReminderPresenter(primary25)
            }
            21 -> {
                val primary26 = scope.b(ResourceReader::class, null, null) as ResourceReader
                // ExperimentProvider is an import alias for AppHostInjectablePrimitive.
                val primary27 = scope.b(ExperimentProvider::class, null, null) as ExperimentProvider
                ShareLinkUrlHolder(primary26, primary27)
            }
            22 -> {
                val primary28 = scope.b(ObserveLocalSettingsUseCase::class, null, null) as ObserveLocalSettingsUseCase
                DarkModeSettingHolder(primary28)
            }
            23 -> {
                val primary29 = scope.b(BirthdayCodeUseCase::class, null, null) as BirthdayCodeUseCase
                val primary30 = scope.b(BirthdayShareUseCase::class, null, null) as BirthdayShareUseCase
                val primary31 = scope.b(ShareLinkUrlHolder::class, null, null) as ShareLinkUrlHolder
                ShareContentRepository(primary29, primary30, primary31)
            }
            24 -> {
                val primary32 = scope.b(AnalyticsManager::class, null, null) as AnalyticsManager
                AnalyticsWrapper(primary32)
            }
            25 -> {
                val primary33 = scope.b(RealtimeDatabaseSource::class, null, null) as RealtimeDatabaseSource
                RealtimeDataSource(primary33)
            }
            26 -> {
                val context2 = ComposeHelpers.getContext(scope)
                ResourceReader(context2)
            }
            27 -> DeviceInfo()
            28 -> VisibilityStore()
            else -> PlaybackStateHolder()
        }
    }
}
