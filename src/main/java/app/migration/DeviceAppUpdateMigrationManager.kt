/*
 * Holds thirteen use cases as public read-only constructor properties and has no behaviour of its
 * own. Five of its dependency types (content repository, clear reminders, mark content, observe
 * downloaded courses, connect fitness) also appear in the user migration manager.
 */
package app.migration

import app.course.download.DeleteAllDownloadsUseCase
import app.course.usecase.MarkContentUseCase
import app.home.state.GetSettingsUseCase
import app.localsettings.SaveLocalSetting
import app.login2.LoginCheckUseCase
import app.notification2.ClearRemindersUseCase
import app.settings.usecase.ContentRepositoryUseCase
import app.settings.usecase.GarraFenMigrationStepUseCase
import app.settings.usecase.GarraFenMigrationUseCase
import app.settings.usecase.ObserveLocalSettingsUseCase
import fitness2.ConnectFitness
import moment.usecase.ObserveDownloadedCoursesUseCase
import widget2.GetWidgetPlaceholder

/**
 * Each property's declared type, not its name, decides which object the constructor needs. For
 * example, setDeviceCurrentAppVersionNumberUseCase takes a GarraFenMigrationStepUseCase.
 */
class DeviceAppUpdateMigrationManager(
    val setDeviceCurrentAppVersionNumberUseCase: GarraFenMigrationStepUseCase,
    val getPreviousAppVersionNumberUseCase: ObserveLocalSettingsUseCase,
    val forceUpdateContentUseCase: ContentRepositoryUseCase,
    val migrateLocalNotificationsUseCase: ClearRemindersUseCase,
    val markAllCoursesLoadedUseCase: MarkContentUseCase,
    val forceUpdateWidgetsUseCase: GetWidgetPlaceholder,
    val removeBackupMomentsUseCase: ObserveDownloadedCoursesUseCase,
    val removeMalformedDownloadedDailies: DeleteAllDownloadsUseCase,
    val migrateLastLoginDateUseCase: LoginCheckUseCase,
    val setIsLegacyFitnessUseCase: ConnectFitness,
    val setOnboardingFinishedUseCase: SaveLocalSetting,
    val setLocalSettingsReadyToSyncUseCase: GetSettingsUseCase,
    val logGarraFenSettingsMigrationUseCase: GarraFenMigrationUseCase,
)
