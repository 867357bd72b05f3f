package app.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.activity.rememberQualifiedScope
import app.flow3.Command
import app.flow3.Navigator
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.TypeQualifier
import timber.log.Timber

/**
 * The profile tab: the user's name (or the prompt to add one), since when they are a member,
 * their city, and the profile's tabs, the selected one first marked.
 */
@Composable
fun ProfileScreen(
    args: ProfileFragmentArgs,
    viewModel: ProfileViewModel = koinViewModel(
        scope = rememberQualifiedScope(TypeQualifier(ProfileViewModel::class))
    )
) {
    val state by remember(viewModel) { viewModel.attachNavigator(ProfileCommandLog) }.observeAsState()
    val loaded = state as? Loaded ?: return
    val item = loaded.viewItem
    // Opened on the history tab, the screen starts there.
    val selectedTab = if (args.isHistoryTabSelected) {
        item.tabs.indexOfFirst { it.kind == ProfileTabKind.History }
    } else {
        loaded.selectedTabIndex
    }
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(item.name, style = typography.headline, color = if (item.isDisplayingEmptyName) colors.textSecondary else colors.textPrimary)
        Text(item.memberSince, style = typography.bodySmall, color = colors.textSecondary)
        if (item.location.isNotBlank()) {
            Text(item.location, style = typography.bodySmall, color = colors.textSecondary)
        }
        Spacer(Modifier.height(16.dp))
        Row {
            item.tabs.forEachIndexed { index, tab ->
                Text(
                    tab.text,
                    modifier = Modifier.padding(end = 16.dp),
                    style = typography.subtitle,
                    color = if (index == selectedTab) colors.textPrimary else colors.textTertiary,
                )
            }
        }
    }
}

/** The profile's navigation commands: the screens they open are not in the build, so they are logged. */
private object ProfileCommandLog : Navigator {
    override fun navigate(event: Command) {
        Timber.d("Profile: $event")
    }
}
