/*
 * Room row keyed by title, so titles must be unique, holding text, a deep link, display flags, an
 * optional dismiss color and separate mobile and tablet image URLs.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PriroRioEntity(
    @PrimaryKey
    val title: String,
    val description : String,
    val buttonTitle: String,
    val deepLink: String,
    val isCloseButtonVisible: Boolean,
    val isDismissingAtInteraction: Boolean,
    val dismissColor: String?,
    val imageMobileUrl: String?,
    val imageTabletUrl: String?
)
