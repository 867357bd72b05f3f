/*
 * Converts background-audio categories between domain and view form. The view name is derived from
 * the id, and only id and index survive the trip back to the domain model.
 */
package backgroundaudio2

import app.backgroundaudio4.BackgroundAudioCategory
import app.backgroundaudio5.BackgroundAudioCategoryViewItem
import app.mapper.Mapper

class BackgroundAudioCategoryMapper : Mapper<BackgroundAudioCategory, BackgroundAudioCategoryViewItem>() {

    override fun toViewModel(domainModel: BackgroundAudioCategory): BackgroundAudioCategoryViewItem =
        BackgroundAudioCategoryViewItem(
            id = domainModel.id,
            index = domainModel.index,
            name = domainModel.id.split("_").joinToString(" ") { part ->
                part.replaceFirstChar { char -> char.uppercase() }
            },
            isReleased = true,
        )

    override fun toDomainModel(viewModel: BackgroundAudioCategoryViewItem): BackgroundAudioCategory =
        BackgroundAudioCategory(
            id = viewModel.id,
            index = viewModel.index,
        )
}
