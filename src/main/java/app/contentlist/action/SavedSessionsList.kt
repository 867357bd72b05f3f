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
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.bookmark2.BookmarkModel
import app.bookmark2.BookmarkType
import app.bookmark2.BookmarkedItem
import app.bookmark2.ClipWithCourse
import app.bookmark2.GetBookmarkedSessions
import app.bookmark2.ModelBookmarkParams
import app.bookmark2.ToggleBookmark
import app.globalactions.Rename
import app.navigation5.CompositeGlobalNavigator
import app.theme.LocalAppColors
import app.ui.typography.TypographyProvider
import kotlinx.coroutines.reactive.asFlow
import modifiers.screenModifier
import org.koin.compose.koinInject
import org.quasania.android.R
import org.quasania.android.main.home.mylibrary.deeplink.MySavedSessionTab
import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior

/**
 * The saved sessions screen (MyLibrarySavedSessionFragment's content): the saved sessions, last saved
 * first, by the name the user gave them; the Downloaded tab shows the downloaded ones only. A row's
 * options rename the session (CourseRenameNavigator's Rename) or take it out of the saved sessions.
 */
class SavedSessionsList(private val tab: MySavedSessionTab?) {

    @Composable
    fun Content() {
        TypographyProvider.Provide {
            val getBookmarkedSessions = koinInject<GetBookmarkedSessions>()
            val toggleBookmark = koinInject<ToggleBookmark>()
            val navigator = koinInject<CompositeGlobalNavigator>()
            val sessionsFlow = remember(getBookmarkedSessions) { getBookmarkedSessions.observe().asFlow() }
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
                items(shown(sessions, tab), key = { it.contentId() }) { session ->
                    sessionRow(
                        session,
                        onRename = { navigator.navigate(Rename(session.contentId(), RenameContentFinishBehavior.ShowRenameSessionToast)) },
                        onRemove = {
                            val type = if (session is ClipWithCourse) BookmarkType.Clip else BookmarkType.Course
                            toggleBookmark.buildFlowFor(ModelBookmarkParams(BookmarkModel(session.contentId(), type), false)).subscribe({}, {})
                        },
                    )
                }
            }
        }
    }

    @Composable
    private fun sessionRow(session: BookmarkedItem, onRename: () -> Unit, onRemove: () -> Unit) {
        var isExpanded by rememberSaveable(session.contentId()) { mutableStateOf(false) }
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(session.course.customName ?: session.title, Modifier.weight(1f), color = colors.textPrimary)
                val more = stringResource(R.string.saved_sessions_more_options)
                Text(
                    "⋮",
                    Modifier.semantics { contentDescription = more }.clickable { isExpanded = !isExpanded }.padding(8.dp),
                    color = colors.textSecondary,
                )
            }
            if (isExpanded) {
                Row {
                    // A picked option closes the options.
                    TextButton(onClick = { isExpanded = false; onRename() }) { Text(stringResource(R.string.saved_sessions_rename)) }
                    TextButton(onClick = { isExpanded = false; onRemove() }) { Text(stringResource(R.string.saved_sessions_remove)) }
                }
            }
        }
    }

    companion object {
        /** The sessions the tab shows: the downloaded ones on the Downloaded tab, all on the others. */
        fun shown(sessions: List<BookmarkedItem>, tab: MySavedSessionTab?): List<BookmarkedItem> =
            if (tab == MySavedSessionTab.Downloaded) sessions.filter { it.course.isDownloaded } else sessions
    }
}
