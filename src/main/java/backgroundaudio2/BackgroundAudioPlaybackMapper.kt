/*
 * Copies background-audio playback data field by field between the domain model and its view item,
 * in both directions. No value is converted, so a round trip gives back equal field values.
 */
package backgroundaudio2

import app.backgroundaudio4.BackgroundAudioModel
import app.mapper.Mapper

class BackgroundAudioPlaybackMapper : Mapper<BackgroundAudioModel, BackgroundAudioPlaybackViewItem>() {

    /**
     * BackgroundAudioPreferencesMapper converts the progress map, current audios and playlists
     * through these two methods, one entry at a time.
     */
    override fun toViewModel(domainModel: BackgroundAudioModel): BackgroundAudioPlaybackViewItem =
        BackgroundAudioPlaybackViewItem(
            index = domainModel.index,
            progressInMillis = domainModel.progressInMillis,
            duration = domainModel.duration,
            path = domainModel.path,
            fileId = domainModel.fileId,
            isDownloaded = domainModel.isDownloaded,
            category = domainModel.category,
        )

    override fun toDomainModel(viewModel: BackgroundAudioPlaybackViewItem): BackgroundAudioModel =
        BackgroundAudioModel(
            index = viewModel.index,
            progressInMillis = viewModel.progressInMillis,
            duration = viewModel.duration,
            path = viewModel.path,
            fileId = viewModel.fileId,
            isDownloaded = viewModel.isDownloaded,
            category = viewModel.category,
        )
}
