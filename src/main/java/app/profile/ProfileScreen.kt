/*
 * Draws the profile tab in Compose from the state ProfileViewModel publishes as LiveData, once
 * that state is Loaded. The screen gives the view model a navigator that only logs commands. It
 * keeps the selected tab index in saveable state, seeded from the args or the loaded state. The
 * trends tab fetches its own statistics from LoadStatisticsUseCase. The history tab needs the
 * hosting ProfileFragment, found from the current view.
 */
package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.activity.rememberQualifiedScope
import app.flow3.Command
import app.flow3.Navigator
import app.statistics.LoadStatisticsUseCase
import app.statistics.StatisticsModel
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import androidx.fragment.app.FragmentManager
import history.PlaybackHistoryContent
import kotlinx.coroutines.reactive.asFlow
import org.koin.compose.koinInject
import org.quasania.android.R
import org.quasania.presentation.features.profile.ProfileFragment
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.TypeQualifier
import timber.log.Timber

/**
 * The profile tab: the user's name (or the prompt to add one), since when they are a member,
 * their city, and the profile's tabs, the selected one marked and shown below them: Trends, the
 * user's statistics, and History, the recently played list. A tap on a tab selects it.
 */
@Composable
fun ProfileScreen(
    args: ProfileFragmentArgs,
    viewModel: ProfileViewModel = koinViewModel(
        scope = rememberQualifiedScope(TypeQualifier(ProfileViewModel::class))
    )
) {
    // Keyed on the view model, the navigator is attached once per view model instead of on every
    // recomposition.
    val state by remember(viewModel) { viewModel.attachNavigator(ProfileCommandLog) }.observeAsState()
    // While the state is null or anything other than Loaded, the screen draws nothing.
    val loaded = state as? Loaded ?: return
    val item = loaded.viewItem
    // Opened on the history tab, the screen starts there.
    var selectedTab by rememberSaveable {
        // With tabs [Trends, History] and the history flag set, this picks 1. If no tab is
        // History, indexOfFirst gives -1, so no tab is highlighted and no content is shown.
        // rememberSaveable keeps the pick across configuration changes and ignores later changes
        // to the args or the loaded index.
        mutableIntStateOf(if (args.isHistoryTabSelected) item.tabs.indexOfFirst { it.kind == ProfileTabKind.History } else loaded.selectedTabIndex)
    }
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        // The name is drawn in the secondary colour when isDisplayingEmptyName is set, marking it
        // as the prompt rather than a real name.
        Text(item.name, style = typography.headline, color = if (item.isDisplayingEmptyName) colors.textSecondary else colors.textPrimary)
        Text(item.memberSince, style = typography.bodySmall, color = colors.textSecondary)
        // A blank city leaves its line out entirely.
        if (item.location.isNotBlank()) {
            Text(item.location, style = typography.bodySmall, color = colors.textSecondary)
        }
        Spacer(Modifier.height(16.dp))
        Row {
            item.tabs.forEachIndexed { index, tab ->
                Text(
                    tab.text,
                    modifier = Modifier.clickable { selectedTab = index }.padding(end = 16.dp),
                    style = typography.subtitle,
                    color = if (index == selectedTab) colors.textPrimary else colors.textTertiary,
                )
            }
        }
        // getOrNull turns an out-of-range index, such as the -1 above, into no content instead of
        // an exception.
        when (item.tabs.getOrNull(selectedTab)?.kind) {
            ProfileTabKind.Trends -> TrendsTab()
            // findFragment throws if the current view is not inside a ProfileFragment.
            ProfileTabKind.History -> PlaybackHistoryContent(FragmentManager.findFragment<ProfileFragment>(LocalView.current))
            null -> Unit
        }
    }
}

/** The trends tab: the user's statistics from what was played, or the prompt to practise while nothing was. */
@Composable
private fun TrendsTab(statistics: LoadStatisticsUseCase = koinInject()) {
    // The statistics Single is built once per use case, cast to StatisticsModel and collected as a
    // flow. Until it emits, the value is null and the tab draws nothing.
    val model by remember(statistics) { statistics.buildSingle(null).cast(StatisticsModel::class.java).asFlow() }.collectAsState(initial = null)
    val stats = model ?: return
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(modifier = Modifier.padding(vertical = 16.dp)) {
        // With zero sessions only the practise prompt is shown, and the column returns before the
        // totals.
        if (stats.sessions == 0) {
            Text(stringResource(R.string.profile_trends_empty_title), style = typography.headline, color = colors.textPrimary)
            Text(stringResource(R.string.profile_trends_empty_body), style = typography.body, color = colors.textSecondary)
            return@Column
        }
        // Integer division truncates, so 150 seconds shows as 2 minutes.
        val minutes = stats.totalSeconds / 60
        Text(stringResource(R.string.profile_trends_customize_totals), style = typography.headline, color = colors.textPrimary)
        Text(pluralStringResource(R.plurals.my_library_v3_total_sessions, stats.sessions, stats.sessions), style = typography.body, color = colors.textPrimary)
        Text(stringResource(R.string.customize_total_time) + ": " + pluralStringResource(R.plurals.add_time_minutes, minutes, minutes), style = typography.body, color = colors.textPrimary)
        // The day count chooses the plural form and is passed again, as a string, as the format
        // argument.
        Text(pluralStringResource(R.plurals.new_ic3_days, stats.mindfulDays, stats.mindfulDays.toString()), style = typography.body, color = colors.textPrimary)
    }
}

/** The profile's navigation commands: the screens they open are not in the build, so they are logged. */
private object ProfileCommandLog : Navigator {
    /**
     * Commands only reach the debug log, so nothing on this screen navigates.
     */
    override fun navigate(event: Command) {
        Timber.d("Profile: $event")
    }
}
