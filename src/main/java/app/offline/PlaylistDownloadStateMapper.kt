/*
 * Maps one value to a Completable for UpdatePlaylistBookmarkUseCase and chooses its behaviour by
 * caseId. With caseId 0 the input is the download settings: the playlist is loaded and its courses
 * are synced with a computed download flag. With any other caseId the input is an optional
 * playlist item, and the playlist is bookmarked only when that item exists and is not bookmarked
 * yet. Both branches read their collaborators from the use case passed in.
 */
package app.offline

import app.bookmark2.PlaylistBookmarkParams
import app.download.settings.DownloadSettingsModel
import app.downloads.CourseSyncFunction
import app.downloads.data.DownloadsFunctionAdapter
import app.downloads.OfflineContentManager as OfflineContentManagerImpl
import app.downloads.PlaylistMapper
import app.playlists.model.ListItem
import app.usecase.Optional
import app.usecase.OptionalMapper

class PlaylistDownloadStateMapper(
    val useCase: UpdatePlaylistBookmarkUseCase,
    val params: PlaylistParams,
    val caseId: Int
) : Function1<Any, Any> {
    /**
     * The expected input type depends on caseId, and the other kind throws ClassCastException.
     * Every branch returns a Completable, which is typed Any to fit Function1<Any, Any>.
     */
    override fun invoke(settings: Any): Any {
        when (caseId) {
            // Case 0 downloads the playlist's courses using the download settings;
            // any other case bookmarks the loaded playlist if it is not bookmarked yet.
            0 -> {
                val downloadSettings = settings as DownloadSettingsModel
                val contentManager = useCase.downloadedCoursesRepository
                val playlistParams = params
                val playlistId = playlistParams.playlistId
                // True only when daily download is on and the request does not bypass Wi-Fi-only.
                // For example, daily on with bypass false gives true, and daily on with bypass
                // true gives false.
                val downloadEnabled = downloadSettings.isDailyDownloadEnabled && !playlistParams.isBypassingWiFiOnly
                val repository = contentManager as OfflineContentManagerImpl
                val playlist = repository.playlistDataStore.getPlaylist(playlistId).s(OptionalMapper.INSTANCE)
                // Each playlist value is mapped by PlaylistMapper, and CourseSyncFunction then
                // builds the Completable that uses downloadEnabled.
                val courses = playlist.map(DownloadsFunctionAdapter(PlaylistMapper(repository, 0), 24))
                val courseSync = CourseSyncFunction(repository, downloadEnabled, 6)
                return courses.flatMapCompletable(DownloadsFunctionAdapter(courseSync, 25))
            }
            else -> {
                val optional = settings as Optional<*>
                // An empty Optional gives null here, which leads to the branch that completes at
                // once.
                val listItem = optional.getOrNull() as ListItem?
                return if (listItem != null && !listItem.isBookmarked) {
                    // Sets the bookmark to true for the same playlist id that case 0 downloads.
                    useCase.updatePlaylistBookmarkedStatusUseCase.buildCompletable(PlaylistBookmarkParams(params.playlistId, true))
                } else {
                    // The item is missing or already bookmarked, so nothing is requested.
                    io.reactivex.rxjava3.core.Completable.complete()
                }
            }
        }
    }
}
