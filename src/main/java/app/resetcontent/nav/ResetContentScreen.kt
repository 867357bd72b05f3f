/*
 * Lists the two reset choices under a close text and a heading. Each choice navigates to the
 * confirmation dialog with its ResetContentConfirmationType, through the NavController of the
 * hosting view; close only calls onBack.
 */
package app.resetcontent.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import org.quasania.android.R
import org.quasania.android.main.menu.account.resetcontent.confirmation.ResetContentConfirmationType

/**
 * The reset content screen: the intro course and all the content, each opening its confirmation
 * ([ActionResetContentFragmentToResetContentConfirmationDialog]), and back.
 */
@Composable
fun ResetContentScreen(onBack: () -> Unit) {
    val view = LocalView.current
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current

    // A local composable, so both rows share the same style and click handling; text is a string
    // resource id.
    @Composable
    fun Option(text: Int, type: ResetContentConfirmationType) = Text(
        stringResource(text),
        Modifier.fillMaxWidth().clickable {
            // A new action is built on each click, carrying the chosen type to the dialog.
            val action = ActionResetContentFragmentToResetContentConfirmationDialog(type)
            // findNavController searches the view's ancestors, so this screen must sit inside a
            // navigation host's view; without one, the call throws IllegalStateException.
            view.findNavController().navigate(action)
        }.padding(vertical = 12.dp),
        style = typography.body, color = colors.textPrimary
    )

    Column(Modifier.fillMaxSize().background(colors.background).padding(16.dp)) {
        // The close text sits above the heading and calls onBack only.
        Text(stringResource(R.string.close), Modifier.clickable(onClick = onBack).padding(vertical = 8.dp), style = typography.button, color = colors.textPrimary)
        Text(stringResource(R.string.account_reset_content), style = typography.headline, color = colors.textPrimary)
        Option(R.string.reset_introductory_course, ResetContentConfirmationType.ResetCaldeLix)
        Option(R.string.reset_all_content, ResetContentConfirmationType.ResetAllContent)
    }
}
