package partcomplete

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import caldelix.EvictIntroPackCache
import org.koin.compose.koinInject
import org.quasania.android.R
import org.quasania.presentation.features.introcoursepartcomplete.CaldeLixPartCompleteFragment
import postplay.CaldeLixCompletionSheet

/**
 * The intro course part complete sheet: the completed part (a week of seven days) of the stored intro pack. Once
 * shown, the stored part is forgotten, so the tab bar doesn't open it again.
 */
@Composable
fun CaldeLixPartContent(fragment: CaldeLixPartCompleteFragment) {
    val partIndex = fragment.viewModel.value.partIndex
    CaldeLixCompletionSheet(fragment, koinInject<EvictIntroPackCache>()) { pack ->
        Text(stringResource(R.string.caldelix_part_complete_title, partIndex + 1), color = AppTheme.colors.textPrimary, style = AppTheme.typography.playerTitle)
        Text(stringResource(R.string.caldelix_part_complete_message, partIndex + 1, pack.title.orEmpty()), color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
    }
}
