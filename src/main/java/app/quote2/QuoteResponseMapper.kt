package app.quote2

import app.fragment.QuoteFragment
import app.graphql.UserPinnedItemsData
import app.media.MediaUrls
import app.network.auth.ResponseMapper
import pinneditems.OtherPinnedItemId
import pinneditems.PackKind
import pinneditems.PlaylistKind
import pinneditems.ProgramKind
import pinneditems.UserPinnedItemDataModel
import app.quote3.QuoteAlignment
import app.quote3.QuoteDataModel
import app.quote3.QuoteLinkType

/**
 * Maps GraphQL data to models; mode 0 maps a single quote, any other mode maps the user's pinned items.
 */
class QuoteResponseMapper(
    @JvmField val mode: Int,
) : ResponseMapper {
    override fun map(input: Any?): Any? =
        when (mode) {
            0 -> {
                val data = input as QuoteFragment
                val image = data.image
                // A missing image or asset leaves imageUrl null rather than failing.
                val imageUrl = image?.asset?.url?.let { MediaUrls.resolve(it) }
                val alignmentId = image?.alignment?.id
                // Unknown or missing alignment ids fall back to centered
                val alignment =
                    if (alignmentId != null) {
                        // An alignment id with no matching entry also falls back to CenterCenter.
                        QuoteAlignment.entries.firstOrNull { it.id == alignmentId } ?: QuoteAlignment.CenterCenter
                    } else {
                        QuoteAlignment.CenterCenter
                    }
                val linkTypeId = data.linkType.id
                // Unknown link type ids default to External.
                val linkType = QuoteLinkType.entries.firstOrNull { it.id == linkTypeId } ?: QuoteLinkType.External
                QuoteDataModel(
                    data.id,
                    data.text,
                    data.author,
                    data.subtitle,
                    imageUrl,
                    alignment,
                    data.color,
                    linkType,
                    data.action,
                )
            }
            else -> {
                val data = input as UserPinnedItemsData
                // The list index becomes the item's position, so order follows the response order.
                data.userPinnedItems.mapIndexed { index, item ->
                    val fragment = item.pinnedItemFragment
                    val typeName = fragment.type.name
                    val kind =
                        if ("pack".equals(typeName, ignoreCase = true)) {
                            PackKind
                        } else if ("playlist".equals(typeName, ignoreCase = true)) {
                            PlaylistKind
                        } else if ("program".equals(typeName, ignoreCase = true)) {
                            ProgramKind
                        } else {
                            OtherPinnedItemId(typeName)
                        }
                    UserPinnedItemDataModel(fragment.id, kind, index)
                }
            }
        }
}
