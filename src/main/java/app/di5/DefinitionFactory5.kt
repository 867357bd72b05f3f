/*
 * Builds one Koin definition's object for each call, choosing which object from the integer index
 * fixed when the factory is created. Koin calls invoke with the resolving Scope and the caller's
 * parameters. Each branch constructs one object and fills its constructor arguments from the
 * scope, either by inferred type, by explicit type argument, or by a string qualifier. Several
 * branches construct helper objects inline instead of resolving them, so each call creates new
 * helpers. Only index 23 reads the passed parameters, and every index outside 0 to 28 falls
 * through to the else branch.
 */
package app.di5

import app.analytics3.AnalyticsHolder
import avatars.SaveAvatarUseCase
import app.bell.BellRepository
import app.bookmark2.RemoveDownloadsOnUnbookmark
import searchfilter.ui.FeatureReducer
import app.content3.SavePrileRaUseCase
import app.profile4.CoursePlayerUseCase
import app.customisation.CustomisationRepository
import app.download.dialogs.DownloadDependencies
import app.download.settings.DownloadedCoursesClearUseCase
import app.dalrozo.PlaylistSheetStore
import app.dalrozo.PlaylistToViewItemMapper
import editprofile.EditProfileViewModel
import app.emailpreferences.EmailPreferencesViewModel
import app.emailpreferences.NotificationPermissionMapper
import app.emailsettings.EmailSettingsUseCases
import app.explore.ExploreViewItemMapper
import app.explore.ExploreViewModel
import app.explore.SearchEventProcessor
import app.faq.ui.OnboardingEventProcessor
import app.faq.ui.OnboardingViewModelCore
import app.filter2.FilterManager
import app.filter2.FilterOptionStore
import app.library.sessions.BookmarkedSessionsProcessor
import app.library.sessions.SavedSessionsPlaylistMapper
import app.mapping.ContentMapper
import app.content9.MeditationSelector
import app.pinned.ExploreRepository
import app.playlist.PlaylistModelMapper
import app.profile2.StreakTracker
import app.recommendation.RecommendationTracker
import app.reducer.StateReducer
import app.reflection.ProgressViewModel
import app.reminders.ReminderTracker
import app.search.ClearSearchHistoryUseCase
import app.selection.SelectionViewModelCore
import app.selection.SharedSelectionState
import app.support.UpdateUserUseCase
import app.timer.TimerPreferences
import eldavia.settings.EldaViaEventProcessor
import eldavia.settings.EldaViaSettingsMapper
import eldavia.settings.EldaViaSettingsViewModel
import faq.FaqEventProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.presentation.globalActionsNavigator.model.MeditationType
import fenvitec.ExploreCardsState
import fenvitec.ExploreSessionsUseCase
import fenvitec.PinnedItemsEditorViewModel

// Koin definition bodies; [index] selects which one is built.
class DefinitionFactory5(private val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The return type is Any so one class can serve every definition, which means the type
     * registered for a factory must match the object its index builds.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Because index never changes, a given factory instance always builds the same type; a
        // negative index or any value of 29 and above builds OnboardingViewModelCore.
        return when(index)
        {
            // Each untyped scope.get() takes its type from the matching constructor parameter, so
            // changing the order of those parameters changes which definitions are looked up.
            0 -> DownloadDependencies(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
            )
            // Takes no dependencies; each call to invoke creates a new instance.
            1 -> SharedSelectionState()
            2 -> AnalyticsHolder(
            scope.get()
            )
            3 -> DownloadedCoursesClearUseCase(
            scope.get(),
            scope.get(),
            scope.get()
            )
            // StateReducer is constructed here rather than resolved, so every
            // SelectionViewModelCore built gets its own reducer.
            4 -> SelectionViewModelCore(
            StateReducer(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
            ),
            scope.get(),
            scope.get()
            )
            5 -> SavePrileRaUseCase(
            scope.get(),
            scope.get(),
            scope.get()
            )
            6 -> CoursePlayerUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
            )
            7 -> PlaylistModelMapper()
            8 -> PlaylistToViewItemMapper(
            scope.get()
            )
            // ProgressViewModel is built inline, and explicit type arguments fix which definitions
            // fill it regardless of parameter types.
            9 -> PlaylistSheetStore(
            ProgressViewModel(
            scope.get<CoursePlayerUseCase>(),
            scope.get<PlaylistModelMapper>(),
            scope.get<AnalyticsManager>()
            ),
            scope.get(),
            scope.get<PlaylistToViewItemMapper>()
            )
            10 -> UpdateUserUseCase(
            scope.get(),
            scope.get(),
            scope.get()
            )
            11 -> SaveAvatarUseCase(
            scope.get(),
            scope.get(),
            scope.get()
            )
            12 -> StreakTracker(
            scope.get()
            )
            // A separate ProgressViewModel instance is built from UpdateUserUseCase,
            // SaveAvatarUseCase and TimerPreferences, resolved by explicit type.
            13 -> EditProfileViewModel(
            ProgressViewModel(
            scope.get<UpdateUserUseCase>(),
            scope.get<SaveAvatarUseCase>(),
            scope.get<TimerPreferences>()
            ),
            scope.get(),
            scope.get(),
            scope.get()
            )
            14 -> RemoveDownloadsOnUnbookmark(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
            )
            15 -> SavedSessionsPlaylistMapper(
            scope.get(),
            scope.get(),
            scope.get()
            )
            // The last two arguments need definitions registered under those exact names; an
            // unnamed definition of the same type does not satisfy them. FeatureReducer is created
            // fresh on each call.
            16 -> BookmarkedSessionsProcessor(
            FeatureReducer(
            scope.get(),
            scope.get(),
            scope.get()
            ),
            scope.get(),
            scope.get<SavedSessionsPlaylistMapper>(),
            scope.get(named("MySavedSessionsSortingOption")),
            scope.get(named("MySavedSessionsSortingProcessor"))
            )
            17 -> ExploreCardsState(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
            )
            18 -> RecommendationTracker(
            scope.get()
            )
            // ExploreSessionsUseCase is built inline from seven inferred dependencies, while
            // ExploreCardsState is requested by explicit type.
            19 -> PinnedItemsEditorViewModel(
            ExploreSessionsUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
            ),
            scope.get(),
            scope.get(),
            scope.get<ExploreCardsState>()
            )
            20 -> NotificationPermissionMapper()
            // EmailSettingsUseCases is constructed inline from two inferred dependencies instead
            // of being resolved from the scope.
            21 -> EmailPreferencesViewModel(
            EmailSettingsUseCases(
            scope.get(),
            scope.get()
            ),
            scope.get(),
            scope.get<NotificationPermissionMapper>()
            )
            22 -> EldaViaSettingsMapper(
            scope.get<ContentMapper>()
            )
            // This definition needs its caller to pass a MeditationType when requesting it.
            23 -> {
            val meditationType = params.get<MeditationType>()
            // The selector is resolved once with the same MeditationType forwarded, and that
            // single object goes to both the processor and the view model, so the two share it.
            val selector = scope.get<MeditationSelector> { parametersOf(meditationType) }
            // EldaViaEventProcessor gets the literal 0 as its third argument.
            EldaViaSettingsViewModel(
            EldaViaEventProcessor(
            scope.get<BellRepository>(),
            selector,
            0
            ),
            selector,
            scope.get<EldaViaSettingsMapper>()
            )
            }
            24 -> ExploreViewItemMapper(
            scope.get()
            )
            25 -> ClearSearchHistoryUseCase(
            scope.get(),
            scope.get(),
            scope.get()
            )
            26 -> {
            // Resolved before the search processor's own dependencies.
            val exploreRepository = scope.get<ExploreRepository>()
            val viewItemMapper = scope.get<ExploreViewItemMapper>()
            // The qualifier selects the FilterManager registered under that name, not an
            // unqualified FilterManager definition.
            val filterManager = scope.get<FilterManager>(named("exploreFilterManagerScope"))
            // The four SearchEventProcessor arguments are inferred from its constructor parameter
            // types.
            ExploreViewModel(
            SearchEventProcessor(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
            ),
            exploreRepository,
            viewItemMapper,
            filterManager
            )
            }
            // Takes no dependencies and has no inline helpers.
            27 -> FilterOptionStore()
            // This is the last explicit index. The else branch after it builds
            // OnboardingViewModelCore, passing a FaqEventProcessor created from
            // CustomisationRepository and the literal 1.
            28 -> ReminderTracker(
            scope.get()
            )
            else -> OnboardingViewModelCore(
            FaqEventProcessor(
            scope.get<CustomisationRepository>(),
            1
            ),
            scope.get(),
            scope.get<OnboardingEventProcessor>(),
            scope.get()
            )
        }
    }
}
