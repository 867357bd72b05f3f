/*
 * Composes the listening history list. The screen takes PlaybackHistoryRepository from the
 * fragment's Koin scope and collects its history as state. It passes each entry and its title to
 * HistoryRow, together with play and options callbacks built from CoursePlayback and the global
 * navigator. HistoryRow holds no state of its own.
 */
package history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.entity.PlaybackHistoryEntity
import app.globalactions.BottomSheetContentOptionsGlobalDestination
import app.navigation5.CompositeGlobalNavigator
import app.navigation5.CoursePlayback
import app.screen.CourseNavigationParams
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime
import org.koin.android.scope.AndroidScopeComponent
import org.koin.compose.koinInject
import org.quasania.android.R
import org.quasania.android.main.player.options.dialog.view.bottomsheetdialog.BottomSheetNavigationSource
import org.quasania.presentation.analytics.DefaultNavigationSource
import playbackhistory.PlaybackHistoryRepository

/**
 * The recently played history of [fragment]'s screen: each entry (a content played on one day) with
 * its title, the day, and how many sessions and minutes were played that day, latest first. An
 * entry plays its content when tapped; its more button opens the content's options sheet.
 */
@Composable
fun PlaybackHistoryContent(fragment: AndroidScopeComponent) {
    // Keyed on fragment, so the repository is looked up again only when another scope component is
    // passed.
    val repository = remember(fragment) { fragment.scope.get<PlaybackHistoryRepository>() }
    // Starts as null rather than empty so that loading can be told apart from an empty history;
    // remembering the flow per repository keeps recomposition from restarting the collection.
    val history by remember(repository) { repository.observeHistory() }.collectAsState(initial = null)
    val navigator = koinInject<CompositeGlobalNavigator>()
    val playback = koinInject<CoursePlayback>()
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.recently_played_history), style = typography.headline, color = colors.textPrimary)
        // Until the first value arrives, only the heading is drawn.
        val entries = history ?: return@Column
        if (entries.isEmpty()) {
            Text(stringResource(R.string.recently_played_history_empty), style = typography.body, color = colors.textSecondary)
        }
        LazyColumn {
            // Keyed by entry id, so ids must be unique within the list, because the lazy list
            // rejects duplicate keys.
            items(entries, key = { it.first.id }) { (entry, title) ->
                HistoryRow(entry, title, { playback.play(entry.courseId, null, DefaultNavigationSource) }) {
                    // The options sheet is opened for the entry's course with TrackInHistory as
                    // its navigation source.
                    navigator.navigate(BottomSheetContentOptionsGlobalDestination(CourseNavigationParams(
                        entry.courseId, DefaultNavigationSource, BottomSheetNavigationSource.TrackInHistory, null, null,
                    )))
                }
            }
        }
    }
}

@Composable
private fun HistoryRow(entry: PlaybackHistoryEntity, title: String?, onPlay: () -> Unit, onMore: () -> Unit) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // The instant becomes a calendar day in the device's current zone, then a java.time date for
    // the localized formatter below.
    val day = entry.playedAt.toLocalDateTime(TimeZone.currentSystemDefault()).date.toJavaLocalDate()
    // Rounded down by integer division: 150 seconds shows as 2 minutes, and anything under 60 as
    // 0.
    val minutes = entry.totalDurationSeconds / 60
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f).clickable(onClick = onPlay).padding(vertical = 8.dp)) {
            // A content that is not stored on the device shows under its id.
            Text(title ?: entry.courseId, style = typography.subtitle, color = colors.textPrimary)
            Text(
                DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(day),
                style = typography.bodySmall,
                color = colors.textSecondary,
            )
            // Each plural picks its form by the count and also prints that count; the two parts
            // are joined with a middle dot.
            Text(
                pluralStringResource(R.plurals.history_sessions, entry.totalSessions, entry.totalSessions) + " · " +
                    pluralStringResource(R.plurals.history_minutes, minutes, minutes),
                style = typography.bodySmall,
                color = colors.textSecondary,
            )
        }
        val more = stringResource(R.string.saved_sessions_more_options)
        // The button is a bare glyph, so the description read above is what screen readers
        // announce for it.
        Text("⋮", Modifier.semantics { contentDescription = more }.clickable(onClick = onMore).padding(8.dp), color = colors.textSecondary)
    }
}
