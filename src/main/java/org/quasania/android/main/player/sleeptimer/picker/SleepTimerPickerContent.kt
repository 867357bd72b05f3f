package org.quasania.android.main.player.sleeptimer.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.course.details.PlayerModeManager
import app.sleep.AddSleepTimerOptionUseCase
import org.koin.core.scope.Scope
import org.quasania.android.R
import org.quasania.presentation.features.player.playersettings.observeSleepTimer
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import sleeptimer.SleepTimer
import sleeptimer.SleepTimerManager
import sleeptimer.SleepTimerOptionMapper

/**
 * The player's sleep timer picker: one row a [SleepTimer] option, the running (or pending) one in bold. The
 * option picked is set on the app's [SleepTimerManager] for the track the player holds; with no
 * track, it is kept as the pending option, which the session that starts next runs with (PlayerNavigator).
 */
@Composable
fun SleepTimerPickerContent(scope: Scope) {
    val sleepTimerManager = remember(scope) { scope.get<SleepTimerManager>() }
    val playerModeManager = remember(scope) { scope.get<PlayerModeManager>() }
    val setPendingSleepTimerOptionUseCase = remember(scope) { scope.get<AddSleepTimerOptionUseCase>() }
    val sleepTimerOptionDomainMapper = remember(scope) { scope.get<SleepTimerOptionMapper>() }
    val selected = observeSleepTimer()
    var track by remember { mutableStateOf<TrackPlaybackState?>(null) }
    DisposableEffect(playerModeManager) {
        val player = playerModeManager.observeTrackState().subscribe { track = it }
        onDispose {
            player.dispose()
        }
    }
    Column {
        SleepTimer.options.forEach { option ->
            Text(
                text = sleepTimerLabel(option),
                fontWeight = if (option == selected) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        track?.let { sleepTimerManager.setOption(option, it) }
                            ?: setPendingSleepTimerOptionUseCase.buildFlowFor(sleepTimerOptionDomainMapper.reverseMap(option)).subscribe()
                    }
                    .padding(16.dp),
            )
        }
    }
}

/** What a sleep timer option reads, as the player's menu names it (PlayerMenuMapper). */
@Composable
private fun sleepTimerLabel(option: SleepTimer): String = when (option) {
    SleepTimer.OFF -> stringResource(R.string.off)
    SleepTimer.END_OF_EPISODE -> stringResource(R.string.sleep_timer_picker_end_of_session)
    else -> pluralStringResource(R.plurals.sleep_timer_picker_minutes, option.minutes.toInt(), option.minutes.toInt())
}
