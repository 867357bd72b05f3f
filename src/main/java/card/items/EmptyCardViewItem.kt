package card.items

/**
 * The card of a row that shows none, such as a section header.
 */
object EmptyCardViewItem : CardItem(null, "")
