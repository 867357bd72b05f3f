/*
 * Shows a day card driven by a view model's observed state. While loading, it shows a loading
 * layout. Once loaded, it shows a card whose text color comes from a color array picked by theme
 * and the current day. The view model and resource reader default to injected instances, while the
 * caller must always pass the navigator. Any other state, including no value yet, renders nothing.
 */
package app.zennelor

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.banner2.ScreenContentLambda
import app.braze.DispatchingFunction0
import app.ui.compose9.ComposeUtils
import app.caldelix.CaldeLixCard
import app.navigation.mapper.NavigationEventMapper
import app.presentation.packcatalog.LoadingState
import app.presentation.packcatalog.ViewLoaded
import app.presentation.packcatalog.WidgetIntroCallback
import app.presentation.packcatalog.WidgetIntroViewModel
import app.resources2.ResourceReader
import app.ui.loading.LoadingLayout
import app.ui.typography.LocalIsDarkTheme
import app.ui.typography.LocalShapeDefaults
import org.koin.androidx.compose.koinViewModel
import org.quasania.android.R

/**
 * Created once at file level, so every recomposition passes the same instance to the loading
 * layout.
 */
internal val zenneLor = ScreenContentLambda(6)

@Composable
fun DayScreen(
    viewModel: WidgetIntroViewModel = koinViewModel(),
    resourceReader: ResourceReader = ComposeUtils.getKoinInstance().get(),
    navigator: NavigationEventMapper
) {
    // Attaching the navigator returns the state LiveData. Observing it recomposes this screen on
    // each new value, and the value is null until the first one arrives.
    val state by viewModel.attachNavigator(navigator).observeAsState()
    when(val stateValue = state) {
        is LoadingState -> {
            LoadingLayout(false, zenneLor)
        }
        is ViewLoaded -> {
            val paddingModifier = Modifier.padding(
                bottom = LocalShapeDefaults.current.smSize
            )
            // Both callbacks are remembered per view model, so recompositions reuse the same
            // instances.
            val openPlayer = remember(viewModel) { DispatchingFunction0(14, viewModel) }
            val onDismiss = remember(viewModel) { WidgetIntroCallback(viewModel, 1) }
            val currentDay = stateValue.viewItem.courseCardViewItem.currentDay
            val isDarkTheme = LocalIsDarkTheme.current
            // Two flags pick among four resource arrays: whether the new layout is used and
            // whether the theme is dark.
            val colors = if (stateValue.viewItem.isNewIc && isDarkTheme) {
                resourceReader.getColorArray(R.array.ic3_day_text_colors_dark)
            } else if (stateValue.viewItem.isNewIc && !isDarkTheme) {
                resourceReader.getColorArray(R.array.ic3_day_text_colors_light)
            } else if (!stateValue.viewItem.isNewIc && isDarkTheme) {
                resourceReader.getColorArray(R.array.day_text_colors_dark)
            } else {
                resourceReader.getColorArray(R.array.day_text_colors_light)
            }
            CaldeLixCard(
                modifier = paddingModifier,
                openPlayer = openPlayer,
                onDismiss = onDismiss,
                currentDayViewItem = stateValue.viewItem.courseCardViewItem,
                textColor = Color(colors.getOrNull(currentDay) ?: colors.last())
            )
        }
        else -> Unit
    }
}
