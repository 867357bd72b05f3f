package contentinfo

/**
 * playlistId is stored but never read inside this class.
 */
public class PlaylistSession(
    val sessionId: String,
    @Suppress("UnusedPrivateProperty")
    private val playlistId: String,
    val type: PlaylistSessionType,
)
