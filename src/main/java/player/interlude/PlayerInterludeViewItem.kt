/*
 * Carries everything the interlude screen renders for one track. mediaId holds the group key that
 * the presenter compares, and waitTime is already formatted text.
 */
package player.interlude

import android.net.Uri
import app.interlude.InterludeSetting

data class PlayerInterludeViewItem(
    val mediaId: String,
    val backgroundUri: Uri,
    val waitTime: String,
    val nextTrack: NextTrack,
    val position: Long,
    val duration: Long,
    val isPlaying: Boolean,
    val isInterludeEnabled: Boolean,
    val isReflection: Boolean,
    val interludeSetting: InterludeSetting,
)
