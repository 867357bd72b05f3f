/*
 * Holds the full detail state of one pack: lander info, action bar, a mutable session list,
 * speakers, artists, tabs, an optional course index to scroll to and an optional upcoming session.
 * Most of these are also passed up to PackItem's constructor.
 */
package app.pack

import contentdetails.ContentDetailsViewItem
import app.lander.viewitem.ActionBarViewItem
import app.lander.viewitem.InformationViewItem
import org.quasania.presentation.analytics.NavigationSource
import pack.PackViewItem
import app.playlist3.SessionRowViewItem
import ui.wrappers2.ResultBase

data class Pack(
    override val id: String,
    override val image: ResultBase?,
    override val landerInfoViewItem: InformationViewItem,
    override val actionBarViewItem: ActionBarViewItem,
    override val sessions: ArrayList<SessionRowViewItem>,
    override val summary: String?,
    override val speakers: List<Instructor>,
    override val artists: List<Artist>,
    override val source: NavigationSource,
    override val isContentBeingPlayed: Boolean,
    val isPlayerMinimized: Boolean,
    override val tabs: List<String>,
    override val scrollToCourseIndex: Int?,
    val packViewItem: PackViewItem,
    val contentDetailsViewItem: ContentDetailsViewItem?,
    val upcomingSession: SessionRowViewItem?
) : PackItem(
    actionBarViewItem = actionBarViewItem,
    summary = summary,
    speakers = speakers,
    artists = artists,
    tabs = tabs,
    scrollToCourseIndex = scrollToCourseIndex
) {
    companion object {
        @JvmStatic
        fun copyWithActionBarViewItem(pack: Pack, actionBarViewItem: ActionBarViewItem): Pack {
            // copy is shallow, so the new Pack shares the same sessions ArrayList instance, and a
            // change to that list shows in both.
            return pack.copy(actionBarViewItem = actionBarViewItem)
        }
    }
}
