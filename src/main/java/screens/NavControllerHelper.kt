/*
 * Draws a fitness settings page with a back row and one switch row, both taking their services
 * from Koin. The switch shows local Compose state that starts false and is filled from
 * ObserveFitnessState's Single while the page is composed. Tapping the row hands the flipped value
 * to SaveFitnessFlag.
 */
package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import fitness2.ObserveFitnessState
import fitness2.SaveFitnessFlag
import org.koin.compose.koinInject
import org.quasania.android.R

/** The screen that FitnessSettingsContentLambda (kind 1) draws for the fitness settings fragment. */
object NavControllerHelper {

    /**
     * The fitness settings: back, and the switch of the fitness setting (finished sessions synced to Health
     * Connect), read through ObserveFitnessState and stored through SaveFitnessFlag.
     */
    @JvmStatic
    @Composable
    fun Screen(modifier: Modifier?, viewModel: Any?, navController: NavController) {
        val observeFitnessState = koinInject<ObserveFitnessState>()
        val saveFitnessFlag = koinInject<SaveFitnessFlag>()
        // False until the Single emits, so the switch first shows off.
        var enabled by remember { mutableStateOf(false) }
        // The subscription is disposed when the page leaves composition or the injected use case
        // changes, so a late result can't write into state that is gone.
        DisposableEffect(observeFitnessState) {
            // The result is cast to Boolean; an error goes to the empty handler and leaves the
            // switch at its last value.
            val subscription = observeFitnessState.buildSingle(null).subscribe({ enabled = it as Boolean }, {})
            onDispose { subscription.dispose() }
        }
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        // A null modifier falls back to a plain Modifier.
        Column((modifier ?: Modifier).fillMaxSize().background(colors.background).padding(16.dp)) {
            Text(
                stringResource(R.string.close), Modifier.clickable { navController.popBackStack() }.padding(vertical = 8.dp),
                style = typography.button, color = colors.textPrimary,
            )
            Text(stringResource(R.string.account_fitness_settings), style = typography.headline, color = colors.textPrimary)
            // toggleable makes the whole row the tap target and passes the flipped value, so when
            // enabled is false it sends true; the save's result and error are both ignored.
            Row(
                Modifier.fillMaxWidth().toggleable(enabled) { saveFitnessFlag.buildFlowFor(it).subscribe({}, {}) }.padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(stringResource(R.string.health_connect_sync), style = typography.body, color = colors.textPrimary)
                    Text(stringResource(R.string.health_connect_description), style = typography.bodySmall, color = colors.textSecondary)
                }
                // With no onCheckedChange the Switch only shows the value, so a tap on it is
                // handled once, by the row.
                Switch(enabled, null)
            }
        }
    }
}
