package card.items

import app.ui.card.CardWidth

/**
 * A content card's view item: its overline and title, and the width it is drawn at.
 */
abstract class CardItem(open val overline: String?, open val title: String) {
    open val cardWidth: CardWidth get() = CardWidth.Adaptive
}
