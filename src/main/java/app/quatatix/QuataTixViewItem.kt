/*
 * Holds the immutable state the player screen shows for one QuataTix, as built by QuataTixMapper.
 * Being a data class, it compares and copies by all of its properties.
 */
package app.quatatix

import android.net.Uri
import app.author2.AuthorViewItem
import app.course4.ContentCategory
import pack.AccessInfo
import pack.PackCategory
import sleeptimer.SleepTimer

/**
 * trackUri, remoteUri and duration describe the main track, while trackUriTwo, remoteUriTwo and
 * durationTwo describe the alternative taken from daily details.
 */
data class QuataTixViewItem (
    val courseNumber: Int,
    val trackUri: Uri?,
    val trackUriTwo: Uri?,
    val isBookmarked: Boolean,
    val isBookmarkAvailable: Boolean,
    val isDownloaded: Boolean,
    val isDownloadAvailable: Boolean,
    val isSmartDownloaded: Boolean,
    val downloadProgress: Int,
    val isDownloadUpdating: Boolean,
    val startPlaybackPosition: Long,
    val isDaily: Boolean,
    val isMoment: Boolean,
    val isBackupDaily: Boolean,
    val isShared: Boolean,
    val duration: Long,
    val durationTwo: Long,
    val is20MinMeditationSelected: Boolean,
    val sleepTimerOption: SleepTimer?,
    val isShareable: Boolean,
    val id: String,
    val packId: String?,
    val isMoreInfoVisible: Boolean,
    val isShareButtonVisible: Boolean,
    val isCaldeLix: Boolean,
    val isFinished: Boolean,
    val imageUri: Uri?,
    val title: String,
    val type: ContentCategory,
    val packTitle: String?,
    val playerSubtitle: String?,
    val remoteUri: Uri?,
    val remoteUriTwo: Uri?,
    val isAutoPlayVisible: Boolean,
    val isAutoplayReflectionsVisible: Boolean,
    val isEmbeddingBackgroundAudio: Boolean,
    val packViewType: AccessInfo?,
    val packViewCategory: PackCategory?,
    val isViewInSeriesAvailable: Boolean,
    val partialCourseId: String?,
    val customName: String?,
    val authors: List<AuthorViewItem>,
    val description: String,
    val playbackSpeed: PlaybackSpeed
) {
    companion object {
        /**
         * A zeroed placeholder with every flag false, numbers 0, optional values null and strings
         * empty, except packId "0". Its type is Daily and it has a hidden, disabled playback speed
         * of 0f.
         */
        val DEFAULT = QuataTixViewItem(
            0,null, null,
            false, false,
            false, false, false, 0, false,
            0, false, false, false, false, 0, 0,
            false, null, false, "", "0",
            false,  false,
            false, false, null, "", ContentCategory.Daily, null,
            null, null, null, false,
            false, false, null, null, false, null, null,
            emptyList(), "", PlaybackSpeed(0f, false, false)
        )
    }
}
