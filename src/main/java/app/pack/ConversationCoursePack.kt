/*
 * Holds the immutable lander state of a conversation course pack. It forwards the action bar,
 * summary, speakers, artists and tabs to ContentProgress, and keeps the selected session, course
 * and optional content details as its own fields.
 */
package app.pack

import app.content.viewitem.ContentDetailsViewItem
import app.course4.CourseViewItem
import app.lander.viewitem.ActionBarViewItem
import app.lander.viewitem.InformationViewItem
import app.playlist3.SessionRowViewItem
import org.quasania.presentation.analytics.NavigationSource
import ui.wrappers2.ImageTypeSpec

/**
 * The id, image, sessions, source and playback flag are overrides only. They are not passed to the
 * ContentProgress constructor, so that constructor keeps its own values for them.
 */
internal data class ConversationCoursePack(
    override val id: String,
    override val image: ImageTypeSpec,
    override val landerInfoViewItem: InformationViewItem,
    override val actionBarViewItem: ActionBarViewItem,
    override val sessions: List<SessionRowViewItem>,
    override val summary: String?,
    override val speakers: List<AuthorViewItem>,
    override val artists: List<AuthorViewItem>,
    override val source: NavigationSource,
    override val isContentBeingPlayed: Boolean,
    val isPlayerMinimized: Boolean,
    override val tabs: List<TabViewItem>,
    val session: SessionRowViewItem,
    val courseViewItem: CourseViewItem,
    val contentDetailsViewItem: ContentDetailsViewItem?
) : ContentProgress(
    actionBarViewItem = actionBarViewItem,
    summary = summary,
    speakers = speakers,
    artists = artists,
    tabs = tabs
)
