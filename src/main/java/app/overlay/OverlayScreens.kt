/*
 * Composables for a full-screen countdown overlay. overlayRoute wires the view model's player
 * state, queue and sleep timer into one RxJava stream while the model has no state, then reads the
 * state with the navigator attached. When that state carries a view item, actionBar draws it: the
 * artwork style or the item's background goes underneath, and a scaffold on top holds the
 * titledPanel header and the viewItemContent footer. showOverlay wraps OverlayScreenContent in a
 * forced dark theme.
 */
package app.overlay

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.artwork.ScreenStyle
import app.cache2.FunctionAdapter6
import app.faq.ui2.ViewModelCallback
import app.carousel3.Countdown
import app.codec.CountdownEventHandler
import app.codec.CountdownViewModel
import app.codec.PracticeCountdownViewItem
import app.codec.SleepTimerExpired
import app.codec.ViewLoaded
import app.defaults.DefaultValueProvider
import app.flow3.Navigator
import app.billing2.CallbackAdapter
import app.home.carousel.HalfSpacingModifier
import app.home.navigation.SwitchCallable
import app.lambdas.ContentSearchEntity
import app.list.ListFactory
import app.playback.rememberIsPlayingState
import app.player.ui2.showCloseBarWithState
import app.rx.subscribeConsumers
import app.scaffold.ModuleScaffold
import app.screensize.rememberWindowSizeInfo
import app.text.TitleText
import app.timer.CountdownTimer
import app.ui.series.DelegatingLambda
import app.ui.typography.ShapeDefaults
import app.ui.typography.TypographyProvider
import app.work2.EnumEntriesFactory
import executors.FlowableConverter

// Centered countdown for a view item, with the skip action in its content slot.
@Composable
fun viewItemContent(
    viewItem: PracticeCountdownViewItem,
    onSkipClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Two playing flags reach the timer: the item's own flag goes in positionally, and the
    // remembered playback state from the context goes in as isRunning.
    val isPlaying by rememberIsPlayingState(LocalContext.current)
    Box(modifier = Modifier.fillMaxSize(fraction = 1f), contentAlignment = Alignment.Center) {
        CountdownTimer(
            viewItem.position,
            viewItem.duration,
            viewItem.isPlaying,
            isRunning = isPlaying,
        ) {
            SkipButton(onClick = onSkipClick)
        }
    }
}

// Shows the overlay screen; a back press dismisses it.
@Composable
fun showOverlay(
    uri: Uri?,
    onDismiss: () -> Unit,
    onMinimize: () -> Unit,
    style: ScreenStyle? = null,
) {
    com.bumptech.glide.h_2.c(true) { onDismiss() }
    // darkTheme is fixed to true, so the overlay ignores the system theme.
    TypographyProvider.Provide(
        darkTheme = true,
        content = { OverlayScreenContent(style, uri, onDismiss, onMinimize) },
    )
}

// Starts the view model's state stream when it has no state yet and shows the action bar
// once a view item is available.
@Composable
fun overlayRoute(
    viewModel: CountdownViewModel,
    uri: Uri?,
    onDismiss: (() -> Unit)?,
    onMinimize: (() -> Unit)?,
    navigator: Navigator = EmptyEventListener,
    style: ScreenStyle?,
) {
    // The state is attached with the navigator passed to the route.
    val navigatorArg = navigator
    // This check runs inside composition, so the stream setup repeats on every composition in
    // which the view model still has no state, and stops once a state is present.
    if (viewModel.state.value == null) {
        viewModel.disposables.d()
        val playerStateFlow =
            viewModel.playerModeManager.observeState()
        val queueFlow =
            viewModel.playerModeManager.observeQueue()
        // combineLatest emits nothing until both the player state and the queue have emitted.
        // After that, it emits on every new value from either, combining the latest pair.
        val combined =
            io.reactivex.rxjava3.core.Flowable.combineLatest(
                playerStateFlow,
                queueFlow,
                CallbackAdapter(
                    DelegatingLambda(22, viewModel, uri),
                    7,
                ),
            )
        val sleepTimerFlow =
            viewModel.sleepTimerManager.observeTimer()
        // Chaining a second combineLatest means nothing reaches the view model until the player
        // state, the queue and the sleep timer have each emitted at least once.
        val withSleep =
            io.reactivex.rxjava3.core.Flowable.combineLatest(
                combined,
                sleepTimerFlow,
                CallbackAdapter(ContentSearchEntity(20), 10),
            )
        val switched = withSleep.J(CallbackAdapter(CountdownEventHandler(viewModel, 1), 11))
        // The subscription gets two adapters: a CountdownEventHandler bound to the view model, and
        // a FunctionAdapter6 whose descriptor names a method taking a Throwable.
        viewModel.disposables.a(
            subscribeConsumers(
                switched,
                CallbackAdapter(CountdownEventHandler(viewModel, 0), 8),
                CallbackAdapter(
                    FunctionAdapter6(
                        1, l71.c_2.a, l71.a::class.java,
                        "e", "e(Ljava/lang/Throwable;)V", 0, 19,
                    ),
                    9,
                ),
            ),
        )
    }
    // The route's navigator parameter is passed on and attached to the view model.
    val state = p4.o_2.B(viewModel.attachNavigator(navigatorArg)).value
    // Only ViewLoaded and SleepTimerExpired carry a view item. Any other state, including null
    // before the stream first emits, gives null, and the route draws nothing.
    val viewItem = when (val s = state) {
        is ViewLoaded     -> s.viewItem
        is SleepTimerExpired -> s.viewItem
        else              -> null
    }
    // Remember the lambda so Compose does not create a new lambda instance every recomposition.
    if (viewItem != null) {
        // Keyed on the view model and onDismiss, so a new onDismiss passed later is picked up by
        // this callback.
        val onClose = remember(viewModel, onDismiss) {
            SwitchCallable(25, viewModel, onDismiss)
        }
        // Keyed only on the view model, so this skip callback is rebuilt only when the view model
        // changes.
        val onSkip = remember(viewModel) {
            ViewModelCallback(24, viewModel)
        }
        // onMinimize stays nullable here and reaches titledPanel unchanged, where null changes how
        // the close bar is built.
        actionBar(
            viewItem = viewItem,
            onCloseClick = onClose,
            onSkipClick = onSkip,
            overriddenArtworkStyle = style,
            onMinimizeClick = onMinimize,
        )
    }
}

@Composable
fun actionBar(
    viewItem: PracticeCountdownViewItem,
    onCloseClick: () -> Unit,
    onSkipClick: () -> Unit,
    overriddenArtworkStyle: ScreenStyle? = null,
    onMinimizeClick: (() -> Unit)?,
) {
    // Keyed on the URI itself, so it returns the same value and is reset only when the item's
    // background URI changes.
    val backgroundUri = remember(viewItem.backgroundUri) {
        viewItem.backgroundUri
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // The overridden artwork style replaces the item's background image.
        if (overriddenArtworkStyle != null) {
            EnumEntriesFactory.Artwork(overriddenArtworkStyle, null)
        } else {
            FlowableConverter.Background(backgroundUri)
        }
        val modifier = g0.c_2.G(
            g0.c_2.H(Modifier.fillMaxSize()),
            0f, 0f, 0f,
            ShapeDefaults.defaultShapes.current.lgSize,
            7,
        )
        // The body slot is left empty: the title and close bar sit in the header, and the
        // countdown with its skip button sits in the footer.
        ModuleScaffold.Layout(
            modifier = modifier,
            header = { titledPanel(viewItem.title, onCloseClick, onMinimizeClick) },
            body = { },
            footer = { viewItemContent(viewItem, onSkipClick) },
        )
    }
}

@Composable
fun titledPanel(title: String, onCloseClick: () -> Unit, onMinimizeClick: (() -> Unit)?) {
    // The window size info goes only into HalfSpacingModifier, which spaces the title below.
    val windowSize = rememberWindowSizeInfo()
    Column {
        // Without a minimize action the bar gets a no-op callback and is shown disabled.
        val onMinimize = onMinimizeClick ?: remember { DefaultValueProvider(5) }
        // The third argument is true only when the caller supplied a minimize action.
        showCloseBarWithState(onCloseClick, onMinimize, onMinimizeClick != null)
        // The title string goes to TitleText wrapped in a Countdown rather than as plain text.
        TitleText.Show(
            modifier = g0.c_2.C(
                ListFactory.create(
                    Modifier,
                    androidx.glance.appwidget.protobuf.a1_2.K0(),
                    HalfSpacingModifier(windowSize, 3),
                ),
                ShapeDefaults.defaultShapes.current.mdSize,
            ),
            content = Countdown(title),
        )
    }
}
