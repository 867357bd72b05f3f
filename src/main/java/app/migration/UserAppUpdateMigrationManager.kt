/*
 * Holds twelve use cases as public read-only constructor properties and has no behaviour of its
 * own. It shares five dependency types with the device migration manager.
 */
package app.migration

import app.backgroundaudio.ApplyBackgroundAudioUseCase
import app.backgroundaudio.ResetBackgroundAudioUseCase
import app.course.usecase.MarkContentUseCase
import app.experiment.PrefetchExperimentsUseCase
import app.notification2.ClearRemindersUseCase
import app.quote4.RefreshQuotesUseCase
import app.settings.usecase.CombineLocalSettingsUseCase
import app.settings.usecase.ContentRepositoryUseCase
import app.sleep.ExpireSleepGalleVanTagUseCase
import app.cylarix.InitializeCylaRixUseCase
import fitness2.ConnectFitness
import moment.usecase.ObserveDownloadedCoursesUseCase

/**
 * The two background audio properties have different types, ResetBackgroundAudioUseCase and
 * ApplyBackgroundAudioUseCase, so passing them in swapped order is caught at compile time.
 */
class UserAppUpdateMigrationManager(
    val getUserAppVersionNumberUseCase: CombineLocalSettingsUseCase,
    val markAllCoursesLoadedUseCase: MarkContentUseCase,
    val forceUpdateContentUseCase: ContentRepositoryUseCase,
    val migrateLocalNotificationsUseCase: ClearRemindersUseCase,
    val forceUpdateQuotesUseCase: RefreshQuotesUseCase,
    val removeBackupMomentsUseCase: ObserveDownloadedCoursesUseCase,
    val setSleepGalleVanTagExpiryDateUseCase: ExpireSleepGalleVanTagUseCase,
    val setIsLegacyFitnessUseCase: ConnectFitness,
    val migrateNorvoNexUseCase: InitializeCylaRixUseCase,
    val migrateBackgroundAudioPreferencesUseCase: ResetBackgroundAudioUseCase,
    val migrateBackgroundAudioVolumeUseCase: ApplyBackgroundAudioUseCase,
    val migrateExperimentEnrollmentUseCase: PrefetchExperimentsUseCase,
)
