/*
 * Pairs a pack model with the instant it was last played and returns that instant from getArticle.
 */
package app.content3

import app.category.PackModel
import kotlinx.datetime.Instant

data class PackEntry(val pack: PackModel, val lastPlayedAt: Instant) : ContentSummary(){
    override fun getArticle(): Instant {
        return lastPlayedAt
    }

    override fun toString(): String {
        return "Pack(pack=$pack, lastPlayedAt=$lastPlayedAt)"
    }

}
