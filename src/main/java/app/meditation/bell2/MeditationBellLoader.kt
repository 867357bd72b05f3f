/*
 * Builds the bell list, Off first and then one item per content kind, marking the item for the
 * given bell, or Off, as selected. Each map call checks the audio files anew; reverseMap always
 * throws.
 */
package app.meditation.bell2

import android.net.Uri
import app.content5.ContentType
import app.config.AppConfig
import app.mapper.Mapper
import java.io.File

class MeditationBellLoader(
    val fileDir: AppConfig,
) : Mapper<ContentType?, List<MeditationBellViewItem>> {

    override fun map(input: ContentType?): List<MeditationBellViewItem> {
        val filter = listOf(MeditationBellViewItem.OFF).plus(
            (ContentType.ALL_KINDS as List<ContentType>).map {
                // The path is the configured directory, a slash, then the kind's path.
                val audioUrl: String = fileDir.directory + "/" + it.path
                val audioUri: Uri = Uri.parse(audioUrl)
                // Bells whose audio file is not on disk get an empty Uri
                val safeAudioUri = if (File(audioUrl).exists()) {
                    audioUri
                } else {
                    Uri.EMPTY
                }
                MeditationBellViewItem(it.description, meditationBell = it, audioUri = safeAudioUri)
            }
        )
        // Null input matches OFF first, since OFF has no bell; an unknown bell also falls back to
        // OFF.
        val selected = filter.firstOrNull { it.meditationBell == input } ?: MeditationBellViewItem.OFF
        val map = filter.map {
            if (selected.name == it.name) {
                it.copyWith(isSelected = true)
            } else {
                it
            }
        }
        return map
    }

    override fun reverseMap(viewModel: List<MeditationBellViewItem>): ContentType? {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
