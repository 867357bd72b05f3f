/*
 * Lays out cards two to a row, with an optional header card that either heads the grid at full
 * width or fills the gap beside the last card. CardList feeds it by pulling the Reflection card
 * out as the header, and TwoWeightedRow splits each row equally. Every card composed inside
 * CardGrid sees one shared height state through LocalCardHeight.
 */
package app.callbacks3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.theme.LocalCustomDimensions

/**
 * Outside a CardGrid provider, readers get this default state instead of the grid's shared one.
 */
val LocalCardHeight = staticCompositionLocalOf<MutableIntState> { mutableIntStateOf(0) }

@Composable
fun <T> CardGrid(
    items: List<T>,
    onClick: (T) -> Unit,
    header: T?,
    cardContent: @Composable (T, Modifier, (T) -> Unit) -> Unit,
) {
    // With nothing to show, neither the provider nor the column is composed at all.
    if (header == null && items.isEmpty()) return
    val isOddCount = remember(items) { items.size % 2 == 1 }
    val density = LocalDensity.current
    // Recreated whenever the density or the font scale changes
    val cardHeight = remember(density.density, density.fontScale) { mutableIntStateOf(0) }
    CompositionLocalProvider(LocalCardHeight provides cardHeight) {
        Column {
            // With an even count the header goes first, e.g. 4 items give header, [a,b], [c,d];
            // with 3 items it instead closes the last row as [c, header].
            if (header != null && !isOddCount) {
                cardContent(header, Modifier.fillMaxWidth(), onClick)
            }
            items.chunked(2).forEach { pair ->
                when {
                    pair.size == 2 -> TwoWeightedRow(pair[0], pair[1], onClick, cardContent)
                    // With an odd count the last card shares its row with the header card
                    header != null -> TwoWeightedRow(pair[0], header, onClick, cardContent)
                    else -> cardContent(pair[0], Modifier.fillMaxWidth(), onClick)
                }
            }
        }
    }
}

@Composable
fun CardList(onClick: (CardType) -> Unit, cards: ArrayList<CardType>) {
    // Every Reflection entry is filtered out of the grid, but only the first one is used as the
    // header.
    val reflection = cards.firstOrNull { it == CardType.Reflection }
    CardGrid(cards.filter { it != CardType.Reflection }, onClick, reflection) { card, modifier, onCardClick ->
        CardItem(card, modifier, onCardClick)
    }
}

@Composable
fun <T> TwoWeightedRow(
    first: T,
    second: T,
    onClick: (T) -> Unit,
    cardContent: @Composable (T, Modifier, (T) -> Unit) -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(bottom = LocalCustomDimensions.current.spacing)) {
        // Equal weights split the row width evenly; only the first card gets end spacing, giving
        // one gap between the two.
        cardContent(first, Modifier.weight(1f).padding(end = LocalCustomDimensions.current.spacing), onClick)
        cardContent(second, Modifier.weight(1f), onClick)
    }
}
