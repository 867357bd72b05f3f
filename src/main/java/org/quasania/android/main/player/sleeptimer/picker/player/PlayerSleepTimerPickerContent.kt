package org.quasania.android.main.player.sleeptimer.picker.player

import androidx.compose.runtime.Composable
import org.koin.core.scope.Scope
import org.quasania.android.main.player.sleeptimer.picker.SleepTimerPickerContent

/** The sleep timer picker as the player's countdown panel shows it: the same options, set the same way. */
@Composable
fun PlayerSleepTimerPickerContent(scope: Scope) {
    SleepTimerPickerContent(scope)
}
