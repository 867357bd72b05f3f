package app.content3

import app.category.PackModel
import kotlinx.datetime.Instant as Timestamp

/**
 * Pairs a pack with when it was last played.
 */
data class PackEntry(val pack: PackModel, val lastPlayedAt: Timestamp) : ContentSummary(){
    override fun getArticle(): Timestamp {
        return lastPlayedAt
    }

    override fun toString(): String {
        return "Pack(pack=$pack, lastPlayedAt=$lastPlayedAt)"
    }

}
