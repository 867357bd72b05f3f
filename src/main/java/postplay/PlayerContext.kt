package postplay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import app.content2.ContentItem
import app.globalactions.Pack
import app.navigation5.CompositeGlobalNavigator
import app.theme.AppTheme
import app.ui.typography.TypographyProvider
import app.util.optional.UseCase
import caldelix.EvictIntroDayProgressCache
import caldelix.GetIntroPackUseCase
import kotlinx.coroutines.rx3.await
import org.koin.compose.koinInject
import org.quasania.android.R
import org.quasania.presentation.features.icdaypostplay.CaldeLixDayPostPlayFragment

/**
 * The intro course day post-play sheet: the completed day (a pair of the intro pack's sessions, in order) with its
 * sessions. Once shown, the stored day is forgotten, so the tab bar doesn't open it again.
 */
@Composable
fun PlayerContext(fragment: CaldeLixDayPostPlayFragment) {
    val dayIndex = fragment.viewModel.value.dayIndex
    CaldeLixCompletionSheet(fragment, koinInject<EvictIntroDayProgressCache>()) { pack ->
        Text(stringResource(R.string.caldelix_day_complete_title, dayIndex + 1), color = AppTheme.colors.textPrimary, style = AppTheme.typography.playerTitle)
        Text(stringResource(R.string.caldelix_day_complete_message, dayIndex + 1, pack.title.orEmpty()), color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
        pack.courses.chunked(2).getOrNull(dayIndex).orEmpty().forEach {
            Text(it.title.orEmpty(), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        }
    }
}

/**
 * The intro course's completion sheets (the day's and the part's): what [content] shows of the stored intro pack,
 * continuing the course (the pack in the tab shown) and closing. [evict] forgets the stored completion.
 */
@Composable
fun CaldeLixCompletionSheet(fragment: DialogFragment, evict: UseCase<Void?, Void?>, content: @Composable (ContentItem) -> Unit) {
    val getIntroPack = koinInject<GetIntroPackUseCase>()
    val navigator = koinInject<CompositeGlobalNavigator>()
    val pack by produceState<ContentItem?>(null, getIntroPack) { value = getIntroPack.introPack.firstOrError().await().getOrNull() }
    LaunchedEffect(evict) { evict.buildFlow().await() }
    TypographyProvider.Provide {
        Column(
            modifier = Modifier.fillMaxWidth().background(AppTheme.colors.background).padding(AppTheme.dimensions.contentSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.contentSpacing),
        ) {
            pack?.let { content(it) }
            Button(onClick = {
                val packId = pack?.id ?: return@Button
                fragment.dismiss()
                navigator.navigate(Pack(packId, null, null, org.quasania.presentation.analytics.Pack(packId, false)))
            }, enabled = pack != null) {
                Text(stringResource(R.string.intro_day1_congrats_continue))
            }
            TextButton(onClick = { fragment.dismiss() }) { Text(stringResource(R.string.close)) }
        }
    }
}
