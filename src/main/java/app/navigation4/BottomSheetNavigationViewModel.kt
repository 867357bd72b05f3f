/*
 * Turns bookmarked-content emissions into bottom-sheet view states and builds a stream of the
 * parent pack or playlist for an up-next source. observeNavigationParams maps each bookmarked
 * emission through domainMapper with the given params and hands it to applyUpdatedState.
 * applyUpdatedState writes the state but keeps a mark-as-played choice the user overrode. Only one
 * subscription is held, in disposable. onCleared disposes it and pushes false to the shared
 * description visibility subject. buildNavigationTarget does not touch state.
 */
package app.navigation4

import app.bookmark2.GetBookmarkedSessions
import app.bottomsheet.BottomSheetDescriptionVisibilityManager
import app.bottomsheet.MarkAsPlayedMenuItem
import app.course.details.PlayerModeManager
import app.course.usecase.GetCourseByIdUseCase
import app.course.usecases.ObserveCourseUseCase
import app.flow3.BaseViewModel
import app.log.Logger2
import app.mapping6.ContentViewMapper
import app.mapping6.ContentViewModelMapper
import app.mapping6.SavedSessionsMapper
import app.mapping6.SleepRepository
import app.meditation.usecase.LoadAllCoursesUseCase
import app.meditation.usecase.ObserveContentFlowUseCase
import app.pinned.PinnedItemExistsUseCase
import app.playable.PlayableParentType
import app.profile4.ObservePlaylistCoursesUseCase
import app.runtime.actions.SnackBarController
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util3.subscribeFlowable
import caldelix.IsUserEnrolledIc3Variant
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import org.quasania.presentation.analytics.UpNext
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

class BottomSheetNavigationViewModel(
    override val eventProcessor: ContentBottomSheetViewModel,
    private val getCourseById: GetCourseByIdUseCase,
    private val getPackById: LoadAllCoursesUseCase,
    private val getPartialCourseById: app.course.usecases.ObserveCourseUseCase,
    private val getPackSummary: ObserveContentFlowUseCase,
    private val getPlaylistById: ObservePlaylistCoursesUseCase,
    private val isItemPinnedUseCase: PinnedItemExistsUseCase,
    private val getBookmarkedContentUseCase: GetBookmarkedSessions,
    private val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledIc3Variant,
    private val savedSessionsDomainMapper: SavedSessionsMapper,
    private val playableContentDomainMapper: ContentViewMapper,
    private val packDomainMapper: ContentViewModelMapper,
    private val playlistDomainMapper: SleepRepository,
    private val domainMapper: AuthorDomainMapper,
    private val bottomSheetDescriptionVisibilityManager: BottomSheetDescriptionVisibilityManager,
    private val playerModeManager: PlayerModeManager,
    private val displayInfoManager: SnackBarController,
) : BaseViewModel() {

    /**
     * The single active bookmarked-content subscription; null until observeNavigationParams first
     * runs, then replaced on each call.
     */
    private var disposable: Disposable? = null

    /**
     * Disposing first stops any later emission from writing state after clearing; the visibility
     * subject is shared, so it is reset to false here.
     */
    override fun onCleared() {
        disposable?.dispose()
        bottomSheetDescriptionVisibilityManager.visibility.onNext(false)
        super.onCleared()
    }

    fun observeNavigationParams(
        params: BottomSheetNavigationParams
    ) {
        // Disposes the previous subscription before replacing it, so only the latest params
        // stay observed.
        disposable?.dispose()
        // distinctUntilChanged skips equal consecutive mapped states, so applyUpdatedState runs
        // only on a change; an error is logged and, under Rx rules, ends this subscription.
        disposable = getBookmarkedContentUseCase
            .execute(null)
            .map { bookmarkedContent -> domainMapper.map(bookmarkedContent, params) }
            .distinctUntilChanged()
            .subscribeFlowable(
                onNext = { viewLoaded -> applyUpdatedState(viewLoaded) },
                onError = Logger2::e,
            )
    }

    /**
     * Example: an UpNext source of type PACK with id "p1" emits
     * Optional2.of(ParentContainerViewItem(packDetailsViewItem = ...)) per distinct pack; a
     * non-UpNext source or any other type emits a single Empty.
     */
    fun buildNavigationTarget(
        params: BottomSheetNavigationParams
    ): Flowable<Optional2> {
        val upNext = params.navigationSource as? UpNext
            ?: return Flowable.just(Empty)
        val id = upNext.id
        return when (upNext.type) {
            PlayableParentType.PACK -> {
                // distinctUntilChanged compares the data-class wrappers, so identical pack view
                // items are not re-emitted.
                getPackById
                    .execute(id)
                    .map { pack ->
                        ParentContainerViewItem(
                            packDetailsViewItem = packDomainMapper.map(pack, id)
                        )
                    }
                    .distinctUntilChanged()
                    .map { parent -> Optional2.of(parent) }
            }

            PlayableParentType.PLAYLIST -> {
                // Unlike the pack branch, this branch has no distinctUntilChanged, so every
                // playlist emission passes through, even repeated ones.
                getPlaylistById.execute(id)
                    .map { playlist ->
                        ParentContainerViewItem(
                            playlistViewItem = playlistDomainMapper.map(playlist)
                        )
                    }
                    .map { parent -> Optional2.of(parent) }
            }

            else -> {
                Flowable.just(Empty)
            }
        }
    }

    // Keeps a user-overridden "mark as played" selection when a new state arrives
    fun applyUpdatedState(viewLoaded: ViewLoaded) {
        val viewItem = viewLoaded.viewItem
        // Only the first MarkAsPlayedMenuItem of the current state is read; a non-ViewLoaded
        // current state yields null.
        val currentMarkAsPlayedMenuItem =
            state.value.let { it as? ViewLoaded }
                ?.viewItem
                ?.contentOptionsViewItem
                ?.filterIsInstance<MarkAsPlayedMenuItem>()
                ?.firstOrNull()
        if (currentMarkAsPlayedMenuItem == null) {
            return state.setValue(viewLoaded)
        }
        val isMarkedAsPlayed = currentMarkAsPlayedMenuItem.isSelected
        if (!currentMarkAsPlayedMenuItem.isOverridden) {
            return state.setValue(viewLoaded)
        }
        val newMarkAsPlayedMenuItem =
            viewItem.contentOptionsViewItem
                .filterIsInstance<MarkAsPlayedMenuItem>()
                .firstOrNull()
        // Example: current item selected and overridden, new item unselected, so the code falls
        // through and the new item is rewritten as selected. If the new item is missing or already
        // matches, the state is written unchanged.
        if (newMarkAsPlayedMenuItem == null || newMarkAsPlayedMenuItem.isSelected == isMarkedAsPlayed) {
            return state.setValue(viewLoaded)
        }
        // Every MarkAsPlayedMenuItem in the new options is replaced, not just the first; other
        // options keep their order.
        val updatedContentOptions = viewItem.contentOptionsViewItem
            .map { option ->
                when (option) {
                    is MarkAsPlayedMenuItem -> option.copyOverridden(isMarkedAsPlayed)

                    else -> option
                }
            }
        val updatedViewItem = viewItem.copy(
            contentOptionsViewItem = updatedContentOptions
        )
        val updatedViewLoaded = viewLoaded.withViewItem(updatedViewItem)
        state.setValue(updatedViewLoaded)
    }
}
