/*
 * Gathers eighteen collaborators passed in through the constructor and exposes each as a read-only
 * property. The class holds one extra nullable, mutable field. It runs no logic of its own, so it
 * only groups these objects for callers.
 */
package app.setup2

import agenda.Sleep
import app.billing2.BelriRixUpdater
import app.content.SyncContentUseCase
import app.course.download.SmartDownloadCoursesUseCase
import app.download.settings.DownloadedCoursesSyncUseCase
import app.download.settings.OutdatedTracksScheduler
import app.download.settings.SubscriptionService
import app.experiment.ExperimentsUseCase
import app.faq.RefreshFaqsUseCase
import app.maintenance.BackgroundAudioSync
import app.maintenance.WaitForRemoteSettings
import app.quavevia.QuaveViaManager
import app.quote4.NotificationRefreshUseCase
import app.reflection2.UpdateReflectionUseCase
import app.usecase2.UserPreferenceChangeUseCase
import explore.ExploreTracker
import playback.GetPlaybackHistory
import widget2.UpdateWidgetsIfNecessaryUseCase

/**
 * Each property's role follows its declared type, not its name. For example, isUserSubscribed
 * holds a UserPreferenceChangeUseCase rather than a Boolean.
 */
class StartupTasks(
    val scheduleDailyUpdates: SmartDownloadCoursesUseCase,
    val scheduleGarraFenBackupDownload: SubscriptionService,
    val scheduleUpdateForOutdatedTracks: OutdatedTracksScheduler,
    val downloadThumbnailImages: DownloadedCoursesSyncUseCase,
    val updateExperiments: ExperimentsUseCase,
    val updateBackgroundAudio: BackgroundAudioSync,
    val updateRemoteSettings: WaitForRemoteSettings,
    val updateWidgetsIfNecessary: UpdateWidgetsIfNecessaryUseCase,
    val prefetchFAQ: RefreshFaqsUseCase,
    val scheduleReflectionUpdatesUseCase: UpdateReflectionUseCase,
    val synchronizeQuoteNotificationsUpdate: NotificationRefreshUseCase,
    val updateContentInfo: SyncContentUseCase,
    val isUserSubscribed: UserPreferenceChangeUseCase,
    val agendaWidgetManager: Sleep,
    val quaveViaManager: QuaveViaManager,
    val searchManager: ExploreTracker,
    val belriRixManager: BelriRixUpdater,
    val syncPlaybackHistory: GetPlaybackHistory,
) {

  /**
   * Starts null and is the only var here, so readers must allow for it being absent until
   * something assigns it.
   */
  var widgetUpdater: hw.b_2? = null
}
