/*
 * Builds a combined stream from the view model's use cases on first composition, then renders from
 * the collected view state. While the state is ViewLoaded, the screen shows a carousel card, plus
 * a bottom sheet when a tortaFenViewItem is present; every other state shows a retry screen. The
 * stream is built only while loadingState is null, and its subscription is held in the view
 * model's disposables rather than in the composition. CarouselCard wraps handleEvent in remembered
 * callbacks for ContentScreen and starts an effect keyed on the item's scrollIndex.
 */
package carousel

import app.ui.action2.ViewModelAction

import app.player.ui2.ActionLambda
import app.login.CallbackAdapter
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import bottomsheet.rememberSheetState
import app.work.setup.WorkCallbacks
import cards.CardKind
import cards.CardSize
import content.OptionalContent
import app.content8.ContentScreen
import app.dorlenix.LambdaDispatcher
import app.coroutine2.SuspendTaskContinuation
import app.notification.internal.FeatureProvider
import app.renvato.FunctionAdapter
import caldelix.ImagePosition
import app.renvato.CaldeLixLanderDetailsViewItem
import app.renvato.CaldeLixLanderViewModel
import app.renvato.LanderEventHandler
import app.renvato.ViewLoaded
import app.lambda2.SwitchLambda
import app.telterio.LanderViewLambda
import app.pack.NavigationEventHandler
import org.quasania.presentation.analytics.NavigationSource
import app.dispatch7.SwitchableProvider
import retry.RetryScreen
import app.experiment3.ExperimentSelectors
import sheets.MediaDetailsAdapter
import sheets.SheetStateEffect
import statefactories.InitialStateProvider
import streamops.FilterStream
import streamops.MapStream
import streams.Stream
import streamsources.CacheOwner
import subscriptions.subscribeTo
import app.util4.TaskDispatcher
import app.theme.LocalAppColors
import tortafen.TortaFenBottomSheet
import viewstate.collectViewState

@Composable
fun PackScreen(
    packId: String,
    contentId: String?,
    playlistId: String?,
    source: NavigationSource,
    viewModel: CaldeLixLanderViewModel,
    navigator: NavigationEventHandler
) {
    // loadingState doubles as a one-time guard: null means no pipeline has been built here for
    // this view model.
    val loadingState = viewModel.loadingState
    if (loadingState.value == null) {
        // Set before building, so later recompositions skip this block; nothing in this function
        // sets it back to null.
        loadingState.value = ImagePosition

        val packDetailsUseCase = viewModel.useCase
        val disposable = viewModel.disposables
        // Clearing first removes previously added subscriptions before the new one is added below.
        disposable.clear()

        // A null, empty or whitespace-only contentId gives a one-element stream of
        // OptionalContent.EMPTY, so this slot still has a value without a lookup; for example,
        // contentId "  " takes the EMPTY branch.
        val contentObservable =
            if (!contentId.isNullOrBlank()) packDetailsUseCase.observe(contentId)
            else Stream.just(OptionalContent.EMPTY)
        val packObservable = packDetailsUseCase.observe(packId)

        val playlistObservable = viewModel.playlistUseCase.observe(null)

        val playerModeState = viewModel.playerModeManager.observeState()

        val progress = viewModel.progressSource.updates
        // Progress updates pass through CacheOwner and are converted to a flowable so they can
        // join the combined sources.
        val disposableProgressFlow = CacheOwner(progress, 0).toFlowable()

        val playerSettings = viewModel.settingsUseCase

        val disposableSettingsFlow = playerSettings.observe(null)

        // The maybe is converted to a flowable so it matches the other combined sources.
        val sessionObservable = viewModel.sessionUseCase.buildMaybe(null).toFlowable()

        // Seven sources merge with TaskDispatcher(22) as the combiner. The result is filtered,
        // flat-mapped with packId, mapped with playlistId and source, then narrowed before
        // subscribing.
        val combineLatest =
            Stream.combineLatest(
                packObservable,
                contentObservable,
                playlistObservable,
                playerModeState,
                disposableProgressFlow,
                disposableSettingsFlow,
                sessionObservable,
                TaskDispatcher(22)
            )
        val filtered = FilterStream(combineLatest, CallbackAdapter(27, WorkCallbacks(21)), 0)
        // Each combined value that passes the filter is replaced by a stream built from viewModel
        // and packId.
        val switched = filtered.flatMap(CallbackAdapter(28, LambdaDispatcher(12, viewModel, packId)))
        val mapped = MapStream(
            switched,
            CallbackAdapter(29, SwitchLambda(viewModel, playlistId, source, packId, 8)),
            0
        )
        // Keeps only the expected item type and casts to it
        val typed = MapStream(FilterStream(mapped, SwitchableProvider(1), 0), FeatureProvider(1), 0)
        // Stored in the view model's disposables, so the subscription's lifetime follows the view
        // model rather than this composition. The item handler is LanderEventHandler in mode 0.
        disposable.add(
            subscribeTo(
                typed,
                FunctionAdapter(0, LanderEventHandler(viewModel, 0)),
                CallbackAdapter(26, WorkCallbacks(19))
            )
        )
    }

    // Runs on every composition, outside the guard, so the UI keeps tracking the view model after
    // the pipeline exists.
    val state = collectViewState(viewModel.observeViewState(navigator))

    when (val uiState = state.value) {
        is ViewLoaded -> {
            // Remembered per viewModel, so CarouselCard gets a stable handleEvent and its own
            // callbacks keyed on it are not rebuilt.
            val callback = remember(viewModel) {
                LanderEventHandler(viewModel, 1)
            }

            val onCloseCarousel = remember(viewModel) {
                LanderEventHandler(viewModel, 2)
            }

            CarouselCard(
                viewItem = uiState.viewItem,
                handleEvent = callback,
                onClose = onCloseCarousel
            )

            val unlock = uiState.tortaFenViewItem

            // The sheet and its state stay in composition only while the loaded state carries a
            // tortaFenViewItem.
            if (unlock != null) {
                val bottomSheetState = rememberSheetState(MediaDetailsAdapter.Expanded)

                val bottomSheetStateFeedback =
                    remember(bottomSheetState) {
                        SheetStateEffect(bottomSheetState, null, 10)
                    }

                LaunchedEffect(unlock, bottomSheetStateFeedback)

                // Also keyed on unlock, so a different item yields a new primary action bound to
                // it.
                val onPrimaryActionClick = remember(viewModel, unlock) {
                    ActionLambda(6, viewModel, unlock)
                }
                val onSecondaryActionClick = remember(viewModel) {
                    ViewModelAction(viewModel, 0)
                }
                TortaFenBottomSheet(
                    unlock.title,
                    unlock.body,
                    unlock.confirmButtonTitle,
                    unlock.cancelButtonTitle,
                    onPrimaryActionClick,
                    onSecondaryActionClick,
                    null,
                    bottomSheetState
                )
            }
        }

        else -> {
            // Every state that is not ViewLoaded ends here, with a retry callback remembered per
            // viewModel.
            val onRetry = remember(viewModel) {
                ViewModelAction(viewModel, 1)
            }
            RetryScreen(onRetry, "")
        }
    }
}

@Composable
fun CarouselCard(
    modifier: Modifier = Modifier,
    viewItem: CaldeLixLanderDetailsViewItem,
    handleEvent: (Any?) -> Unit,
    onClose: (Any?) -> Unit = {}
) {
    // The props survive configuration changes through rememberSaveable and feed the card-click
    // lambda below.
    val props = rememberSaveable(init = InitialStateProvider(11))

    val carouselCardListState = rememberLazyListState()

    val carouselColors = LocalAppColors.current.accentColor

    val backgroundColor = LocalAppColors.current.surfaceColor

    // The lambda is rebuilt whenever any of its five keys changes, including the accent color from
    // the current theme.
    val cardClick = remember(props, viewItem, handleEvent, carouselColors, onClose) {
        LanderViewLambda(viewItem, handleEvent, carouselColors, onClose, props)
    }
    // Each of these five callbacks wraps handleEvent with a different selector value and is
    // rebuilt only when handleEvent changes.
    val onOverflowMenuIconClicked = remember(handleEvent) { ExperimentSelectors(handleEvent, 25) }
    val onArtworkIconClicked = remember(handleEvent) { ExperimentSelectors(handleEvent, 26) }
    val onArtworkLoaded = remember(handleEvent) { ExperimentSelectors(handleEvent, 27) }
    val onDismiss = remember(handleEvent) { ExperimentSelectors(handleEvent, 28) }
    val onOnClickLabelChanged = remember(handleEvent) { ExperimentSelectors(handleEvent, 29) }

    ContentScreen(
        modifier = modifier,
        artwork = viewItem.artwork,
        cardSize = CardSize.Small,
        cardKind = CardKind.SeriesList,
        subtitle = viewItem.subtitle,
        onItemClick = cardClick,
        onOverflowMenuIconClicked = onOverflowMenuIconClicked,
        onArtworkIconClicked = onArtworkIconClicked,
        onArtworkLoaded = onArtworkLoaded,
        onDismiss = onDismiss,
        onOnClickLabelChanged = onOnClickLabelChanged,
        description = viewItem.description,
        backgroundColor = backgroundColor,
        listState = carouselCardListState,
        isNewContent = true
    )

    // The effect restarts whenever scrollIndex changes; its continuation is remembered per list
    // state and view item.
    LaunchedEffect(
        viewItem.scrollIndex,
        remember(carouselCardListState, viewItem) {
            SuspendTaskContinuation(18, viewItem, carouselCardListState, null)
        }
    )
}
