/*
 * Turns GraphQL results into app models. Mode 0 converts one QuoteFragment into a QuoteDataModel,
 * matching enum names without regard to case and falling back to defaults. Any other mode converts
 * UserPinnedItemsData into a list of UserPinnedItemDataModel in server order. A wrong input type
 * for the mode throws ClassCastException.
 */
package app.quote2

import app.fragment.QuoteFragment
import app.graphql.UserPinnedItemsData
import app.mapper.Mapper
import pinneditems.OtherPinnedItemId
import pinneditems.PackKind
import pinneditems.PlaylistKind
import pinneditems.ProgramKind
import pinneditems.UserPinnedItemDataModel
import app.quote3.CollectionKind as QuoteAlignment
import app.quote3.QuoteDataModel
import app.quote3.CollectionVisibility as QuoteLinkType

/**
 * Maps GraphQL data to models; mode 0 maps a single quote, any other mode maps the user's pinned items.
 */
class QuoteResponseMapper(
    @JvmField val mode: Int,
) : Mapper<Any?, Any?> {
    override fun map(input: Any?): Any? =
        when (mode) {
            0 -> {
                val data = input as QuoteFragment
                val image = data.background_image
                // A missing image or thumbnail leaves imageUri null rather than failing.
                val imageUrl = image?.thumbnails?.thumbX2
                // For example, a raw value of "CENTERCENTER" matches CenterCenter because the
                // comparison ignores case.
                val alignmentName = image?.backgroundPosition?.rawValue
                // Unknown or missing positions fall back to centered
                val alignment =
                    if (alignmentName != null) {
                        // A position with no matching entry also falls back to CenterCenter.
                        QuoteAlignment.entries.firstOrNull { it.name.equals(alignmentName, ignoreCase = true) } ?: QuoteAlignment.CenterCenter
                    } else {
                        QuoteAlignment.CenterCenter
                    }
                // The raw value is compared against each QuoteLinkType name, ignoring case, and
                // the first match wins.
                val linkTypeName = data.type.rawValue
                // Unknown quote types default to External.
                val linkType = QuoteLinkType.entries.firstOrNull { it.name.equals(linkTypeName, ignoreCase = true) } ?: QuoteLinkType.External
                // Arguments are positional: hash, author, reader, text, image URL, alignment,
                // course hash, link type, scheduled date.
                QuoteDataModel(
                    data.hash,
                    data.author_id,
                    data.reader_id,
                    data.text,
                    imageUrl,
                    alignment,
                    data.course_hash,
                    linkType,
                    data.scheduled_date,
                )
            }
            else -> {
                val data = input as UserPinnedItemsData
                // Each item's index becomes its position, so the third pinned item gets 2.
                data.userPinnedItems.mapIndexed { index, item ->
                    val fragment = item.pinnedItemFragment
                    val typeName = fragment.type.name
                    // Checks run in the order pack, playlist, program, all ignoring case. So
                    // "Playlist" gives PLAYLIST, while "album" becomes OtherPinnedItemId("album")
                    // and keeps its original text.
                    val kind =
                        if ("pack".equals(typeName, ignoreCase = true)) {
                            PackKind.PACK
                        } else if ("playlist".equals(typeName, ignoreCase = true)) {
                            PlaylistKind.PLAYLIST
                        } else if ("program".equals(typeName, ignoreCase = true)) {
                            ProgramKind.PROGRAM
                        } else {
                            OtherPinnedItemId(typeName)
                        }
                    UserPinnedItemDataModel(fragment.id, kind, index)
                }
            }
        }
}
