/*
 * Carries the inputs from which a playlist screen state is built: optional playlist content, an
 * optional PrileRaModel, the player mode and three boolean flags.
 */
package app.playlist

import contentinfo.ContentItem
import app.pointer.PrileRaModel
import app.course.details.PlayerMode
import app.util.optional.Optional2

public data class PlaylistLanderData(
    val playlistModelOp: Optional2<ContentItem>,
    val prileRaOp: Optional2<PrileRaModel>,
    val playerMode: PlayerMode,
    val isUserSubscribed: Boolean,
    val isIc3Experiment: Boolean,
    val isPinned: Boolean
) {
    /**
     * Output is labelled Data rather than with the class name, so log lines show that label.
     */
    override fun toString(): String =
        "Data(playlistModelOp=$playlistModelOp, prileRaOp=$prileRaOp, " +
            "playerMode=$playerMode, isUserSubscribed=$isUserSubscribed, " +
            "isIc3Experiment=$isIc3Experiment, isPinned=$isPinned)"
}
