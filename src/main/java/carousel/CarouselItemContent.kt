/*
 * Renders one lazy-list header: kind 0 shows the related-series title and subtitle with an
 * overline key, and any other kind shows the plain series title and subtitle.
 */
package carousel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.renvato.CaldeLixLanderDetailsViewItem
import itemcontent.ItemContent
import presentation.TitleSubtitleHeader

class CarouselItemContent(
    item: CaldeLixLanderDetailsViewItem,
    kind: Int
) : ItemContent {
    /**
     * Only the exact value 0 selects the related-series header; every other value, negatives
     * included, takes the else branch.
     */
    val kind = kind
    val item = item

    @Composable
    override fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> TitleSubtitleHeader(
                item.relatedSeriesTitle,
                item.relatedSeriesSubtitle,
                "carouselCard.overline"
            )

            else -> TitleSubtitleHeader(
                item.seriesTitle,
                item.seriesSubtitle
            )
        }
    }
}
