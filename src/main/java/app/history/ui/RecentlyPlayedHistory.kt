/*
 * Composes the recently played history screen as a top bar, titled from a string resource with
 * onBackClick as its back action, over a HistoryListContent body built from the filter view item,
 * paged sessions and the other callbacks. A dirty mask decides whether to run or skip, the body is
 * cached in a composer slot, and a HistoryScreenRestart lets the call rerun.
 */
package app.history.ui

import app.flows.PagingEventFlow
import app.history.content.HistoryListContent
import app.history.content.HistoryScreenRestart
import app.images.ImageSources
import app.lists.CachedListProvider
import app.navigation3.HistorySection
import app.navigation3.HistoryViewItem
import app.paging.PagedData
import app.paging.StaticPages
import app.paging.ui.PagedSessions
import app.preview.PreviewSessions
import androidx.compose.runtime.Composer
import app.topbar.TitleAlignment
import app.topbar.TopBarScreen
import androidx.compose.ui.Modifier

import com.bumptech.glide.StringResources
import org.quasania.android.R

// Sample history data, built when the file is loaded
private val previewHistory: PagedData = run {
    val sessionRow = PreviewSessions.sessionRow
    val images = ImageSources.preview
    val sections = listOf(
        HistorySection("history-1", sessionRow, images.thumbnail(), "Today", false),
        HistorySection("history-2", sessionRow, images.thumbnail(), "Tuesday, March 13, 2024", true),
    )
    val pages = StaticPages(sections)
    val events = PagingEventFlow(16, pages)
    val listProvider = CachedListProvider(sections, 1)
    PagedData(events, PagedData.idleReceiver, PagedData.idleHintReceiver, listProvider)
}

fun RecentlyPlayedHistory(
    modifier: Modifier,
    onBackClick: () -> Unit,
    onSessionClick: (Any?) -> Unit,
    onSessionMenuClick: (Any?) -> Unit,
    onRetryClick: () -> Unit,
    onFilterAction: (Any?) -> Unit,
    onFilterDismiss: () -> Unit,
    viewItem: HistoryViewItem,
    sessions: PagedSessions,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as Composer
    // Both branches below reach endRestartGroup, which closes the group opened here.
    composerImpl.startRestartGroup(230481604)

    // Track which parameters changed since the last composition
    var dirty = changed or 6
    // Each parameter owns three bits of the mask. When the caller left them zero, the composer is
    // asked, so a new onBackClick instance sets 32 and the same one sets 16; the modifier's bits
    // are forced to 6 and never compared.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onBackClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onSessionClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onSessionMenuClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onRetryClick)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onFilterAction)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onFilterDismiss)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(viewItem)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        // Bit 0x8000000 from the caller selects an identity check for sessions instead of an
        // equality check.
        dirty = dirty or (
            if (if ((changed and 0x8000000) == 0) composerImpl.changed(sessions) else composerImpl.changedInstance(sessions)) 67108864
            else 33554432
            )
    }

    val resultModifier: Modifier
    // The body runs unless bit 0 is clear and every slot holds its unchanged value. With all eight
    // inputs unchanged, their low bits 16, 128 and so on up to 33554432, plus the modifier's 2,
    // add up to exactly 38347922.
    if (composerImpl.shouldExecute((dirty and 0x2492493) != 38347922, dirty and 1)) {
        val title = StringResources.stringResource(composerImpl, R.string.recently_played_history)
        val alignment = TitleAlignment.Centered
        // Only inputs captured by HistoryListContent are checked. onBackClick is left out because
        // it goes straight to TopBarScreen.
        val invalid = (
            ((dirty and 0xe) == 4) or
                composerImpl.changedInstance(viewItem) or
                ((dirty and 0x70000) == 131072) or
                ((dirty and 0x380000) == 1048576) or
                ((dirty and 0xe000000) == 67108864 || (dirty and 0x8000000) != 0 && composerImpl.changedInstance(sessions)) or
                ((dirty and 0x380) == 256) or
                ((dirty and 0x1c00) == 2048) or
                ((dirty and 0xe000) == 16384)
            )
        var content = composerImpl.rememberedValue()
        // Composer.Empty marks a slot that has never been written, so the first composition
        // always builds the content.
        if (invalid || content === Composer.Empty) {
            val created = HistoryListContent(
                viewItem, onFilterAction, onFilterDismiss, sessions, onSessionClick, onSessionMenuClick, onRetryClick
            )
            composerImpl.updateRememberedValue(created)
            content = created
        }
        // Shifting dirty left by 21 moves onBackClick's three bits to bits 25 to 27 of the flags
        // passed to TopBarScreen.show.
        TopBarScreen.show(
            null, null, title, null, null, null, null, onBackClick, alignment, false, null, null, false, null, null,
            content as (Any?) -> Unit, composerImpl, ((dirty shl 21) and 0xe000000) or 0x30000000, 6, 63739
        )
        resultModifier = Modifier
    } else {
        composerImpl.skipToGroupEnd()
        // After a skip the restart keeps the caller's modifier, and after a run it gets plain
        // Modifier.
        resultModifier = modifier
    }

    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart passes the caller's original changed value, not dirty, so a rerun recomputes
        // every slot.
        scope.updateScope(HistoryScreenRestart(
            resultModifier, onBackClick, onSessionClick, onSessionMenuClick, onRetryClick,
            onFilterAction, onFilterDismiss, viewItem, sessions, changed
        ))
    }
}
