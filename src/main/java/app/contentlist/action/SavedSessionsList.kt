/*
 * Shows the saved sessions in Compose. The Rx stream of bookmarked sessions becomes a Flow, is
 * collected as state, is filtered for the tab by shown, and is laid out in a lazy column under a
 * title. Each row's more button builds navigation params for its session, as a clip or a course.
 * It hands them to the global navigator, which opens the options sheet.
 */
package app.contentlist.action

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.bookmark2.BookmarkedItem
import app.bookmark2.ClipWithCourse
import app.bookmark2.GetBookmarkedSessions
import app.globalactions.BottomSheetContentOptionsGlobalDestination
import app.navigation5.CompositeGlobalNavigator
import app.screen.ClipNavigationParams
import app.screen.CourseNavigationParams
import app.theme.LocalAppColors
import app.ui.typography.TypographyProvider
import kotlinx.coroutines.reactive.asFlow
import modifiers.screenModifier
import org.koin.compose.koinInject
import org.quasania.android.R
import org.quasania.android.main.home.mylibrary.deeplink.MySavedSessionTab
import org.quasania.android.main.player.options.dialog.view.bottomsheetdialog.BottomSheetNavigationSource
import org.quasania.presentation.analytics.MyLibraryRoot

/**
 * The saved sessions screen (MyLibrarySavedSessionFragment's content): the saved sessions, last saved
 * first, by the name the user gave them; the Downloaded tab shows the downloaded ones only. A row's
 * more button opens the session's content options sheet (rename, remove from the saved sessions...).
 */
class SavedSessionsList(private val tab: MySavedSessionTab?) {

    @Composable
    fun Content() {
        TypographyProvider.Provide {
            val getBookmarkedSessions = koinInject<GetBookmarkedSessions>()
            val navigator = koinInject<CompositeGlobalNavigator>()
            // remember keys the flow to the use case instance, so recomposition reuses one flow
            // instead of calling observe again on every pass.
            val sessionsFlow = remember(getBookmarkedSessions) { getBookmarkedSessions.observe().asFlow() }
            // The initial value is an empty list, so until the first list arrives the screen shows
            // only the title.
            val sessions by sessionsFlow.collectAsState(emptyList())
            val colors = LocalAppColors.current
            LazyColumn(Modifier.screenModifier().background(colors.background)) {
                item {
                    Text(
                        stringResource(R.string.my_library_saved_sessions_title),
                        Modifier.padding(16.dp),
                        color = colors.textPrimary,
                        fontWeight = FontWeight.Bold,
                    )
                }
                // Rows are keyed by content id, so each row's state stays with its session when
                // the list changes. Two sessions with the same content id would give duplicate
                // keys, which the lazy list rejects.
                items(shown(sessions, tab), key = { it.contentId() }) { session ->
                    sessionRow(session) {
                        val source = BottomSheetNavigationSource.TrackInSavedSessions
                        // A clip gets clip params, and any other session gets course params. Both
                        // carry the session's content id, the library root and the saved-sessions
                        // source, with the last two values null.
                        val params = if (session is ClipWithCourse) {
                            ClipNavigationParams(session.contentId(), MyLibraryRoot, source, null, null)
                        } else {
                            CourseNavigationParams(session.contentId(), MyLibraryRoot, source, null, null)
                        }
                        navigator.navigate(BottomSheetContentOptionsGlobalDestination(params))
                    }
                }
            }
        }
    }

    @Composable
    private fun sessionRow(session: BookmarkedItem, onMore: () -> Unit) {
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The user's custom name wins, and a session without one falls back to its title.
                Text(session.course.customName ?: session.title, Modifier.weight(1f), color = colors.textPrimary)
                val more = stringResource(R.string.saved_sessions_more_options)
                // The more button is a tappable glyph rather than an icon button, so its spoken
                // description is set through semantics. Padding comes after clickable, so the
                // padding is inside the touch area and enlarges it.
                Text(
                    "⋮",
                    Modifier.semantics { contentDescription = more }.clickable(onClick = onMore).padding(8.dp),
                    color = colors.textSecondary,
                )
            }
        }
    }

    /**
     * Example: three sessions with one downloaded give one row on the Downloaded tab. With a null
     * tab or any other tab, they give three rows.
     */
    companion object {
        /** The sessions the tab shows: the downloaded ones on the Downloaded tab, all on the others. */
        fun shown(sessions: List<BookmarkedItem>, tab: MySavedSessionTab?): List<BookmarkedItem> =
            if (tab == MySavedSessionTab.Downloaded) sessions.filter { it.course.isDownloaded } else sessions
    }
}
