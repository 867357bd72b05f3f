/*
 * Builds dependency-injection objects for a Koin container. Each instance holds an integer kind,
 * and invoking it with a scope and a parameter holder constructs one object type, taking every
 * constructor argument from that scope. Several kinds build types that other kinds request. For
 * example, the bookmark update use cases from kinds 25 to 27 feed DownloadUseCaseHandler in kind
 * 24, which kind 28 then passes to DownloadManager. The concrete objects that arrive therefore
 * depend on what the container has registered for each requested class. Only kind 1 reads the
 * parameter holder, and every kind outside 0 to 28 falls through to the last branch.
 */
package app.di5

import app.analytics.AnalyticsTracker
import app.backgroundaudio.GetBackgroundAudio
import app.backgroundaudio.IsAutoplayReflectionsEnabledUseCase
import app.backgroundaudio2.PracticeSettingsRepository
import app.bookmark2.GetAllBookmarked
import app.bookmark2.PackBookmarkUseCase
import app.bookmark2.PlaylistBookmarkUseCase
import app.bookmark2.ToggleBookmark
import app.agenda.item.AgendaItemRepository
import app.cache.download.DownloadSettingsRepository
import app.clipboard.Clipboard
import app.content6.ReflectionRepository
import app.content9.MeditationSelector
import app.course.GetDownloadInfoUseCase
import app.course.LargeDownloadWarningInMb
import app.course.DownloadUseCaseHandler
import app.course.download.ObserveDownloadStateUseCase
import app.course.details.PlayerModeManager
import app.course.usecase.GetCoursesByIdsUseCase
import app.course.usecases.ObserveCourseUseCase
import app.garrafen.GarraFenSettingsMapper
import app.garrafen.GarraFenViewModel
import app.garrafen.editteacher.GarraFenEditTeachersMapper
import app.garrafen.editteacher.GarraFenEditTeachersViewModel
import app.darkmode.DarkModeSettingHolder
import app.mirelia.compose.MireLiaViewModel
import app.di2.ExperimentEnrollmentManager
import app.donotdisturb.DoNotDisturbViewModel
import app.download.dialogs.DownloadManager
import app.experiment2.AccountCreationExperimentUseCase
import app.functions4.CourseRepository
import app.home.navigation.PushRegistrar
import app.home.state.AppHostInjectablePrimitive
import app.home.state.ObserveLocalSettingsUseCase
import app.home.state.SetDarkModeUseCase
import app.invite.SetLocalSettingFlag
import app.invite5.ObserveInviteUseCase
import app.localsettings2.LocalSettingsRepository
import app.mapping6.SettingsSummaryFormatter
import app.markers.Marker
import app.meditation.usecase.LoadAllCoursesUseCase
import app.network.NetworkManager
import dialogs.DialogNavigator
import app.notifications2.SetCylaRixUseCase
import app.notifications2.CylaRixObserver
import app.offline.ObserveDownloadedPlaylistsUseCase
import app.offline.UpdateCourseBookmarkUseCase
import app.offline.UpdateCoursesBookmarkUseCase
import app.offline.UpdatePackBookmarkUseCase
import app.offline.UpdatePlaylistBookmarkUseCase
import app.offline.UpdateSessionBookmarkUseCase
import app.onboarding.OnboardingTracker
import app.onboarding.OnboardingViewModel
import app.player.state.PlaybackStateHolder
import app.profile4.ObservePlaylistCoursesUseCase
import app.progress.ProgressAnalytics
import app.progress.ProgressStore
import app.progress.ReflectionProgressTracker
import app.progress.ReflectionProgressViewModel
import app.reducer.StateReducer
import app.reflection.ProgressViewModel
import app.reflection.playlist.ReflectionPlaylistUseCase
import app.reflection2.ApplyReflectionParamsUseCase
import app.reflection2.DownloadAndAgendaSettingsUseCase
import app.reflection2.GetAllReflectionsUseCase
import app.reflection2.ObserveTeacherSectionsUseCase
import app.resources2.ResourceReader
import app.runtime.actions.SnackBarController
import app.scheduling.SchedulerProvider
import app.signin.SignInFlow
import app.signin.SignInViewModel
import app.sleep.CancelSleepTimerUseCase
import app.sleep.EvictSleepTimerUseCase
import app.sleep.ObserveSleepTimerUseCase
import app.support.FetchUserStatusUseCase
import app.threading.ThreadExecutor
import app.cylarix.ObserveCylaRixUseCase
import app.usecase2.UserPreferenceChangeUseCase
import app.auth.AuthStore
import backgroundaudio2.BackgroundAudioPreferencesMapper
import app.paywall.CountdownSettingsEffects
import app.paywall.SleepViewModel
import app.paywall.TimeDurationMapper
import com.google.android.gms.internal.measurement.pb_2
import editprofile.UserViewItemMapper
import fitness2.ConnectFitness
import login.AddToSecondListUseCase
import app.login.PostLoginUpdateUseCase
import app.login2.LoginSettings
import app.login2.LoginWithIdTokenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.presentation.globalActionsNavigator.model.MeditationType
import searchfilter.ui.FeatureReducer
import sleeptimer.SleepTimerManager
import sleeptimer.SleepTimerOptionMapper
import app.cache.trace.TraceCache as TraceCacheAlias
import quavevia.ExperimentClient
import app.update.UpdateManager as UpdateManagerAlias

/**
 * One class serves many definitions, with the one to build chosen by kind. Its Function2 shape
 * takes a Koin Scope plus a ParametersHolder and returns the built object, which matches the shape
 * of a Koin definition. kind is fixed at construction and exposed as a plain JVM field.
 */
@Suppress("ktlint")
class DefinitionFactory(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Every branch calls a constructor, so each call returns a new object and nothing is cached
     * here. Whether repeated resolutions share an instance is decided by how the container
     * registered this definition, not by this method. Every get call passes null for both the
     * qualifier and the parameters, so it asks the scope for the unqualified definition of that
     * class with nothing injected. A class the scope cannot supply makes the call fail before the
     * constructor runs.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // Branch order carries no priority: each kind maps to exactly one constructed type. The
        // else branch covers 29 and every other value, including negative ones.
        when (kind) {
            0 -> {
                val `$this$factory` = p1
                // TimeDurationMapper needs only a ResourceReader plus a fixed second argument.
                // Kind 1 later asks the scope for this same type when building SleepViewModel.
                return TimeDurationMapper(`$this$factory`.get(ResourceReader::class, null, null), 0)
            }
            1 -> {
                val `$this$viewModel` = p1
                val params = p2
                // The meditation type must be supplied as a parameter at resolution time. When the
                // caller passes no value of that type, the branch throws with a message containing
                // the type's fully qualified name, so no view model is built without it.
                val meditationType = params.getOrNull<MeditationType>(MeditationType::class)
                    ?: throw pb_2("No value found for type '" + MeditationType::class.getFullName() + "'", 11)
                // The selector is resolved with the meditation type passed in as a parameter
                val meditationSelector = `$this$viewModel`.f(
                    MeditationSelector::class,
                    xr.a2_2.K(arrayOf<Any>(meditationType)),
                    null,
                    ) as MeditationSelector
                // The one selector resolved above is passed both into CountdownSettingsEffects and
                // directly to SleepViewModel, so both hold the same instance.
                // CountdownSettingsEffects is built here with its constructor rather than
                // requested from the scope.
                return SleepViewModel(
                    CountdownSettingsEffects(meditationSelector),
                    meditationSelector,
                    `$this$viewModel`.get(TimeDurationMapper::class, null, null),
                    )
            }
            2 -> {
                val `$this$factory` = p1
                // TraceCacheAlias is an import alias, so the class requested here is
                // app.cache.trace.TraceCache. The same holds for UpdateManagerAlias in kind 15,
                // which stands for app.update.UpdateManager.
                return PostLoginUpdateUseCase(
                    `$this$factory`.get(ObserveInviteUseCase::class, null, null),
                    `$this$factory`.get(SetLocalSettingFlag::class, null, null),
                    `$this$factory`.get(ConnectFitness::class, null, null),
                    `$this$factory`.get(UserViewItemMapper::class, null, null),
                    `$this$factory`.get(AnalyticsManager::class, null, null),
                    `$this$factory`.get(TraceCacheAlias::class, null, null),
                    `$this$factory`.get(ExperimentEnrollmentManager::class, null, null),
                    `$this$factory`.get(LoginSettings::class, null, null),
                    )
            }
            3 -> {
                val `$this$factory` = p1
                // OnboardingTracker, AnalyticsTracker in kind 7 and ProgressAnalytics in kind 18
                // are each built from nothing but the AnalyticsManager.
                return OnboardingTracker(`$this$factory`.get(AnalyticsManager::class, null, null))
            }
            4 -> {
                val `$this$factory` = p1
                // The first argument is a resolved OnboardingViewModel, so building this use case
                // goes through whatever definition the scope holds for that view model. The
                // ThreadExecutor and SchedulerProvider pair at the end recurs across most use
                // cases in this method.
                return AddToSecondListUseCase(
                    `$this$factory`.get(OnboardingViewModel::class, null, null),
                    `$this$factory`.get(ThreadExecutor::class, null, null),
                    `$this$factory`.get(SchedulerProvider::class, null, null),
                    )
            }
            5 -> {
                val `$this$viewModel` = p1
                // SignInFlow is constructed inline rather than resolved, so each SignInViewModel
                // gets its own flow. AuthStore is requested twice, once for the flow and once for
                // the view model; the two are the same object only if the container keeps one
                // AuthStore. Marker here is the imported app.markers.Marker, a different class
                // from the app.markers4.Marker used by the bookmark kinds.
                return SignInViewModel(
                    SignInFlow(
                        `$this$viewModel`.get(LoginWithIdTokenUseCase::class, null, null),
                        `$this$viewModel`.get(Marker::class, null, null),
                        `$this$viewModel`.get(TraceCacheAlias::class, null, null),
                        `$this$viewModel`.get(PushRegistrar::class, null, null),
                        `$this$viewModel`.get(AuthStore::class, null, null),
                        ),
                    `$this$viewModel`.get(AuthStore::class, null, null),
                    `$this$viewModel`.get(AccountCreationExperimentUseCase::class, null, null),
                    )
            }
            6 -> {
                // Takes no dependencies, so the scope is not read at all.
                return GarraFenEditTeachersMapper()
            }
            7 -> {
                val `$this$factory` = p1
                return AnalyticsTracker(`$this$factory`.get(AnalyticsManager::class, null, null))
            }
            8 -> {
                val `$this$factory` = p1
                // Kind 10 requests the resulting use case directly for
                // GarraFenEditTeachersViewModel.
                return ObserveTeacherSectionsUseCase(
                    `$this$factory`.get(ReflectionRepository::class, null, null),
                    `$this$factory`.get(ThreadExecutor::class, null, null),
                    `$this$factory`.get(SchedulerProvider::class, null, null),
                    )
            }
            9 -> {
                val `$this$factory` = p1
                // Kind 10 passes this use case into its inline FeatureReducer.
                return DownloadAndAgendaSettingsUseCase(
                    `$this$factory`.get(DownloadSettingsRepository::class, null, null),
                    `$this$factory`.get(AgendaItemRepository::class, null, null),
                    `$this$factory`.get(ThreadExecutor::class, null, null),
                    `$this$factory`.get(SchedulerProvider::class, null, null),
                    )
            }
            // GarraFenEditTeachersMapper is resolved twice, once inside FeatureReducer and once
            // for the view model itself. Kind 6 registers it as a plain constructor call, so a
            // factory binding yields two separate mappers.
            10 -> {
                val `$this$viewModel` = p1
                // FeatureReducer is built inline from the mapper, ApplyReflectionParamsUseCase and
                // the types that kinds 9 and 7 construct. Because it is never registered, the
                // reducer is never shared through the container.
                return GarraFenEditTeachersViewModel(
                    FeatureReducer(
                        `$this$viewModel`.get(GarraFenEditTeachersMapper::class, null, null),
                        `$this$viewModel`.get(ApplyReflectionParamsUseCase::class, null, null),
                        `$this$viewModel`.get(DownloadAndAgendaSettingsUseCase::class, null, null),
                        `$this$viewModel`.get(AnalyticsTracker::class, null, null),
                        ),
                    `$this$viewModel`.get(ObserveTeacherSectionsUseCase::class, null, null),
                    `$this$viewModel`.get(GarraFenEditTeachersMapper::class, null, null),
                    )
            }
            11 -> {
                val `$this$factory` = p1
                // Kind 13 feeds this formatter into GarraFenSettingsMapper.
                return SettingsSummaryFormatter(`$this$factory`.get(ResourceReader::class, null, null))
            }
            12 -> {
                // Takes no dependencies; kind 14 requests this mapper twice.
                return SleepTimerOptionMapper()
            }
            13 -> {
                val `$this$factory` = p1
                // Combines ResourceReader, BackgroundAudioPreferencesMapper and the formatter type
                // from kind 11. Kind 14 requests the result as the settings mapper of
                // GarraFenViewModel.
                return GarraFenSettingsMapper(
                    `$this$factory`.get(ResourceReader::class, null, null),
                    `$this$factory`.get(BackgroundAudioPreferencesMapper::class, null, null),
                    `$this$factory`.get(SettingsSummaryFormatter::class, null, null),
                    )
            }
            14 -> {
                val `$this$viewModel` = p1
                // StateReducer is constructed inline with six collaborators. SleepTimerManager,
                // SleepTimerOptionMapper and PlayerModeManager are each requested twice, once for
                // the reducer and once for the view model. The reducer and view model share them
                // only when the container returns the same instance for repeated requests.
                return GarraFenViewModel(
                    StateReducer(
                        `$this$viewModel`.get(ReflectionPlaylistUseCase::class, null, null),
                        `$this$viewModel`.get(UserPreferenceChangeUseCase::class, null, null),
                        `$this$viewModel`.get(PlayerModeManager::class, null, null),
                        `$this$viewModel`.get(SleepTimerManager::class, null, null),
                        `$this$viewModel`.get(CancelSleepTimerUseCase::class, null, null),
                        `$this$viewModel`.get(SleepTimerOptionMapper::class, null, null),
                        ),
                    `$this$viewModel`.get(GetAllReflectionsUseCase::class, null, null),
                    `$this$viewModel`.get(GetBackgroundAudio::class, null, null),
                    `$this$viewModel`.get(IsAutoplayReflectionsEnabledUseCase::class, null, null),
                    `$this$viewModel`.get(ObserveCylaRixUseCase::class, null, null),
                    `$this$viewModel`.get(SleepTimerManager::class, null, null),
                    `$this$viewModel`.get(ObserveSleepTimerUseCase::class, null, null),
                    `$this$viewModel`.get(EvictSleepTimerUseCase::class, null, null),
                    `$this$viewModel`.get(SleepTimerOptionMapper::class, null, null),
                    `$this$viewModel`.get(PlayerModeManager::class, null, null),
                    `$this$viewModel`.get(NetworkManager::class, null, null),
                    `$this$viewModel`.get(GarraFenSettingsMapper::class, null, null),
                    `$this$viewModel`.get(PlaybackStateHolder::class, null, null),
                    )
            }
            15 -> {
                val `$this$viewModel` = p1
                // CountdownSettingsEffects is built here from an AppHostInjectablePrimitive, while
                // kind 1 builds it from a MeditationSelector. In both places it is a fresh object
                // per view model rather than one resolved from the scope.
                return MireLiaViewModel(
                    CountdownSettingsEffects(`$this$viewModel`.get(AppHostInjectablePrimitive::class, null, null)),
                    `$this$viewModel`.get(FetchUserStatusUseCase::class, null, null),
                    `$this$viewModel`.get(UserViewItemMapper::class, null, null),
                    `$this$viewModel`.get(UpdateManagerAlias::class, null, null),
                    )
            }
            16 -> {
                val `$this$factory` = p1
                // Kind 19 requests this use case to build its inline ExperimentClient.
                return SetDarkModeUseCase(
                    `$this$factory`.get(LocalSettingsRepository::class, null, null),
                    `$this$factory`.get(ThreadExecutor::class, null, null),
                    `$this$factory`.get(SchedulerProvider::class, null, null),
                    )
            }
            17 -> {
                // Built without reading the scope; kind 19 requests this type for
                // ReflectionProgressViewModel.
                return ReflectionProgressTracker(0)
            }
            18 -> {
                val `$this$factory` = p1
                return ProgressAnalytics(`$this$factory`.get(AnalyticsManager::class, null, null))
            }
            19 -> {
                val `$this$viewModel` = p1
                // ExperimentClient is constructed inline from SetDarkModeUseCase and
                // ProgressStore, so each view model gets its own client. The other three arguments
                // come from the scope.
                return ReflectionProgressViewModel(
                    ExperimentClient(
                        `$this$viewModel`.get(SetDarkModeUseCase::class, null, null),
                        `$this$viewModel`.get(ProgressStore::class, null, null),
                        ),
                    `$this$viewModel`.get(ObserveLocalSettingsUseCase::class, null, null),
                    `$this$viewModel`.get(ReflectionProgressTracker::class, null, null),
                    `$this$viewModel`.get(DarkModeSettingHolder::class, null, null),
                    )
            }
            20 -> {
                val `$this$factory` = p1
                // Kind 21 requests this use case for its inline ProgressViewModel.
                return SetCylaRixUseCase(
                    `$this$factory`.get(PracticeSettingsRepository::class, null, null),
                    `$this$factory`.get(ThreadExecutor::class, null, null),
                    `$this$factory`.get(SchedulerProvider::class, null, null),
                    )
            }
            21 -> {
                val `$this$viewModel` = p1
                // ProgressViewModel is built inline as a collaborator rather than resolved.
                // Clipboard is requested twice, once for it and once for DoNotDisturbViewModel,
                // and the two share a Clipboard only if the container returns one instance.
                return DoNotDisturbViewModel(
                    ProgressViewModel(
                        `$this$viewModel`.get(SetCylaRixUseCase::class, null, null),
                        `$this$viewModel`.get(Clipboard::class, null, null),
                        ),
                    `$this$viewModel`.get(CylaRixObserver::class, null, null),
                    `$this$viewModel`.get(Clipboard::class, null, null),
                    )
            }
            22 -> {
                val `$this$factory` = p1
                // GetCourseByIdUseCase is not imported, so it is named by its full package. The
                // fully qualified GetCoursesByIdsUseCase is the same imported class that kind 23
                // constructs. Kind 28 requests the resulting use case for DownloadManager.
                return GetDownloadInfoUseCase(
                    `$this$factory`.get(LoadAllCoursesUseCase::class, null, null),
                    `$this$factory`.get(app.course.usecase.GetCourseByIdUseCase::class, null, null),
                    `$this$factory`.get(ObservePlaylistCoursesUseCase::class, null, null),
                    `$this$factory`.get(ObserveCourseUseCase::class, null, null),
                    `$this$factory`.get(app.course.usecase.GetCoursesByIdsUseCase::class, null, null),
                    `$this$factory`.get(LargeDownloadWarningInMb::class, null, null),
                    `$this$factory`.get(ThreadExecutor::class, null, null),
                    `$this$factory`.get(SchedulerProvider::class, null, null),
                    )
            }
            23 -> {
                val `$this$factory` = p1
                // The course repository gets the same ThreadExecutor and SchedulerProvider pair as
                // the other use cases. Kind 22 requests this type.
                return GetCoursesByIdsUseCase(
                    `$this$factory`.get(CourseRepository::class, null, null),
                    `$this$factory`.get(ThreadExecutor::class, null, null),
                    `$this$factory`.get(SchedulerProvider::class, null, null),
                    )
            }
            24 -> {
                val `$this$factory` = p1
                // Resolved first, ahead of the other dependencies
                val updateSessionBookmark: UpdateSessionBookmarkUseCase =
                    `$this$factory`.get(UpdateSessionBookmarkUseCase::class, null, null)
                // Kinds 25, 26 and 27 build three of the five bookmark update use cases passed
                // here. Because the session use case is looked up before the others, a missing
                // definition for it is reported before any other dependency is tried. The
                // constructor takes the course use case first and the session use case second.
                return DownloadUseCaseHandler(
                    `$this$factory`.get(UpdateCourseBookmarkUseCase::class, null, null),
                    updateSessionBookmark,
                    `$this$factory`.get(UpdateCoursesBookmarkUseCase::class, null, null),
                    `$this$factory`.get(UpdatePackBookmarkUseCase::class, null, null),
                    `$this$factory`.get(UpdatePlaylistBookmarkUseCase::class, null, null),
                    `$this$factory`.get(ThreadExecutor::class, null, null),
                    `$this$factory`.get(SchedulerProvider::class, null, null),
                    )
            }
            25 -> {
                val `$this$factory` = p1
                // Dependencies are resolved in a different order than they are passed
                val getAllBookmarked: GetAllBookmarked = `$this$factory`.get(GetAllBookmarked::class, null, null)
                // Resolving into locals only fixes the lookup order. The constructor below still
                // receives them in its own parameter order, starting with toggleBookmark and then
                // getAllBookmarked.
                val toggleBookmark: ToggleBookmark = `$this$factory`.get(ToggleBookmark::class, null, null)
                val downloadSettings: DownloadSettingsRepository =
                    `$this$factory`.get(DownloadSettingsRepository::class, null, null)
                // This is app.markers4.Marker, the same class kinds 26, 27 and the last branch
                // request. It is not the imported app.markers.Marker used for SignInFlow.
                val marker: app.markers4.Marker = `$this$factory`.get(app.markers4.Marker::class, null, null)
                val threadExecutor: ThreadExecutor = `$this$factory`.get(ThreadExecutor::class, null, null)
                val schedulerProvider: SchedulerProvider = `$this$factory`.get(SchedulerProvider::class, null, null)
                return UpdateCoursesBookmarkUseCase(
                    toggleBookmark,
                    getAllBookmarked,
                    schedulerProvider,
                    downloadSettings,
                    threadExecutor,
                    marker,
                    )
            }
            26 -> {
                val `$this$factory` = p1
                // PackBookmarkUseCase comes first here, while in kind 27 PlaylistBookmarkUseCase
                // is the fourth argument. Both kinds share DownloadSettingsRepository, the
                // markers4 Marker and the executor and scheduler pair.
                return UpdatePackBookmarkUseCase(
                    `$this$factory`.get(PackBookmarkUseCase::class, null, null),
                    `$this$factory`.get(DownloadSettingsRepository::class, null, null),
                    `$this$factory`.get(app.markers4.Marker::class, null, null),
                    `$this$factory`.get(ThreadExecutor::class, null, null),
                    `$this$factory`.get(SchedulerProvider::class, null, null),
                    )
            }
            27 -> {
                val `$this$factory` = p1
                return UpdatePlaylistBookmarkUseCase(
                    `$this$factory`.get(DownloadSettingsRepository::class, null, null),
                    `$this$factory`.get(app.markers4.Marker::class, null, null),
                    `$this$factory`.get(ObservePlaylistCoursesUseCase::class, null, null),
                    `$this$factory`.get(PlaylistBookmarkUseCase::class, null, null),
                    `$this$factory`.get(ThreadExecutor::class, null, null),
                    `$this$factory`.get(SchedulerProvider::class, null, null),
                    )
            }
            28 -> {
                val `$this$factory` = p1
                // DownloadManager ties together the handler type from kind 24, download info from
                // kind 22, download state, network status, snackbar and dialog navigation, and
                // analytics. Resolving it can pull in every bookmark and course use case that
                // those kinds request.
                return DownloadManager(
                    `$this$factory`.get(DownloadUseCaseHandler::class, null, null),
                    `$this$factory`.get(GetDownloadInfoUseCase::class, null, null),
                    `$this$factory`.get(ObserveDownloadStateUseCase::class, null, null),
                    `$this$factory`.get(ResourceReader::class, null, null),
                    `$this$factory`.get(NetworkManager::class, null, null),
                    `$this$factory`.get(SnackBarController::class, null, null),
                    `$this$factory`.get(AnalyticsManager::class, null, null),
                    `$this$factory`.get(DialogNavigator::class, null, null),
                    )
            }
            else -> {
                val `$this$factory` = p1
                // Reached for any kind other than 0 to 28, so an unexpected kind yields this use
                // case rather than an error.
                return ObserveDownloadedPlaylistsUseCase(
                    `$this$factory`.get(app.markers4.Marker::class, null, null),
                    `$this$factory`.get(ThreadExecutor::class, null, null),
                    `$this$factory`.get(SchedulerProvider::class, null, null),
                    )
            }
        }
    }
}
