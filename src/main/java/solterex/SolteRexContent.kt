/*
 * Shows one pack: its title, its description and its courses. The pack comes from
 * LoadAllCoursesUseCase's Single for args.packId, turned into a Flow and unwrapped from Optional2
 * into produceState, and nothing inside the theme is drawn while it is null. Tapping a course
 * title plays that course through CoursePlayback, with the pack as its context. Each more button
 * opens the content options sheet through CompositeGlobalNavigator, with navigation params built
 * only when it is tapped.
 */
package solterex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.content2.ContentItem
import app.globalactions.BottomSheetContentOptionsGlobalDestination
import app.navigation5.CompositeGlobalNavigator
import app.navigation5.CoursePlayback
import app.screen.CourseNavigationParams
import app.screen.PackNavigationParams
import app.meditation.usecase.LoadAllCoursesUseCase
import app.solterex.SolteRexFragmentArgs
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.util.optional.Optional2
import kotlinx.coroutines.reactive.asFlow
import org.koin.compose.koinInject
import org.quasania.android.R
import org.quasania.android.main.player.options.dialog.view.bottomsheetdialog.BottomSheetNavigationSource
import org.quasania.presentation.analytics.Pack
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

/**
 * The pack screen (the pack container): the pack of [SolteRexFragmentArgs.packId] as the pack store
 * holds it once the content is loaded, its title and description, then its courses in pack order;
 * a course plays when tapped, and the pack's and each course's more button open their options sheets.
 */
@Composable
fun SolteRexContent(args: SolteRexFragmentArgs) {
    val getPackById = koinInject<LoadAllCoursesUseCase>()
    val playback = koinInject<CoursePlayback>()
    // Starts at null and restarts collection when packId changes; an empty Optional2 also sets
    // null, which hides the content again.
    val pack by produceState<ContentItem?>(null, args.packId) {
        getPackById.buildSingle(args.packId).asFlow().collect { value = (it as Optional2<*>).getOrNull() as ContentItem? }
    }
    AppTheme {
        // Leaves the theme block without drawing until a pack has arrived.
        val item = pack ?: return@AppTheme
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null title shows as empty text, and the more button's label is made with an
                // empty title too.
                Text(item.title.orEmpty(), Modifier.weight(1f), style = typography.headline, color = colors.textPrimary)
                // The pack's options sheet.
                moreButton(stringResource(R.string.options_for, item.title.orEmpty())) {
                    // Built only on tap, with the pack's own id and the Pack source.
                    PackNavigationParams(item.id, Pack(item.id, false), BottomSheetNavigationSource.Pack)
                }
            }
            // A blank description takes no space at all.
            if (item.description.isNotBlank()) {
                Text(item.description, style = typography.body, color = colors.textSecondary)
            }
            // Courses are listed in the order the pack holds them.
            item.courses.forEach { course ->
                Row(Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Finished courses are drawn in the tertiary color. A tap plays course.id
                    // inside pack item.id, with the same Pack value the options sheets get.
                    Text(
                        course.title.orEmpty(),
                        modifier = Modifier.weight(1f).clickable { playback.play(course.id, item.id, Pack(item.id, false)) },
                        style = typography.subtitle,
                        color = if (course.isFinished) colors.textTertiary else colors.textPrimary,
                    )
                    // A session's options sheet, opened from its pack.
                    moreButton(stringResource(R.string.saved_sessions_more_options)) {
                        // Marks the sheet as opened for a track within this pack, passing the pack
                        // id after the course's.
                        CourseNavigationParams(course.id, Pack(item.id, false), BottomSheetNavigationSource.TrackInPack, item.id, null)
                    }
                }
            }
        }
    }
}

/** A more button labelled [label] that opens the content options sheet with the [params] it makes. */
@Composable
private fun moreButton(label: String, params: () -> BottomSheetNavigationParams) {
    // Each more button takes the navigator from Koin where it is composed.
    val navigator = koinInject<CompositeGlobalNavigator>()
    // The glyph means nothing to a screen reader, so the label is set as its content description.
    Text("⋮", Modifier.semantics { contentDescription = label }.clickable {
        // params() is called at tap time, so the params object is only made when the sheet is
        // opened.
        navigator.navigate(BottomSheetContentOptionsGlobalDestination(params()))
    }.padding(8.dp), color = LocalAppColors.current.textSecondary)
}
