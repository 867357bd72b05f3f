/*
 * Turns playable interactions into analytics events and hands each one to the AnalyticsManager.
 * Media events wrap the playable and its navigation source in MediaParameters, and caller tags are
 * added only for unfavorite and share. The pinned button event instead reads the root screen from
 * the navigation tracker.
 */
package app.download2

import app.analytics5.ShareSource
import app.collections.PlayableItem
import app.tracking.PinnedButtonAction
import app.tracking.PlayableTracker
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.ButtonPress
import org.quasania.android.analytics.events.MediaMarkContentAsPlayed
import org.quasania.android.analytics.events.MediaMarkContentAsUnplayed
import org.quasania.android.analytics.events.MediaShareContent
import org.quasania.android.analytics.events.MediaUnFavorited
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker
import org.quasania.presentation.analytics.NavigationSource

class PlayableAnalyticsTracker(
    val analyticsManager: AnalyticsManager,
    val analyticsNavigationTracker: AnalyticsNavigationTracker,
) : PlayableTracker {

    override fun logMarkAsPlayed(
        playable: PlayableItem,
        source: NavigationSource
    ) {
        // Played and unplayed events are always typed Session and carry no tags.
        analyticsManager.logEvent(
            MediaMarkContentAsPlayed(
                MediaMarkContentAsPlayed.Type.Session,
                MediaParameters(playable, source)
            )
        )
    }

    override fun logMarkAsUnplayed(
        playable: PlayableItem,
        source: NavigationSource
    ) {
        analyticsManager.logEvent(
            MediaMarkContentAsUnplayed(
                MediaMarkContentAsUnplayed.Type.Session,
                MediaParameters(playable, source)
            )
        )
    }

    override fun logUnFavorited(
        playable: PlayableItem,
        tags: Map<String, Any>,
        source: NavigationSource
    ) {
        analyticsManager.logEvent(
            MediaUnFavorited(
                MediaParameters(playable, source, tags)
            )
        )
    }

    override fun logShareContent(
        playable: PlayableItem,
        tags: Map<String, Any>,
        shareId: String,
        shareSubtitle: String?,
        source: NavigationSource
    ) {
        // The share source is fixed whatever screen the share came from; a null shareSubtitle is
        // passed on as is.
        val shareContentSource = ShareSource.COURSE_INTRO_THREE_DOTS
        analyticsManager.logEvent(
            MediaShareContent(
                MediaParameters(playable, source, tags),
                shareContentSource,
                shareId,
                shareSubtitle
            )
        )
    }

    override fun logPinnedButtonPress(type: PinnedButtonAction) {
        // Falls back to unknown_screen when any step of the root, screen, rootId chain yields
        // null.
        val rootId = analyticsNavigationTracker.navigationStack.root?.screen?.rootId ?: "unknown_screen"
        // The when is an expression with no else branch, so a new PinnedButtonAction value needs
        // its own branch before this compiles.
        val pressType = when (type) {
            PinnedButtonAction.Viewed -> ButtonPress.Type.Pinned.View(rootId)
            // Selected is logged as an Edit press.
            PinnedButtonAction.Selected -> ButtonPress.Type.Pinned.Edit(rootId)
        }
        analyticsManager.logEvent(
            ButtonPress(pressType)
        )
    }
}
