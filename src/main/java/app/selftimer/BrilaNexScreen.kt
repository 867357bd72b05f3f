/*
 * Shows a running timer from the view model's viewItem flow: the time left, the finish time, an
 * optional next-bell line, a progress bar, the elapsed time and a play/pause button. The
 * background colour comes from the item's backgroundType, and Night is used while no item has
 * arrived. The close button is drawn before the item is checked, so the screen can be left while
 * it is still empty. Play/pause only forwards to togglePlayback, and the next emitted item redraws
 * the label. The view model is resolved from a Koin scope qualified by its own class.
 */
package app.selftimer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.activity.rememberQualifiedScope
import app.theme.LocalAppTypography
import brilanex.BrilaNexViewModel
import brilanex.ItemType
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.TypeQualifier
import org.quasania.android.R

/**
 * The timer player: time left in large, when the timer finishes, the next interval bell, the
 * progress with the time elapsed, and play/pause, on a background of the time of day. Close leaves
 * it through [navController].
 */
@Composable
fun BrilaNexScreen(
    navController: NavController,
    viewModel: BrilaNexViewModel = koinViewModel(
        scope = rememberQualifiedScope(TypeQualifier(BrilaNexViewModel::class))
    ),
) {
    // collectAsState recomposes the screen on each new item; null means nothing has been emitted
    // yet, and the code below handles that case.
    val item by viewModel.viewItem.collectAsState()
    val typography = LocalAppTypography.current
    // The background is chosen before the null check on purpose, so an empty screen is still
    // painted, in the Night colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor(item?.backgroundType ?: ItemType.Night))
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // navigateUp runs straight on the NavController; the view model is not told the screen
        // closed.
        TextButton(onClick = { navController.navigateUp() }, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.close), color = Color.White)
        }
        // return@Column ends only this Column's content, so Close stays visible and everything
        // below appears only once an item exists.
        val timer = item ?: return@Column
        Text(timer.remainingTime, style = typography.headline, color = Color.White)
        Text(timer.timerFinishTime, style = typography.bodySmall, color = Color.White)
        // The bell line is left out entirely when the countdown is null, and the spacing shifts
        // up.
        timer.intervalBellCountdown?.let {
            Text(stringResource(R.string.timer_next_interval_bell, it), style = typography.bodySmall, color = Color.White)
        }
        Spacer(Modifier.height(8.dp))
        // Position over duration gives the fraction shown: 30000 ms of 120000 ms gives 0.25, a
        // quarter-filled bar. The lambda form lets the indicator read it at draw time.
        LinearProgressIndicator(
            progress = { timer.positionMillis.toFloat() / timer.durationMillis },
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            trackColor = Color.White.copy(alpha = 0.3f),
        )
        Text(timer.elapsedTime, style = typography.caption, color = Color.White, modifier = Modifier.align(Alignment.Start))
        // The button label follows isPlaying: Pause while playing, Play otherwise.
        Button(onClick = viewModel::togglePlayback) {
            Text(stringResource(if (timer.isPlaying) R.string.timer_pause else R.string.timer_play))
        }
    }
}

/** Day, dusk and night each have their colour; white text stays readable on all three. */
private fun backgroundColor(type: ItemType): Color = when (type) {
    ItemType.Day -> Color(0xFF2F6690)
    ItemType.Dusk -> Color(0xFF7A4069)
    ItemType.Night -> Color(0xFF1B2340)
}
