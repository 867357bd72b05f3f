/*
 * Composes the day 1 congratulations sheet. It looks up the intro pack once through
 * GetIntroPackUseCase and keeps the pack's id as Compose state. Its two buttons send navigation
 * commands to the given Navigator.
 */
package intro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.flow3.Navigator
import app.theme.AppTheme
import caldelix.GetIntroPackUseCase
import kotlinx.coroutines.rx3.await
import org.koin.compose.koinInject
import org.quasania.android.R

/**
 * The introductory course's day 1 congratulations sheet (what IntroDay1CongratsContent's kind 1
 * draws over PostDayEventHandler's intro branch): it congratulates the user on the course's first
 * day; continuing opens the intro pack (NavigateToCaldeLix), closing sends IntroDismissed. With no
 * intro pack stored, there is nothing to continue.
 */
@Composable
fun IntroDay1CongratsScreen(navigator: Navigator) {
    // Resolved from Koin on composition; produceState below restarts only if a different instance
    // comes back.
    val getIntroPack = koinInject<GetIntroPackUseCase>()
    // Takes only the first emitted value and awaits it; the id is null until then, and stays null
    // when no pack is stored.
    val packId by produceState<String?>(null, getIntroPack) { value = getIntroPack.introPack.firstOrError().await().getOrNull()?.id }
    Column(
        modifier = Modifier.fillMaxWidth().background(AppTheme.colors.background).padding(AppTheme.dimensions.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.contentSpacing),
    ) {
        Text(stringResource(R.string.intro_day1_congrats_title), color = AppTheme.colors.textPrimary, style = AppTheme.typography.playerTitle)
        Text(stringResource(R.string.intro_day1_congrats_message), color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
        // Continue stays disabled until the pack id has loaded, so a tap before then does nothing.
        Button(onClick = { packId?.let { navigator.navigate(NavigateToCaldeLix(it)) } }, enabled = packId != null) {
            Text(stringResource(R.string.intro_day1_congrats_continue))
        }
        // Closing works whether or not a pack is stored.
        TextButton(onClick = { navigator.navigate(IntroDismissed) }) { Text(stringResource(R.string.close)) }
    }
}
