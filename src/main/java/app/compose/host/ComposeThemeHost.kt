package app.compose.host

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.runtime.actions.SnackBarController
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.SwitchFunction1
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
            // Case 8 draws each request in the host and then marks it handled.
            subscription = displayInfoManager.observeSnackBars().subscribe { request -> SwitchFunction1(8, this).invoke(request) }
        }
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
