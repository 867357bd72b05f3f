/*
 * Builds the Epoxy rows for the lessons screen from a list of pack groups and a selected pack id,
 * and forwards row clicks to callback properties that the host assigns. setPacks and setError
 * store state and force a fresh build. buildModels then shows either a single retry row or the
 * rows of the one group whose pack id matches the selection. A group with sub-packs yields
 * sub-pack rows followed by course rows, while a group without them yields lesson rows with a
 * membership row before the first paid lesson. Callbacks are nullable and read at click time, so
 * clearing them stops forwarding without a rebuild.
 */
package org.quasania.android.main.packs.lessons

import a6.bindToView
import a6.intoImageView
import android.content.Context
import android.net.Uri
import bh.membershipOptionsRow
import bh.noInternetRow
import bh.sessionRow
import bh.subPackRow
import cg.glideRequests
import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.Glide
import cs.isDarkTheme
import io.ItemCoursePackHorizontalRowBinding
import io.ItemPackRowBinding
import n30.CourseSession
import o30.Pack
import o30.PackGroup
import org.quasania.android.R

/**
 * The context is used only to choose the dark or light playing animation in lesson rows.
 */
class TheoriesListController(private val context: Context) : EpoxyController() {

    private var packs: List<PackGroup> = emptyList()
    /**
     * Pack id of the group to show; packIndex fills it from the first group when it is null.
     */
    private var carouselCurrentModelId: String? = null
    /**
     * While true, buildModels shows only the retry row whatever packs holds; setPacks resets it to
     * false.
     */
    private var hasError = false
    var retryClicked: (() -> Unit)? = null
    var lessonSelected: ((CourseSession) -> Unit)? = null
    var subPackSelected: ((Pack) -> Unit)? = null
    var onReadMoreSubPackClicked: ((Pack) -> Unit)? = null
    /**
     * Receives the adapter position, which counts every row built before this one, including
     * sub-pack and membership rows.
     */
    var onMoreOptionsClicked: ((CourseSession, Int) -> Unit)? = null
    var onSeeMembershipOptionsClicked: ((String) -> Unit)? = null

    override fun buildModels() {
        // An empty pack list is treated like an error, so a successful load with no groups still
        // shows the retry row.
        if (hasError || packs.isEmpty()) {
            noInternetRow {
                id("noInternet")
                clickListener { _, _, _, _ ->
                    retryClicked?.invoke()
                }
            }
            return
        }
        // If the stored id matches no group, nothing is built and the list stays empty rather than
        // showing the retry row.
        val selectedPack = currentPack() ?: return
        buildSublist(selectedPack)
    }

    private fun buildSublist(group: PackGroup) {
        val courseSessions = group.courseSessions

        when {
            // Sub-pack rows come first, so a course row's adapter position is its index in
            // courseSessions plus the number of sub-packs.
            group.subPacks.isNotEmpty() -> {
                group.subPacks.forEach {
                    buildSubPack(it.pack)
                }
                courseSessions.forEach {
                    // The sub-pack count lets the click handler turn an adapter position back into
                    // a session index.
                    buildCourseGrid(it, courseSessions, group.subPacks.size)
                }
            }

            else -> {
                // The membership row is placed before the first lesson that is not free to watch
                var isFirstLessonBuild = true
                // For example, sessions free, free, paid, paid give the rows free, free,
                // membership, paid, paid; if every session is free, no membership row is built.
                courseSessions.forEach { courseSession ->
                    if (isFirstLessonBuild && !courseSession.freeToWatch) {
                        buildMembershipOptions(courseSession.sessionId)
                        // Clearing the flag keeps it to one membership row even when later
                        // sessions are also paid.
                        isFirstLessonBuild = false
                    }
                    buildLessonsRow(courseSession, courseSessions)
                }
            }
        }
    }

    private fun buildCourseGrid(
        courseSession: CourseSession,
        courseSessions: List<CourseSession>,
        initialPosition: Int
    ) {
        sessionRow {
            id(courseSession.sessionId)
            course(courseSession)
            // With two sub-packs, the first course row sits at position 2, maps to index 0 and is
            // accepted; a position that maps outside the list drops the click.
            clickListener { model, _, _, position ->
                if (courseSessions.getOrNull(position - initialPosition) != null) {
                    // The session comes from the clicked model; the list lookup only checks the
                    // position.
                    lessonSelected?.invoke(model.course())
                }
            }
            onMoreOptionsClicked { model, _, _, position ->
                onMoreOptionsClicked?.invoke(model.course(), position)
            }
            onBind { model, holder, _ ->
                holder.dataBinding?.invalidateAll()
                val root = holder.dataBinding.root
                // The cast assumes the session row layout uses ItemCoursePackHorizontalRowBinding;
                // any other binding type would throw ClassCastException here.
                val binding = holder.dataBinding as ItemCoursePackHorizontalRowBinding
                val request = glideRequests(root.context).load(model.course().imagePath)
                request.bindToView(root)
                // The same slate gradient shows while the image loads and when the load fails.
                request.placeholder(R.drawable.gradient_slate_rectangle)
                    .error(R.drawable.gradient_slate_rectangle)
                    .intoImageView(binding.courseImage)
            }
        }
    }

    private fun buildLessonsRow(
        courseSession: CourseSession,
        courseSessions: List<CourseSession>
    ) = sessionRow {
        id(courseSession.sessionId)
        course(courseSession)
        premium(courseSession.premium)
        clickListener { model, _, _, position ->
            // At most one membership row sits among the lessons, so valid positions reach the size.
            if (position in 0..courseSessions.size) {
                lessonSelected?.invoke(model.course())
            }
        }
        onMoreOptionsClicked { model, _, _, position ->
            onMoreOptionsClicked?.invoke(model.course(), position)
        }
        onBind { model, holder, _ ->
            holder.dataBinding?.invalidateAll()
            val root = holder.dataBinding.root
            val course = model.course()
            val binding = holder.dataBinding as ItemCoursePackHorizontalRowBinding
            val playingIndicator = binding.playingIndicator
            // A playing session shows the animated track bars in the theme of the controller's
            // context; any other session shows the static bars icon.
            if (course.playing) {
                Glide.with(root.context)
                    .load(if (isDarkTheme(context)) R.raw.track_bars_dark else R.raw.track_bars)
                    .into(m4.c(playingIndicator, 1))
            } else {
                Glide.with(root.context)
                    .load(R.drawable.ic_vertical_bars)
                    .intoImageView(playingIndicator)
            }
            val request = glideRequests(root.context).load(model.course().imagePath)
            request.bindToView(root)
            request.placeholder(R.drawable.gradient_slate_rectangle)
                .error(R.drawable.gradient_slate_rectangle)
                .intoImageView(binding.courseImage)
        }
    }

    private fun buildMembershipOptions(contentId: String) {
        membershipOptionsRow {
            // The content id is the first paid session's id, so the model id is built from its
            // hash to keep it apart from that session row's string id.
            id(contentId.hashCode())
            contentId(contentId)
            // Reports the content id stored on the model, which is the id of the first paid
            // session.
            clickListener { model, _, _, _ ->
                onSeeMembershipOptionsClicked?.invoke(model.contentId())
            }
        }
    }

    private fun buildSubPack(pack: Pack) {
        subPackRow {
            id(pack.packId)
            pack(pack)
            purchased(pack.purchased)
            clickListener { model, _, _, _ ->
                subPackSelected?.invoke(model.pack())
            }
            onReadMoreClickListener { model, _, _, _ ->
                onReadMoreSubPackClicked?.invoke(model.pack())
            }
            onBind { model, holder, _ ->
                holder.dataBinding?.invalidateAll()
                val root = holder.dataBinding.root
                val binding = holder.dataBinding as ItemPackRowBinding
                val request = glideRequests(root.context).load(Uri.parse(model.pack().imageUrl.toString()))
                request.bindToView(root)
                request.placeholder(R.drawable.gradient_slate_rectangle)
                    .error(R.drawable.gradient_slate_rectangle)
                    .intoImageView(binding.packImage)
            }
        }
    }

    /**
     * A null index becomes -1 so that getOrNull returns null instead of throwing.
     */
    private fun currentPack(): PackGroup? =
        packs.getOrNull(packIndex() ?: -1)

    /**
     * Returns null when there are no groups or the stored id is not found. For example, groups
     * with ids A and B and a stored id of B give 1, and a null stored id first adopts A.
     */
    private fun packIndex(): Int? {
        if (carouselCurrentModelId == null) {
            carouselCurrentModelId = packs.getOrNull(0)?.pack?.packId ?: return null
        }
        return packs.indexOfFirst {
            it.pack.packId == carouselCurrentModelId
        }.takeIf { it >= 0 }
    }

    /**
     * Cancelling drops any queued build so the next one reflects this flag; the stored packs are
     * kept for when the flag clears.
     */
    fun setError(hasError: Boolean) {
        this.hasError = hasError
        cancelPendingModelBuild()
        requestModelBuild()
    }

    /**
     * Replacing the selection and clearing the error together means each load shows the given
     * packs, or the retry row when the list is empty.
     */
    fun setPacks(packs: List<PackGroup>, packId: String) {
        this.packs = packs
        this.carouselCurrentModelId = packId
        this.hasError = false
        cancelPendingModelBuild()
        requestModelBuild()
    }

    /**
     * After this, clicks on rows still on screen do nothing, because every callback is invoked
     * through a null check.
     */
    fun clearLambdas() {
        retryClicked = null
        lessonSelected = null
        subPackSelected = null
        onReadMoreSubPackClicked = null
        onMoreOptionsClicked = null
        onSeeMembershipOptionsClicked = null
    }
}
