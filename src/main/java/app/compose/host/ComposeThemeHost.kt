package app.compose.host

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.runtime.actions.SnackBarController
import app.snackbar.MessageColor
import app.snackbar.PlaylistEvent
import app.snackbar.SnackBarRequest
import app.theme.AppTheme
import app.ui.typography.TypographyProvider
import app.util.optional.Empty
import app.util.optional.Optional2
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.delay
import theme.ThemeMode

/**
 * Draws the snack bars that [displayInfoManager] publishes into the view group attached last, in
 * that host's theme. A screen that attaches its own host (the player, a modal sheet) restores the
 * previous one when it closes.
 */
class ComposeThemeHost(@JvmField val displayInfoManager: SnackBarController) {
    @JvmField
    var hostView: ViewGroup? = null

    @JvmField
    var hostTheme: ThemeMode = ThemeMode.Default

    /** The compose view showing the current snack bar, if any. */
    @JvmField
    var composeView: ComposeView? = null

    private val previousHosts = ArrayDeque<Pair<ViewGroup, ThemeMode>>()
    private var subscription: Disposable? = null

    fun attachWithDefaultTheme(viewGroup: ViewGroup) {
        showInHost(viewGroup, ThemeMode.Default)
    }

    fun showInHost(viewGroup: ViewGroup, theme: ThemeMode) {
        hostView?.let { previousHosts.addLast(it to hostTheme) }
        removeComposeView()
        hostView = viewGroup
        hostTheme = theme
        if (subscription == null) {
            subscription = displayInfoManager.observeSnackBars().subscribe { request -> show(request) }
        }
    }

    // Draws each request in the host and then marks it handled (moved here from the R8-merged
    // kotlin.jvm.internal.SwitchFunction1, its case 8).
    private fun show(request: Any) {
        // Absent requests do nothing.
        val snackBarRequest = (request as Optional2<*>).getOrNull() as SnackBarRequest? ?: return
        val snackBarViewItem = snackBarRequest.snackBarViewItem
        val dismissAction = snackBarRequest.action
        val viewGroup = hostView
        // Without an attached host view nothing is drawn, but the request is still
        // replaced by empty below.
        if (viewGroup != null) {
            // The earlier compose view is removed before the new one is added.
            removeComposeView()
            val snackBarTheme = hostTheme
            val composeView = ComposeView(viewGroup.context)
            // A fresh id keeps the new view distinct from any other child of the host.
            composeView.id = View.generateViewId()
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            composeView.setContent { ThemedSnackBar(snackBarTheme, snackBarViewItem, dismissAction, this@ComposeThemeHost) }
            this.composeView = composeView
            viewGroup.addView(composeView)
        }
        // Emitting empty after handling keeps a handled request from being redrawn.
        displayInfoManager.snackBarSubject.onNext(Empty)
    }

    fun restoreLastHost() {
        removeComposeView()
        val previous = previousHosts.removeLastOrNull()
        hostView = previous?.first
        hostTheme = previous?.second ?: ThemeMode.Default
    }

    fun removeComposeView() {
        composeView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        composeView = null
    }

    fun clean() {
        subscription?.dispose()
        subscription = null
        removeComposeView()
        hostView = null
        previousHosts.clear()
    }
}

/**
 * The snack bar in the host's theme (moved here from app.ui.compose2.ComposeLambdaDispatcher's case
 * 11): [ThemeMode.ForcedDark] is always dark, [ThemeMode.Default] asks the system theme.
 */
@Composable
private fun ThemedSnackBar(mode: ThemeMode, event: PlaylistEvent, onClick: (() -> Unit)?, host: ComposeThemeHost) {
    val isDark = when (mode) {
        ThemeMode.Default -> isSystemInDarkTheme()
        ThemeMode.ForcedDark -> true
    }
    // The bar leaves its host when its time is up: the item's own duration, else 2500 ms with an
    // action and 1200 ms without (the interruption's length in SnackBarController.showSnackBar).
    LaunchedEffect(event) {
        delay(event.customDurationMillis ?: if (onClick != null) 2500L else 1200L)
        host.removeComposeView()
    }
    TypographyProvider.Provide(fontScaleEnabled = isDark) {
        AppTheme(darkTheme = isDark) {
            SnackBarContent(event, onClick)
        }
    }
}

/** The bar itself: the message, its icon and, when the event has one, the action button. */
@Composable
private fun SnackBarContent(event: PlaylistEvent, onClick: (() -> Unit)?) {
    val colors = AppTheme.colors
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.BottomCenter) {
        Snackbar(
            modifier = Modifier.testTag("snack_bar"),
            containerColor = colors.surface,
            contentColor = colors.textPrimary,
            action = event.actionLabel?.let { label ->
                { TextButton(onClick = { onClick?.invoke() }) { Text(stringResource(label), color = colors.accent) } }
            },
        ) {
            androidx.compose.foundation.layout.Row(verticalAlignment = Alignment.CenterVertically) {
                event.messageIcon?.let { icon ->
                    val tint = when (event.messageIconColor) {
                        MessageColor.Default -> colors.textPrimary
                        MessageColor.Brand -> colors.primary
                        MessageColor.Custom -> androidx.compose.ui.graphics.Color.Unspecified
                    }
                    Icon(painterResource(icon), contentDescription = null, tint = tint, modifier = Modifier.padding(end = 8.dp))
                }
                Text(event.messageText ?: stringResource(event.messageRes))
            }
        }
    }
}
