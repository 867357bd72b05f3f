/*
 * Builds the completed-part view item from the render parameters, reading strings, plurals and
 * label colors through the resource reader. The part index picks the label colors and the
 * master-pack child whose image becomes the artwork, and also decides whether this is the last
 * part, which sets both the section title and the start-playlist flag. A pack result produces a
 * card for the next part; a playlist result produces a large playlist card instead, and each
 * branch leaves the other card null.
 */
package app.intro4

import app.card.ContentCardSize
import app.card.ContentCardViewItem
import ui.wrappers2.ImageTypeSpec
import app.mapper.Mapper
import app.course4.ProgressLabel
import app.resources2.ResourceReader
import org.quasania.android.R

class CaldeLixPartMapper(
    private val stringProvider: ResourceReader,
) : Mapper<PartRenderParams, CaldeLixPartCompleteViewItem> {

    /**
     * Both color arrays are read once, when the mapper is built, and are reused for every map
     * call.
     */
    private val lightTextColors = stringProvider.getColorArray(R.array.ic3_master_pack_part_text_colors_light)
    private val darkTextColors = stringProvider.getColorArray(R.array.ic3_master_pack_part_text_colors_dark)

    override fun map(model: PartRenderParams): CaldeLixPartCompleteViewItem {
        val (postPartContent, contentData, introPack, partIndex) = model
        // With 4 children, partIndex 3 gives 3 >= 3, so it is the last part, while partIndex 2
        // does not. Any index past the end also counts as last, and with no children every index
        // from 0 up does.
        val isLastPart = partIndex >= introPack.children.size - 1
        val colorsLight = lightTextColors
        val colorsDark = darkTextColors

        return when (contentData) {
            is PackItem -> {
                // An empty pack option gives null, so no part card is built.
                val partPack = contentData.packOp.getOrNull()

                // Artwork comes from the first meditation of the master pack child at this index
                val nextChild = introPack.children.getOrNull(partIndex)
                // A missing child or a child without a meditation leaves the URL null, and
                // the view item then carries no artwork.
                val cardArtworkUrl = nextChild?.courses?.firstOrNull { it.type.isMeditation() }?.image

                val title = postPartContent.title
                val description = postPartContent.description
                val sectionTitle = if (isLastPart)
                    stringProvider.getString2(R.string.new_ic_post_part_further_exploration)
                else
                    stringProvider.getString2(R.string.new_ic_post_part_look_ahead)

                val partCardSectionViewItem = partPack?.let {
                    // Integer division: 7 courses give 3, and 1 course gives 0.
                    val itemCount = it.coursesCount / 2
                    // The label number and the color index are offset from partIndex: partIndex 0
                    // formats the label with 2 and takes colors from index 1.
                    val partLabelText = stringProvider.getFormattedString(
                        R.string.new_ic3_part,
                        partIndex + 2
                    )
                    val metaDayText = stringProvider.getPluralString(
                        R.plurals.new_ic3_days,
                        itemCount,
                        itemCount
                    )
                    CardSectionViewItem(
                        id = it.id,
                        title = it.title ?: "",
                        label = partLabelText,
                        labelColorLight = colorsLight.getOrElse(partIndex + 1) { colorsLight.first() },
                        labelColorDark = colorsDark.getOrElse(partIndex + 1) { colorsDark.first() },
                        metadataText = metaDayText,
                    )
                }

                CaldeLixPartCompleteViewItem(
                    title = title,
                    description = description,
                    artworkUrl = cardArtworkUrl?.toString(),
                    labelColorLight = colorsLight.getOrElse(partIndex) { colorsLight.first() },
                    labelColorDark = colorsDark.getOrElse(partIndex) { colorsDark.first() },
                    sectionTitle = sectionTitle,
                    partCardSectionViewItem = partCardSectionViewItem,
                    finalCardSectionViewItem = null,
                    isStartPlaylistVisible = isLastPart
                )
            }

            is PlaylistItem -> {
                // An empty playlist option gives null, so the view item carries no playlist card.
                val playlist = contentData.playlistOp.getOrNull()

                val title = postPartContent.title
                val description = postPartContent.description
                // Artwork comes from the master pack child's caldeLixImage, not from the playlist
                val masterChild = introPack.children.getOrNull(partIndex)
                // The child's caldeLixImage is stored as is, with no string conversion as in the
                // pack branch.
                val artworkUrl = masterChild?.caldeLixImage
                val sectionTitle = if (isLastPart)
                    stringProvider.getString2(R.string.new_ic_post_part_further_exploration)
                else
                    stringProvider.getString2(R.string.new_ic_post_part_look_ahead)

                val finalCardSectionViewItem = playlist?.let {
                    val sessionCount = it.sessions.size
                    ContentCardViewItem(
                        id = it.id,
                        size = ContentCardSize.Large,
                        image = it.imageUri?.let { uri -> ImageTypeSpec.AssetId(uri) },
                        showPlaylistIcon = true,
                        sessions = stringProvider.getPluralString(
                            R.plurals.sessions_count,
                            sessionCount,
                            sessionCount
                        ),
                        showOverlay = false,
                        duration = null,
                        title = it.title,
                        subtitle = stringProvider.getString2(R.string.waking_up_playlist),
                        showNewLabel = false,
                        progressLabel = ProgressLabel.Default,
                        isExplicit = false,
                        isProtected = false,
                        isMarkedCompleted = it.isFinished || it.isCompleted(),
                        isFinished = it.isFinished,
                        isDownloadedOrDownloading = it.isCompleted(),
                        downloadProgress = 0f,
                        initialOrgId = "",
                        isTablet = false,
                    )
                }

                CaldeLixPartCompleteViewItem(
                    title = title,
                    description = description,
                    artworkUrl = artworkUrl,
                    labelColorLight = colorsLight.getOrElse(partIndex) { colorsLight.first() },
                    labelColorDark = colorsDark.getOrElse(partIndex) { colorsDark.first() },
                    sectionTitle = sectionTitle,
                    partCardSectionViewItem = null,
                    finalCardSectionViewItem = finalCardSectionViewItem,
                    isStartPlaylistVisible = isLastPart
                )
            }
        }
    }

    /**
     * Only the forward direction is supported, so any call here always throws.
     */
    override fun reverseMap(viewModel: CaldeLixPartCompleteViewItem): PartRenderParams {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
