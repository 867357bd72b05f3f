package playlist.dialog

import org.quasania.android.main.savetoplaylist.PlaylistSessionType

/**
 * What the dialog creates a playlist from: its title and description, and the session to put in
 * it (none when the dialog was opened without one).
 */
data class SortRenderer(
    val sessions: List<Pair<String, PlaylistSessionType>>,
    val title: String,
    val description: String,
)
