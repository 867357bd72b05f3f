/*
 * Renders the daily card from the home view model's state. dailyCardScreen collects the state flow
 * tied to the lifecycle and picks what to draw: a placeholder while loading, the hero card once
 * loaded, and nothing for any other state. heroCard derives the lock flag, the card color and the
 * play state from one view item. It then hands them to mediaListItem along with fixed test tags
 * and the click callback, which goes back to the view model.
 */
package app.card.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banner2.PlayState
import app.home2.HomeViewModel
import app.home2.Loading
import app.home2.ViewLoaded
import app.home2.WidgetDailyCardInfoViewItem
import app.pack.ui.CardSize
import app.pack.ui.mediaListItem
import app.support3.Wrapper
import app.theme.LocalColorScheme
import app.ui.loading.LoadingIndicator
import app.ui.theme.LocalIsDarkTheme

@Composable
fun dailyCardScreen(
    viewModel: HomeViewModel,
    navigator: Wrapper
) {
    val viewStateFlow = viewModel.viewState(navigator)
    val viewStateHolder = viewStateFlow.collectAsStateWithLifecycle()
    // Loading shows DailyCardPlaceholder inside the indicator, ViewLoaded draws the card, and any
    // other state renders nothing.
    when (val viewState = viewStateHolder.value) {
        is Loading -> LoadingIndicator(false) {
            DailyCardPlaceholder()
        }
        is ViewLoaded -> {
            val item = viewState.data.dailyCard
            heroCard(
                onDailyCardClick = viewModel::onDailyCardClick,
                dailyCardViewItem = item
            )
        }
        else -> Unit
    }
}

@Composable
fun heroCard(
    modifier: Modifier = Modifier,
    onDailyCardClick: () -> Unit,
    dailyCardViewItem: WidgetDailyCardInfoViewItem
) {
    val cardSize = CardSize.Large
    val isInteractedToday = dailyCardViewItem.isInteractedToday
    // The card counts as locked until the user has interacted with it today.
    val isLocked = !isInteractedToday
    val title = dailyCardViewItem.title
    val type = dailyCardViewItem.type
    val featuredColor = dailyCardViewItem.featuredColor
    // With no featured color, the result is null; otherwise the current dark-theme flag picks
    // colorDark or colorLight.
    val m3Color = if (featuredColor == null) {
        null
    } else {
        if (LocalIsDarkTheme.current) featuredColor.colorDark else featuredColor.colorLight
    }
    val featuredComposeColor = if (m3Color != null) Color(m3Color) else null
    // Falls back to the theme color when the item has no featured color
    val cardType =
        if (featuredComposeColor != null) featuredComposeColor else LocalColorScheme.current.defaultCardColor
    val speakers = dailyCardViewItem.speakers
    val isCurrentlyPlaying = dailyCardViewItem.isCurrentlyPlaying
    // Cases are tried in order, so a card that is highlighted but unavailable shows Playing, not
    // Locked. Only an explicit true for isCurrentlyPlaying takes the first branch. For example,
    // playing false, highlighted false, available true and isPlayed true gives Played.
    val isWaveAnimation = when {
        true == isCurrentlyPlaying -> {
            PlayState.Playing
        }
        dailyCardViewItem.isHighlighted -> {
            PlayState.Playing
        }
        !dailyCardViewItem.isAvailable -> {
            PlayState.Locked
        }
        isInteractedToday || dailyCardViewItem.isPlayed -> {
            PlayState.Played
        }
        else -> {
            PlayState.Default
        }
    }
    // The tag text includes the isInteractedToday value, so a lookup by tag must match that value
    // too.
    val heroCardTag = "heroCard, isInteractedToday=$isInteractedToday"
    mediaListItem(
        modifier,
        cardSize,
        isLocked,
        title,
        type,
        cardType,
        isWaveAnimation,
        speakers,
        isPlaying = isCurrentlyPlaying,
        testTag = heroCardTag,
        sectionTitleTestTag = "sectionTitle",
        titleTestTag = "title",
        speakerNameTestTag = "speakerName",
        onClick = onDailyCardClick
    )
}
