/*
 * Turns one ContentDetails value into the rows of an Epoxy list, showing a single section at a
 * time: sessions, chapters, one artwork, speakers or a summary. setDetails stores the value and
 * passes it to setData, which leads Epoxy to call buildModels; that method reads the stored field
 * and picks one builder by section. Each builder adds row models whose bind and click lambdas call
 * the companion helpers with the controller itself. Bind helpers use the controller's context and
 * web view setup, and click helpers forward the row's item to the nullable callback fields that
 * the host assigns and can drop with clearLambdas.
 */
package org.quasania.android.main.player.options.details

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import chapters.Chapter
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.airbnb.epoxy.TypedEpoxyController
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import contentdetails.ContentDetails
import contentdetails.ContentSection
import contentdetails.MembershipCourseState
import contentdetails.MembershipIdState
import courses.CourseSession
import generated.ArtworkRowModel
import generated.ChapterRowModel
import generated.MembershipOptionsRowModel
import generated.SeparatorRowModel
import generated.SessionRowModel
import generated.SpeakerRowModel
import generated.SummaryRowModel
import html.HtmlLoader
import imaging.loadInto
import imaging.withTargetView
import io.ItemChapterRowBinding
import io.ItemContentSummaryBinding
import io.ItemCoursePackHorizontalRowBinding
import io.ItemTeacherBinding
import org.quasania.android.R
import org.quasania.android.main.home.common.author.AuthorDetailsViewItem
import targets.ImageTarget
import theme.ThemeUtils
import web.ContentWebViewClient

/**
 * The context given here is the one used for the dark mode check when choosing the playing bars
 * animation. It is also the context whose theme decides which bars resource a row shows.
 */
class ContentDetailsListController(
    private val context: Context,
    @JvmField val webViewDelay: Long = 400
) : TypedEpoxyController<ContentDetails>() {

    /**
     * Helpers here take the controller as an explicit argument; the row lambdas built below pass
     * this, so a helper reaches callbacks and setupWebView only through that argument.
     */
    companion object {
        /*
         * Summary section
         */
        private fun bindSummaryContent(
            controller: ContentDetailsListController,
            summary: String,
            row: SummaryRowModel,
            holder: DataBindingHolder,
            position: Int
        ) {
            // Every bind helper first invalidates the row's data binding and then casts it to the
            // row's own binding class; a row model bound to another layout would fail at the cast.
            holder.dataBinding?.invalidateAll()
            val viewBinding = holder.dataBinding as ItemContentSummaryBinding

            // The summary string is captured when the model is built, not read from the row, so a
            // new summary needs a rebuild to show.
            controller.setupWebView(summary, viewBinding.contentWebView)
        }

        /*
         * Pack section
         */
        private fun bindSession(
            controller: ContentDetailsListController,
            row: SessionRowModel,
            holder: DataBindingHolder,
            position: Int
        ) {
            holder.dataBinding?.invalidateAll()
            // Invalidation comes first, so the values set below are applied on top of a refreshed
            // binding.
            bindSessionRowContent(controller, row, holder, position)
        }

        // Bind content
        private fun bindSessionRowContent(
            controller: ContentDetailsListController,
            row: SessionRowModel,
            holder: DataBindingHolder,
            position: Int
        ) {
            val context = holder.dataBinding.root.context
            val course = row.course()
            val courseColor = course.color
            val viewBinding = holder.dataBinding as ItemCoursePackHorizontalRowBinding

            // Bind bars
            if (course.isPlaying) {
                // A playing session gets the animated bars resource matching the current theme,
                // drawn through ImageTarget; any other session gets the static bars drawable, so a
                // recycled row never keeps a stale animation.
                Glide.with(context).load(
                    if (ThemeUtils.isDarkMode(controller.context)) {
                        R.raw.track_bars_dark
                    } else {
                        R.raw.track_bars
                    }
                )
                    .into(ImageTarget(viewBinding.barsImageView, 1))
            } else {
                Glide.with(context).load(R.drawable.ic_vertical_bars)
                    .loadInto(viewBinding.barsImageView)
            }

            // Bind image
            if (courseColor != null && course.showColor) {
                viewBinding.imageCard.setCardBackgroundColor(courseColor)
            } else if (course.isIllustration) {
                viewBinding.imageCard.setCardBackgroundColor(Color.TRANSPARENT)
                viewBinding.courseImage.setScaleType(ImageView.ScaleType.FIT_CENTER)
                HtmlLoader.imageRequests(context).load(course.imageUri)
                    .placeholder(R.drawable.gradient_slate_rectangle)
                    .error(R.drawable.gradient_slate_rectangle)
                    .loadInto(viewBinding.courseImage)
            } else {
                viewBinding.imageCard.setCardBackgroundColor(Color.TRANSPARENT)
                viewBinding.courseImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
                val requestBuilder = HtmlLoader.imageRequests(context).load(course.imageUri)
                // Only the cropped branch ties the request to the row's root view before
                // placeholder and error drawables are added.
                requestBuilder.withTargetView(holder.dataBinding.root)
                val placeholderRequest =
                    requestBuilder.placeholder(R.drawable.gradient_slate_rectangle) as RequestBuilder<*>
                placeholderRequest.error(R.drawable.gradient_slate_rectangle).loadInto(viewBinding.courseImage)
            }
        }

        private fun sessionMoreClick(
            controller: ContentDetailsListController,
            row: SessionRowModel,
            holder: DataBindingHolder,
            view: View,
            position: Int
        ) {
            // Forwards the session and its adapter position; with no callback set, the click does
            // nothing.
            controller.onMoreOptionsClicked?.invoke(row.course(), position)
        }

        private fun sessionClick(
            controller: ContentDetailsListController,
            row: SessionRowModel,
            holder: DataBindingHolder,
            view: View,
            position: Int
        ) {
            controller.sessionSelected?.invoke(row.course())
        }

        /*
         * Chapter section
         */
        private fun bindChapterRow(
            controller: ContentDetailsListController,
            row: ChapterRowModel,
            holder: DataBindingHolder,
            position: Int
        ) {
            holder.dataBinding?.invalidateAll()
            bindChapterRowContent(controller, row, holder, position)
        }

        // Bind content
        private fun bindChapterRowContent(
            controller: ContentDetailsListController,
            row: ChapterRowModel,
            holder: DataBindingHolder,
            position: Int
        ) {
            val context = holder.dataBinding.root.context
            // The chapter row draws only the playing bars here, using the same theme rule as
            // session rows.
            val chapter = row.partialCourse()
            val viewBinding = holder.dataBinding as ItemChapterRowBinding

            // Bind bars
            if (chapter.isPlaying) {
                Glide.with(context).load(
                    if (ThemeUtils.isDarkMode(controller.context)) {
                        R.raw.track_bars_dark
                    } else {
                        R.raw.track_bars
                    }
                ).into(ImageTarget(viewBinding.barsImageView, 1))
            } else {
                Glide.with(context).load(R.drawable.ic_vertical_bars)
                    .loadInto(viewBinding.barsImageView)
            }
        }

        private fun chapterClick(
            controller: ContentDetailsListController,
            row: ChapterRowModel,
            holder: DataBindingHolder,
            view: View,
            position: Int
        ) {
            // Clicking the chapter name sends the chapter alone, while the options click below
            // also sends its position.
            controller.onChapterClicked?.invoke(row.partialCourse())
        }

        private fun chapterOptionsClick(
            controller: ContentDetailsListController,
            row: ChapterRowModel,
            holder: DataBindingHolder,
            view: View,
            position: Int
        ) {
            controller.onChapterOptionsClicked?.invoke(row.partialCourse(), position)
        }

        /*
         * Speaker section
         */
        private fun bindSpeaker(
            controller: ContentDetailsListController,
            speaker: AuthorDetailsViewItem,
            row: SpeakerRowModel,
            holder: DataBindingHolder,
            position: Int
        ) {
            holder.dataBinding?.invalidateAll()
            bindSpeakerContent(controller, speaker, row, holder, position)
        }

        // Bind content
        private fun bindSpeakerContent(
            controller: ContentDetailsListController,
            speaker: AuthorDetailsViewItem,
            row: SpeakerRowModel,
            holder: DataBindingHolder,
            position: Int
        ) {
            val viewBinding = holder.dataBinding as ItemTeacherBinding
            // A null bio becomes an empty string, so the bio web view still gets set up and loads
            // empty content.
            val description = speaker.bio ?: ""

            controller.setupWebView(description, viewBinding.bioWebView)
        }

        private fun speakerSeeAllClick(
            controller: ContentDetailsListController,
            row: SpeakerRowModel,
            holder: DataBindingHolder,
            view: View,
            position: Int
        ) {
            // Hands over the author stored on the row model, not the speaker captured when the row
            // was built.
            controller.seeAuthorAllContentClicked?.invoke(row.author())
        }

        /*
         * Membership section
         */
        private fun membershipOptionsClick(
            controller: ContentDetailsListController,
            row: MembershipOptionsRowModel,
            holder: DataBindingHolder,
            view: View,
            position: Int
        ) {
            // The content id passed on is the one the membership row was built with, from the
            // details' membership state.
            controller.onSeeMembershipOptionsClicked?.invoke(row.contentId())
        }

    }

    /**
     * Set only by setDetails; buildModels reads this field and ignores its own data argument, so
     * setData must be reached through setDetails or nothing new is built.
     */
    private var details: ContentDetails? = null

    // Sessions callbacks
    var linkClicked: ((String) -> Unit)? = null
    /**
     * The Int is the row's adapter position at the time of the click.
     */
    var onMoreOptionsClicked: ((CourseSession, Int) -> Unit)? = null
    var sessionSelected: ((CourseSession) -> Unit)? = null
    var onSeeMembershipOptionsClicked: ((String) -> Unit)? = null

    // Chapter callbacks
    var onChapterClicked: ((Chapter) -> Unit)? = null
    var onChapterOptionsClicked: ((Chapter, Int) -> Unit)? = null

    // Speaker details callbacks
    var seeAuthorAllContentClicked: ((AuthorDetailsViewItem) -> Unit)? = null

    /**
     * Stores first, then calls setData, because buildModels reads the stored field when it runs.
     */
    fun setDetails(details: ContentDetails) {
        this.details = details
        setData(details)
    }

    /*
     * Main methods
     */
    override fun buildModels(data: ContentDetails?) {
        // With no stored details, no models are added and the list ends up empty.
        val sharedData = details ?: return
        // The first matching branch wins. A section whose list is empty falls through to the
        // summary. Example: section Chapters with zero chapters shows the summary if it is
        // non-null. Teachers always goes to buildSpeakers, even with an empty list, which adds
        // nothing.
        when {
            // Sessions
            sharedData.section == ContentSection.Sessions && sharedData.sessions.isNotEmpty() -> {
                // The content id comes from whichever of the two membership state types the
                // details hold.
                buildSessionsRow(
                    sharedData.sessions,
                    when (sharedData.membershipState) {
                        is MembershipCourseState -> (sharedData.membershipState as MembershipCourseState).contentId
                        is MembershipIdState -> (sharedData.membershipState as MembershipIdState).contentId
                    }
                )
            }

            // Chapters
            sharedData.section == ContentSection.Chapters && sharedData.chapters.isNotEmpty() ->
                buildPartialCourses(sharedData.chapters)

            // Artwork
            sharedData.section == ContentSection.Artwork && sharedData.artworks.isNotEmpty() ->
                buildArtwork(sharedData.artworks.first())

            // Artwork shows only the first item of the list.
            sharedData.section == ContentSection.Teachers ->
                buildSpeakers(sharedData.speakers)

            else ->
                buildSummary(sharedData.summary)
        }
    }

    /*
     * Public methods
     */
    fun clearLambdas() {
        // Clears every callback field declared here; any later click reaches nothing until the
        // host assigns new callbacks.
        linkClicked = null
        seeAuthorAllContentClicked = null
        onChapterOptionsClicked = null
        onChapterClicked = null
        sessionSelected = null
        onMoreOptionsClicked = null
        onSeeMembershipOptionsClicked = null
    }

    /*
     * Private Methods
     */
    private fun buildSummary(summary: String?) {
        // A null summary adds no row, so the list stays empty for that section.
        if (summary == null) return
        SummaryRowModel()
            .id("summary")
            .onBind { row, viewBinding, position ->
                bindSummaryContent(this, summary, row, viewBinding, position)
            }
            .addTo(this)
    }

    /**
     * Shared by summary and speaker rows. Settings and the web view client are applied before the
     * HTML loads, so the page is loaded with scripts, DOM storage and images already enabled and
     * the client in place.
     */
    private fun setupWebView(summary: String, webView: WebView) {
        with(webView.settings) {
            domStorageEnabled = true
            javaScriptEnabled = true
            loadsImagesAutomatically = true

            // This call runs only on API level 33 and above; older devices skip it.
            if (Build.VERSION.SDK_INT >= 33) {
                androidx.core.view.accessibility.b.o(this)
            }
        }
        // The client receives both the web view and this controller.
        webView.webViewClient = ContentWebViewClient(webView, this, 1)
        HtmlLoader.loadHtml(webView, summary)
        // Transparent background lets the row behind show through, and the software layer is set
        // on each bind.
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }


    private fun buildSessionsRow(sessions: List<CourseSession>, contentId: String) {
        // A single locked session is enough to put one membership options row above all the
        // session rows. Example: three sessions with one locked give four rows, membership first.
        val isAnySessionLocked = sessions.any { !it.isUnlocked }
        if (isAnySessionLocked) {
            buildMembershipOptions(contentId)
        }
        // Session ids become the Epoxy model ids, so two sessions sharing an id would collide.
        sessions.forEach { session ->
            SessionRowModel()
                .id(session.id)
                .course(session)
                .isNew(session.isNew)
                .onRowClick { row, holder, view, position ->
                    sessionClick(this, row, holder, view, position)
                }
                .moreOptions { row, holder, view, position ->
                    sessionMoreClick(this, row, holder, view, position)
                }
                .onBind { row, holder, position ->
                    bindSession(this, row, holder, position)
                }
                .addTo(this)
        }
    }

    private fun buildArtwork(artwork: AuthorDetailsViewItem) {
        ArtworkRowModel()
            .id(artwork.id)
            .artwork(artwork)
            .addTo(this)
    }

    /**
     * Separators sit only between speakers. Example: three speakers give speaker, separator,
     * speaker, separator, speaker, five models in all; one speaker gives no separator.
     */
    private fun buildSpeakers(speakers: List<AuthorDetailsViewItem>) {
        speakers.forEachIndexed { index, speaker ->
            SpeakerRowModel()
                .id(speaker.id)
                .author(speaker)
                .seeAll { row, holder, view, position ->
                    speakerSeeAllClick(this, row, holder, view, position)
                }
                .onBind { row, viewBinding, position ->
                    bindSpeaker(
                        this,
                        speaker,
                        row,
                        viewBinding,
                        position
                    )
                }
                .addTo(this)
            // The separator id is built from the speaker id before it, so it stays unique while
            // speaker ids do.
            if (index != speakers.lastIndex) {
                SeparatorRowModel()
                    .id("separator_${speaker.id}")
                    .addTo(this)
            }
        }
    }

    /**
     * Each chapter becomes one row keyed by its id, with separate handlers for the name click and
     * the options click.
     */
    private fun buildPartialCourses(partials: List<Chapter>) {
        partials.forEach { partial ->
            ChapterRowModel()
                .id(partial.id)
                .partialCourse(partial)
                .chapterName { row, holder, view, position ->
                    chapterClick(this, row, holder, view, position)
                }
                .onOptionsClick { row, holder, view, position ->
                    chapterOptionsClick(this, row, holder, view, position)
                }
                .onBind { row, holder, position ->
                    bindChapterRow(this, row, holder, position)
                }
                .addTo(this)
        }
    }

    /**
     * The model id is the content id's hash widened to Long, so equal content ids always give the
     * same row id across rebuilds.
     */
    private fun buildMembershipOptions(contentId: String) {
        MembershipOptionsRowModel()
            .id(contentId.hashCode().toLong())
            .contentId(contentId)
            .onSeeOptions { row, holder, view, position ->
                membershipOptionsClick(this, row, holder, view, position)
            }
            .addTo(this)
    }

}
