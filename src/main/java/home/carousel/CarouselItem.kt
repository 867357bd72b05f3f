/*
 * Holds one card of a home carousel together with its playable content, its index, its parent's id
 * and a navigation object. Equality and hashing cover all five values, so items built from equal
 * parts compare and hash alike.
 */
package home.carousel

import app.carousel.CarouselCardViewItem as CarouselCard
import app.navigation.NavControllerHelper
import app.timeline.ContentViewModel

class CarouselItem(
    val carouselCard: CarouselCard,
    val playableViewItem: ContentViewModel,
    val position: Int,
    val parentId: String,
    val parentContent: NavControllerHelper,
) {

    /**
     * Because position is part of the comparison, the same card and content at two different
     * indexes count as two different items.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselItem) return false
        return carouselCard == other.carouselCard &&
            playableViewItem == other.playableViewItem &&
            position == other.position &&
            parentId == other.parentId &&
            parentContent == other.parentContent
    }

    /**
     * Folds the five hashes in the same order that equals compares them, multiplying by 31 at each
     * step, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var hash = carouselCard.hashCode()
        hash = 31 * hash + playableViewItem.hashCode()
        hash = 31 * hash + position
        hash = 31 * hash + parentId.hashCode()
        return 31 * hash + parentContent.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder("Item(carouselCard=")
        builder.append(carouselCard)
        builder.append(", playableViewItem=")
        builder.append(playableViewItem)
        builder.append(", position=")
        builder.append(position)
        builder.append(", parentId=")
        builder.append(parentId)
        builder.append(", parentContent=")
        builder.append(parentContent)
        builder.append(")")
        return builder.toString()
    }
}
