/*
 * Renders hero card items with optional height syncing and lists loaded cards. ItemView picks one
 * section composable per PlayerContext, each with its own Koin view model and a lambda that
 * reports the click. ItemListScreen collects HeroCardViewModel state, and once a ViewLoadedEvent
 * arrives it hands the items and a kind-0 ItemListHandler to CardList. That turns clicks into
 * CardClickedEvents.
 */
package app.callbacks3

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import app.duration.DurationFormatter
import app.layout.isHeightSyncEnabled
import app.moment.ClickableItemList
import app.navigation.mapper.NavigationEventMapper
import app.parcel.ParcelWriter
import app.reflection.ReflectionViewModel
import sleep.viewmodel.SleepBentoViewModel
import app.sleeptimer2.SleepTimerViewModel
import app.support2.UiHelpers
import app.support2.collectState
import app.today.moment.MomentViewModel
import app.viewmodel.StateSelector
import com.bumptech.glide.i_2
import home.cards.HeroCardViewModel
import home.cards.ViewLoadedEvent
import org.koin.androidx.compose.koinViewModel

@Composable
fun ItemView(
    viewItem: PlayerContext,
    modifier: Modifier,
    onClick: (PlayerContext) -> Unit
) {
    val density = LocalDensity.current
    val heightSyncEnabled = isHeightSyncEnabled()
    // Without a height shared through LocalItemHeight, each item keeps its own state. That state
    // restarts at 0 when density or font scale changes, because pixel heights depend on both.
    val itemHeight = LocalItemHeight.current
        ?: remember(density.density, density.fontScale) { mutableIntStateOf(0) }
    val measuredHeight = itemHeight.intValue
    // Height is fixed only after a positive measurement with syncing on; at 0 the item sizes
    // itself.
    val sizedModifier = modifier.then(
        if (measuredHeight > 0 && heightSyncEnabled) Modifier.height(with(density) { itemHeight.intValue.toDp() })
        else Modifier
    )
    // Items share the tallest measured height when syncing is enabled
    val itemModifier = sizedModifier.onSizeChanged {
        // The stored height only grows: items measuring 120 and 180 px both end at 180 px.
        if (heightSyncEnabled) itemHeight.intValue = maxOf(itemHeight.intValue, it.height)
    }
    when (viewItem) {
        PlayerContext.SLEEP_TIMER -> {
            val viewModel: SleepTimerViewModel = koinViewModel()
            i_2.h(itemModifier, { onClick(viewItem) }, viewModel, {})
        }
        PlayerContext.MEDITATION -> {
            val viewModel: ReflectionViewModel = koinViewModel()
            UiHelpers.subscriptionSection(itemModifier, { onClick(viewItem) }, viewModel, {})
        }
        PlayerContext.SLEEP_MUSIC -> {
            val viewModel: SleepBentoViewModel = koinViewModel()
            DurationFormatter.SectionCard(itemModifier, { onClick(viewItem) }, viewModel, {})
        }
        PlayerContext.GUIDED_MEDITATION -> {
            val viewModel: MomentViewModel = koinViewModel()
            ClickableItemList.SectionCard(itemModifier, { onClick(viewItem) }, viewModel, {})
        }
        PlayerContext.MEDITATION_BREAK -> {
            val viewModel: NavigationEventMapper = koinViewModel()
            ParcelWriter.SectionCard(itemModifier, { onClick(viewItem) }, viewModel, {})
        }
    }
}

@Composable
fun ItemListScreen(
    viewModel: HeroCardViewModel = koinViewModel(),
    selector: StateSelector = StateSelector { it }
) {
    val value = viewModel.viewState(selector).collectState().value
    // Any other state renders nothing.
    if (value is ViewLoadedEvent) {
        // Keyed on viewModel, so the handler is rebuilt only when the view model changes.
        val viewModelEventHandler = remember(viewModel) { ItemListHandler(viewModel, 0) }
        CardList(viewModelEventHandler, value.items)
    }
}
