/*
 * Builds the Compose player screen from a player view model's state. showPlayerStates collects
 * that state, remembers the latest value of each overlay kind, and maps the current one to a
 * transition target. showPlayerScreen passes a remembered ActionLambda to h_2.c, then chooses
 * between showPlayer and ListAdapter.showPlayer using a1_2.B0(), and applies screen effects in
 * both cases. The other composables draw parts of the screen: artwork with padding rules, its
 * caption, tinted icon buttons, and a close bar whose sleep-timer icon appears only when there is
 * countdown text. showCloseBarWithState feeds that close bar from a resolved SleepTimerViewModel,
 * or with no countdown in inspection mode.
 */
package app.player.ui2

import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.protobuf.a1_2
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.accessibility.ParcelWriter
import app.actions.ClickAction
import app.android.context.ComposeHelpers
import app.android.context.ContentType
import app.android.context.ViewModelResolver
import app.artwork.ArtworkView
import app.telterio.EventRouter
import app.carousel3.ArtworkDefault
import app.carousel3.Carousel
import app.model4.TypeNameValue
import app.player.effects.ScreenEffects
import app.player.helpers.ContextHelper
import app.player.topbar.ComposeFunctions
import app.player.ui.PlayerScreenContent
import app.sleeptimer.SleepTimerAction
import app.sleeptimer3.SleepTimerCountdownViewItem
import app.sleeptimer3.SleepTimerViewLoaded
import app.sleeptimer3.SleepTimerViewModel
import app.ui.compose2.ComposeLambdaDispatcher
import app.ui.compose7.ArtworkType
import app.ui.compose7.CaptionHelper
import app.ui.focus.FocusChangeHandler
import app.ui.tint.SelectedIconTint
import app.ui.transition.ResolveHelper
import app.ui.typography.TypographyProvider
import com.bumptech.glide.g_2
import com.bumptech.glide.h_2
import d2.d_2
import org.quasania.android.R
import player.state2.CountdownOverlay
import player.state2.InterludeOverlay
import player.state2.PlayerEvent
import player.state2.PlayerViewModel
import player.state2.PostSessionOverlay
import player.state2.ViewLoadedEvent
import ui.iconbutton.tertiaryColors
import ui.params.NoPainter
import ui.params.PainterParam

val placeholderLambda =
    composableLambdaInstance(
        -1322426498,
        false,
    ) { _: Composer, _: Int -> }

/**
 * Shared tint that showIconButton uses for the selected state; the unselected state uses
 * tertiaryColors instead.
 */
val selectedIconTint = SelectedIconTint(19)

/**
 * Draws the artwork for the given type. A Carousel is drawn by ContextHelper.CarouselArtwork,
 * which keeps only the vertical part of padding: PaddingValues(16.dp) becomes 0 start, 16 top, 0
 * end and 16 bottom. Every other type goes to ArtworkView.show with the full padding.
 */
@Composable
fun showArtwork(
    modifier: Modifier,
    artworkType: ArtworkType,
    onSourceClicked: () -> Unit,
    onHideFlyovers: () -> Unit,
    padding: PaddingValues = PaddingValues(),
) {
    if (artworkType is Carousel) {
        // Carousel artwork only keeps the vertical padding
        ContextHelper.CarouselArtwork(
            modifier.padding(
                PaddingValues(
                    0.dp,
                    padding.calculateTopPadding(),
                    0.dp,
                    padding.calculateBottomPadding(),
                ),
            ),
        )
    } else {
        // Only this branch forwards onSourceClicked and onHideFlyovers. The carousel branch never
        // receives either callback, so changing click handling for carousels needs a change here.
        ArtworkView.show(
            modifier = modifier.padding(padding),
            onSourceClicked = onSourceClicked,
            onHideFlyovers = onHideFlyovers,
            artworkType = artworkType,
        )
    }
}

/**
 * Renders one toggle-style icon button whose icon and tint both follow selected. When true, it
 * uses selectedIconRes with selectedIconTint; when false, unselectedIconRes with tertiaryColors.
 * The chosen resource id goes to g_2.P, and the modifier, which may be null, is handed on
 * unchanged.
 */
@Composable
fun showIconButton(
    modifier: Modifier?,
    unselectedIconRes: Int,
    selectedIconRes: Int,
    selected: Boolean,
    onClick: () -> Unit,
    contentDescription: String,
) {
    val painter =
        g_2.P(
            if (selected) {
                selectedIconRes
            } else {
                unselectedIconRes
            },
        )
    val tint =
        if (selected) {
            selectedIconTint
        } else {
            tertiaryColors
        }

    TypographyProvider.Provide(
        textSelectable = true,
        content =
            ComposeLambdaDispatcher(
                modifier = modifier,
                painter = painter,
                contentDescription = contentDescription,
                onClick = onClick,
                tint = tint,
            ),
    )
}

/**
 * Lays out the player bar through PlayerBarContent, inside TypographyProvider.Provide with
 * selectable text.
 */
@Composable
fun showPlayer(
    uri: Uri?,
    showSkipButtons: Boolean,
    showFlyoverButton: Boolean,
    playerSettingsAvailable: Boolean,
    isExpanded: Boolean,
    showChaptersUpsell: Boolean,
    isClosingMediaSession: Boolean,
    showTranscriptToggle: Boolean,
    artworkType: ArtworkType,
    playbackSpeed: String,
    onEvent: (PlayerEvent) -> Unit,
) {
    val density = LocalDensity.current

    // Remembered once at IntSize.Zero and passed on as the state object itself, so any value
    // written through transcriptFabPosition survives recompositions.
    val windowSize =
        remember {
            mutableStateOf(IntSize.Zero)
        }

    // Converts the window container size from pixels to dp with the current density. For example,
    // 1080 px wide at density 2.625 gives about 411.4 dp. It is read on every recomposition, so
    // artworkSize follows window resizes.
    val screenSize =
        with(density) {
            DpSize(
                LocalWindowInfo.current.containerSize.width.toDp(),
                LocalWindowInfo.current.containerSize.height.toDp(),
            )
        }

    // remember is keyed on artworkType, so a different artworkType creates a fresh state holding
    // whether it is a Carousel. With the same artworkType, the existing state object is kept.
    val isCarousel =
        remember(artworkType) {
            mutableStateOf(artworkType is Carousel)
        }

    TypographyProvider.Provide(
        textSelectable = true,
        content =
            PlayerBarContent(
                uri = uri,
                playerSettingsAvailable = playerSettingsAvailable,
                onEvent = onEvent,
                isExpanded = isExpanded,
                isClosingMediaSession = isClosingMediaSession,
                showFlyoverButton = showFlyoverButton,
                artworkSize = screenSize,
                isCarousel = isCarousel,
                artworkType = artworkType,
                density = density,
                showChaptersUpsell = showChaptersUpsell,
                showSkipButtons = showSkipButtons,
                playbackSpeed = playbackSpeed,
                showTranscriptToggle = showTranscriptToggle,
                transcriptFabPosition = windowSize,
            ),
    )
}

@Composable
fun showPlayerScreen(
    uri: Uri?,
    showSkipButtons: Boolean,
    showFlyoverButton: Boolean,
    playerSettingsAvailable: Boolean,
    isExpanded: Boolean,
    isClosingMediaSession: Boolean,
    showChaptersUpsell: Boolean,
    showTranscriptToggle: Boolean,
    artworkType: ArtworkType,
    playbackSpeed: String,
    onEvent: (PlayerEvent) -> Unit,
) {
    // Rebuilt only when onEvent changes, so h_2.c gets the same callback object across
    // recompositions.
    val onBack =
        remember(onEvent) {
            ActionLambda(onEvent, 10)
        }

    h_2.c(true, onBack)

    if (a1_2.B0()) {
        showPlayer(
            uri = uri,
            showSkipButtons = showSkipButtons,
            showFlyoverButton = showFlyoverButton,
            playerSettingsAvailable = playerSettingsAvailable,
            isExpanded = isExpanded,
            showChaptersUpsell = showChaptersUpsell,
            isClosingMediaSession = isClosingMediaSession,
            showTranscriptToggle = showTranscriptToggle,
            artworkType = artworkType,
            playbackSpeed = playbackSpeed,
            onEvent = onEvent,
        )
    } else {
        // Arguments are positional and follow this function's parameter order, where
        // isClosingMediaSession comes before showChaptersUpsell. showPlayer declares those two the
        // other way round. If either signature is reordered, check that the two booleans are not
        // swapped.
        ListAdapter.showPlayer(
            uri,
            showSkipButtons,
            showFlyoverButton,
            playerSettingsAvailable,
            isExpanded,
            isClosingMediaSession,
            showChaptersUpsell,
            showTranscriptToggle,
            artworkType,
            playbackSpeed,
            onEvent,
        )
    }

    // Runs after either branch, so the effects are part of the composition in both layouts.
    ScreenEffects.Apply()
}

@Composable
fun showPlayerStates(
    viewModel: PlayerViewModel,
    navigator: EventRouter,
) {
    // attachNavigator is called on every recomposition, and its result is collected as state; each
    // new emission recomposes this function and reevaluates the when below.
    val playbackViewState =
        viewModel
            .attachNavigator(navigator)
            .collectAsState()
    ContextHelper.PlayerEffects(viewModel)

    // Last seen state of each kind, kept while its screen fades out
    val viewLoading =
        remember {
            mutableStateOf<ViewLoadedEvent?>(null)
        }
    val countdownViewLoading =
        remember {
            mutableStateOf<CountdownOverlay?>(null)
        }
    val interludeViewState =
        remember {
            mutableStateOf<InterludeOverlay?>(null)
        }
    val postSessionViewState =
        remember {
            mutableStateOf<PostSessionOverlay?>(null)
        }
    // Each branch stores the incoming state in its holder before returning the target. When a
    // CountdownOverlay is followed by a ViewLoadedEvent, viewLoading is updated while
    // countdownViewLoading keeps the last countdown. A state matching none of the four types maps
    // to Loading and leaves every holder unchanged.
    val stateType =
        when (val viewState = playbackViewState.value) {
            is ViewLoadedEvent -> {
                viewLoading.value = viewState

                TransitionTarget.Player
            }

            is CountdownOverlay -> {
                countdownViewLoading.value = viewState

                TransitionTarget.Countdown
            }

            is InterludeOverlay -> {
                interludeViewState.value = viewState

                TransitionTarget.Interlude
            }

            is PostSessionOverlay -> {
                postSessionViewState.value = viewState

                TransitionTarget.PostSessionOverlay
            }

            else -> {
                TransitionTarget.Loading
            }
        }

    // PlayerScreenContent receives the holders, not their current values, so content for a target
    // that is leaving can still read its last stored state.
    ResolveHelper.transition(
        stateType,
        null,
        null,
        "PlayerStateTransition",
        PlayerScreenContent(
            playbackViewStateStored = viewLoading,
            viewModel = viewModel,
            countdownPlaybackViewState = countdownViewLoading,
            interludePlaybackViewState = interludeViewState,
            postSessionViewState = postSessionViewState,
        ),
    )
}

/**
 * Chooses the caption's title and subtitle from the artwork's source and sourceType. A carousel
 * uses the item at selectedIndex, and getOrNull turns an out-of-range index into nulls;
 * selectedIndex 3 with 3 items gives no title. Artwork types other than ArtworkDefault and
 * Carousel also get nulls for both.
 */
@Composable
fun showArtworkTitle(
    artworkType: ArtworkType,
    onClick: () -> Unit,
) {
    val info =
        when (artworkType) {
            is ArtworkDefault -> {
                Pair(
                    artworkType.source,
                    artworkType.sourceType,
                )
            }

            is Carousel -> {
                val currentItem =
                    artworkType.items.getOrNull(artworkType.selectedIndex)

                Pair(
                    currentItem?.source,
                    currentItem?.sourceType,
                )
            }

            else -> {
                Pair<String?, String?>(null, null)
            }
        }

    CaptionHelper.ArtworkCaption(
        title = info.first,
        subtitle = info.second,
        onClick = onClick,
    )
}

@Composable
fun showCloseBar(
    onCloseClick: () -> Unit,
    onMinimizeClick: (() -> Unit)?,
    countdownItem: SleepTimerCountdownViewItem?,
    onSleepTimerClick: () -> Unit,
    showMinimize: Boolean,
) {
    val context =
        LocalContext.current
    // The state returned for the current context decides whether focus is requested on the close
    // button below.
    val showRadialGradient =
        ParcelWriter.rememberEnabledState(context)

    // Remembered so the same requester stays attached to the close button's modifier; it goes to
    // ComposeHelpers.RequestFocusEffect only while showRadialGradient is true.
    val saturation =
        remember {
            FocusRequester()
        }
    if (showRadialGradient.value) {
        ComposeHelpers.RequestFocusEffect(saturation, null)
    }

    // The sleep-timer icon needs a non-null countdown whose remainingTime has at least one
    // character. The same test gates trailingIconAction and trailingIconContentDesc, so the icon,
    // action and description are set together or all left out. A countdown item with zero-length
    // remainingTime therefore shows no icon.
    val trailingIcon =
        if (countdownItem != null && countdownItem.remainingTime.length > 0) {
            PainterParam(
                painterResource(R.drawable.ic_moon),
                countdownItem.remainingTime,
            )
        } else {
            NoPainter
        }

    val closeIcon = painterResource(R.drawable.ic_close)
    val closeContentDescription =
        stringResource(R.string.content_description_close_player)

    // When showMinimize is false, the icon and action are null and the description is empty, even
    // if onMinimizeClick is non-null.
    val minimizeIcon =
        if (showMinimize) {
            painterResource(R.drawable.ic_caret_down)
        } else {
            null
        }
    val minimizeContentDescription =
        if (showMinimize) {
            stringResource(R.string.content_description_minimize_player)
        } else {
            ""
        }

    val minimizeAction = if (showMinimize) onMinimizeClick else null

    val trailingIconAction =
        if (countdownItem != null && countdownItem.remainingTime.length > 0) {
            onSleepTimerClick
        } else {
            null
        }
    val trailingIconContentDesc =
        if (countdownItem != null && countdownItem.remainingTime.length > 0) {
            stringResource(R.string.content_description_sleep_timer_countdown)
        } else {
            ""
        }

    // Remembered so d_2.i receives the same handler instance on each recomposition.
    val focusChangeHandler =
        remember {
            FocusChangeHandler(25)
        }

    // Only the close button's modifier carries the focus requester and the d_2.i wrapping; the
    // minimize button gets just its test tag.
    ComposeFunctions.PlayerTopBar(
        closeIcon = closeIcon,
        closeIconContentDescription = closeContentDescription,
        closeIconAction = onCloseClick,
        minimizeIcon = minimizeIcon,
        minimizeIconContentDesc = minimizeContentDescription,
        minimizeIconAction = minimizeAction,
        trailingIcon = trailingIcon,
        trailingIconAction = trailingIconAction,
        trailingIconContentDescription = trailingIconContentDesc,
        modifier =
            d_2.i(
                Modifier
                    .testTag("closePlayerButton")
                    .focusRequester(saturation),
                focusChangeHandler,
            ),
        modifier2 =
            Modifier.testTag("minimizePlayerButton"),
    )
}

@Composable
fun showCloseBarWithState(
    onCloseClick: () -> Unit,
    onMinimizeClick: (() -> Unit)?,
    showMinimize: Boolean = true,
) {
    if (LocalInspectionMode.current) {
        // Previews have no view model, so no sleep timer countdown is shown
        val onSleepTimerClick =
            remember {
                // countdownItem is null in this branch, so showCloseBar never attaches this action
                // to an icon.
                ClickAction(19)
            }

        showCloseBar(
            onCloseClick = onCloseClick,
            onMinimizeClick = onMinimizeClick,
            countdownItem = null,
            onSleepTimerClick = onSleepTimerClick,
            showMinimize = showMinimize,
        )
    } else {
        // Resolves the view model against the current ViewModelStoreOwner's store with a null key
        // and the owner's extras. If no owner is provided, error throws an IllegalStateException
        // during composition.
        val viewModelObj = SleepTimerViewModel::class

        val composeFactory =
            ResolveHelper.scopeFor(
                TypeNameValue(viewModelObj),
            )
        val viewModelStoreOwner =
            LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val metadata =
            ContentType.extrasFor(viewModelStoreOwner)

        val viewModel: SleepTimerViewModel =
            ViewModelResolver.resolve(
                modelClass = viewModelObj,
                store = viewModelStoreOwner.viewModelStore,
                key = null,
                extras = metadata,
                scope = composeFactory,
                composeLifecycle = null,
            )

        // Only a SleepTimerViewLoaded state yields a countdown item. Any other state gives null,
        // and showCloseBar then hides the sleep-timer icon, its action and its description.
        val state =
            viewModel.state.collectAsState()
        val workflowState =
            state.value
        val loadedState =
            workflowState as? SleepTimerViewLoaded
        val countdownItem = loadedState?.viewItem

        // Rebuilt only when the resolved view model instance changes, so showCloseBar gets a
        // stable click callback.
        val onSleepTimerClick =
            remember(viewModel) {
                SleepTimerAction(viewModel, 1)
            }

        showCloseBar(
            onCloseClick = onCloseClick,
            onMinimizeClick = onMinimizeClick,
            countdownItem = countdownItem,
            onSleepTimerClick = onSleepTimerClick,
            showMinimize = showMinimize,
        )
    }
}
