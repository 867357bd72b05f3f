/*
 * Renders the do not disturb screen from its view model's state. The navigator is attached once
 * per view model and navigator pair, and the LiveData that attach returns drives recomposition.
 * Nothing is drawn until a DoNotDisturbState arrives. The close text and the switch only send
 * events to the view model. The switch ignores its new value, and the shown setting changes only
 * when a new state comes back.
 */
package app.effects

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.donotdisturb.DoNotDisturbViewModel
import app.flow3.Navigator
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import donotdisturb.CloseDoNotDisturbClicked
import donotdisturb.DoNotDisturbState
import donotdisturb.ToggleDoNotDisturb
import org.quasania.android.R

/** The do not disturb screen that app.donotdisturb.DoNotDisturbLambda draws (kind 1). */
object ViewModelEffects {

    /** The do not disturb setting as a switch, and a close button; the view model runs both. */
    @Composable
    fun bind(viewModel: DoNotDisturbViewModel, navigator: Navigator) {
        // Keying remember on both keeps attachNavigator from running on every recomposition; a
        // different view model or navigator attaches again.
        val state by remember(viewModel, navigator) { viewModel.attachNavigator(navigator) }.observeAsState()
        // Before the first state, or for any state of another type, this returns early and nothing
        // is drawn, not even the background.
        val loaded = state as? DoNotDisturbState ?: return
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        Column(Modifier.fillMaxSize().background(colors.background).padding(16.dp)) {
            Text(stringResource(R.string.close), Modifier.clickable { viewModel.handleEvent(CloseDoNotDisturbClicked) }.padding(vertical = 8.dp), style = typography.button, color = colors.textPrimary)
            Text(stringResource(R.string.do_not_disturb_title), style = typography.headline, color = colors.textPrimary)
            Row(Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.do_not_disturb_description), Modifier.weight(1f), style = typography.body, color = colors.textSecondary)
                // ToggleDoNotDisturb carries no value; the processor flips the current state's
                // setting, so a tap stores the opposite of what is shown.
                Switch(checked = loaded.isEnabled, onCheckedChange = { viewModel.handleEvent(ToggleDoNotDisturb) })
            }
        }
    }
}
