/*
 * Turns a list of LifePack values into Epoxy rows for one selected pack. With an error or no data
 * it adds a single retry row; otherwise it adds the pack's course rows, one membership row before
 * the first non-free course, and then any sub-pack rows. Callers push data through setPacks or
 * setError, and each cancels any pending build and requests a new one. buildModels shows the pack
 * whose id matches carouselCurrentModelId. Row clicks reach the host only through the nullable
 * lambda fields, which clearLambdas resets.
 */
package org.quasania.android.main.packs.life

import a6.ImageLoaders
import androidx.core.net.toUri
import bh.ErrorRowModel
import bh.MembershipOptionsRowModel
import bh.SessionRowModel
import bh.SubPackRowModel
import cg.glide
import cs.isDark
import io.ItemCoursePackHorizontalRowBinding
import io.ItemPackRowBinding
import m4.ImageTarget
import n30.CourseSession
import o30.LifePack
import o30.SubPack
import org.quasania.android.R
import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.Glide

class LifeListController : EpoxyController() {
    private var packs: List<LifePack> = emptyList()
    private var hasError: Boolean = false
    private var carouselCurrentModelId: String? = null

    var retryClicked: (() -> Unit)? = null
    var courseSelected: ((CourseSession) -> Unit)? = null
    var subPackSelected: ((SubPack) -> Unit)? = null
    var onReadMoreSubPackClicked: ((SubPack) -> Unit)? = null
    var onMoreOptionsClicked: ((CourseSession, Int) -> Unit)? = null
    var onSeeMembershipOptionsClicked: ((String) -> Unit)? = null

    /**
     * Resolves carouselCurrentModelId to a position, defaulting it to the first pack's id when
     * unset; returns null for an empty list or an id no pack has. E.g. ids a,b with a null id sets
     * the id to a and returns 0; an id of z returns null.
     */
    private fun packIndex(): Int? {
        if (carouselCurrentModelId == null) {
            val firstSubPackId = packs.getOrNull(0)?.pack?.id ?: return null
            carouselCurrentModelId = firstSubPackId
        }
        val carouselPackIndex = packs.indexOfFirst { subPack -> subPack.pack.id == carouselCurrentModelId }

        return if (carouselPackIndex >= 0) {
            carouselPackIndex
        } else {
            null
        }
    }

    /**
     * A null index becomes -1 so getOrNull yields null; buildModels then adds no rows at all, not
     * even the error row, because packs is non-empty.
     */
    private fun currentPack() = packs.getOrNull(packIndex() ?: -1)

    // Runs on every new model build
    override fun buildModels() {
        // An empty pack list is treated like an error, so the retry row is the only model in
        // either case; the return keeps course rows from being added beside it.
        if (hasError || packs.isEmpty()) {
            ErrorRowModel()
                .apply {
                    id("noInternet")
                    onClick { _, _, _, _ -> retryClicked?.invoke() }
                }.also { add(it) }
            return
        }

        currentPack()
            ?.let {
                buildSublist(it)
            }
    }

    private fun buildSublist(
        pack: LifePack
    ) {
        // Both branches add the same course and membership rows; sub-pack rows follow all courses
        // only when the pack has sub-packs.
        if (pack.subPacks.isNotEmpty()) {
            // E.g. courses free, free, paid, paid give rows free, free, membership (with the first
            // paid course's id), paid, paid; a pack of only free courses gets no membership row.
            var memberShipAdded = false

            pack.courses.forEach { session ->
                if (!memberShipAdded && session.isFree.not()) {
                    buildMembershipOptions(session.courseId)
                    memberShipAdded = true
                }
                buildLessonsRow(session, pack.courses)
            }

            pack.subPacks.forEach { subPack ->
                buildSubPack(subPack = subPack.pack)
            }
        } else {
            var memberShipAdded = false
            pack.courses.forEach { session ->
                if (!memberShipAdded && session.isFree.not()) {
                    buildMembershipOptions(session.courseId)
                    memberShipAdded = true
                }
                buildLessonsRow(session, pack.courses)
            }
        }
    }

    private fun buildLessonsRow(
        course: CourseSession,
        courses: List<CourseSession>
    ) {
        val row =
            SessionRowModel()
                .apply {
                    id(course.courseId)
                    course(course)
                    locked(course.isLocked)
                    // Runs at each bind, so the background art is chosen anew: premium courses get
                    // a raw track-bars resource matching the dark or light theme, and other
                    // courses get the vertical-bars drawable, both loaded into binding.image.
                    onBind { model, holder, _ ->
                        holder.dataBinding?.invalidateAll()
                        // Despite its name this is the root view; its context drives Glide, and
                        // the request below is attached to it.
                        val context = holder.dataBinding.root
                        val binding = holder.dataBinding as ItemCoursePackHorizontalRowBinding
                        val backgroundImageView = binding.image
                        if (course.isPremium) {
                            Glide
                                .with(context.context)
                                .load(
                                    if (context.context.isDark) {
                                        R.raw.track_bars_dark
                                    } else {
                                        R.raw.track_bars
                                    }
                                ).into(ImageTarget(backgroundImageView, 1))
                        } else {
                            ImageLoaders
                                .loadInto(
                                    Glide.with(context.context).load(R.drawable.ic_vertical_bars),
                                    backgroundImageView
                                )
                        }

                        // Uses the bound model's course rather than the captured one; the same
                        // request is attached to the root view and then loaded into
                        // binding.background with the slate gradient as placeholder and error
                        // image.
                        val request = context.context.glide.load(model.course().imageUrl)
                        ImageLoaders
                            .attachToView(
                                request,
                                context
                            )
                        ImageLoaders
                            .loadInto(
                                request
                                    .placeholder(R.drawable.gradient_slate_rectangle)
                                    .error(R.drawable.gradient_slate_rectangle),
                                binding.background
                            )
                    }
                    onClick { _, _, _, position ->
                        courseSelected?.invoke(course)
                    }
                    // The click position is passed on together with the captured course.
                    onMoreOptionsClick { _, _, _, position -> onMoreOptionsClicked?.invoke(course, position) }
                }

        add(row)
    }

    private fun buildMembershipOptions(contentId: String) {
        MembershipOptionsRowModel()
            .apply {
                // The numeric id comes from the content id's hash, so rebuilding for the same
                // course gives the membership row the same id.
                id(contentId.hashCode().toLong())
                contentId(contentId)
                onClick { _, _, _, _ -> onSeeMembershipOptionsClicked?.invoke(contentId) }
            }.also { add(it) }
    }

    private fun buildSubPack(subPack: SubPack) {
        val row =
            SubPackRowModel()
                .apply {
                    id(subPack.id)
                    pack(subPack)
                    isLast(subPack.isLast)
                    onClick { _, _, _, _ -> subPackSelected?.invoke(subPack) }
                    onReadMore { _, _, _, _ -> onReadMoreSubPackClicked?.invoke(subPack) }
                    onBind { _, holder, _ ->
                        holder.dataBinding?.invalidateAll()
                        val context = holder.dataBinding.root
                        val binding = holder.dataBinding as ItemPackRowBinding
                        // The sub-pack image URL goes through toString and toUri before loading;
                        // the request is attached to the root view and loaded into binding.image
                        // with the slate gradient as placeholder and error image.
                        val request = context.context.glide.load(subPack.imageUrl.toString().toUri())
                        ImageLoaders
                            .attachToView(
                                request,
                                context
                            )
                        ImageLoaders
                            .loadInto(
                                request
                                    .placeholder(R.drawable.gradient_slate_rectangle)
                                    .error(R.drawable.gradient_slate_rectangle),
                                binding.image
                            )
                    }
                }

        add(row)
    }

    /**
     * Keeps packs and carouselCurrentModelId, so clearing the error redraws the pack that was
     * shown; cancelling first leaves only this new build pending.
     */
    fun setError(hasError: Boolean) {
        this.hasError = hasError
        cancelPendingModelBuild()
        requestModelBuild()
    }

    /**
     * packId selects which pack buildModels renders; the method also clears any error so the pack
     * rows replace the retry row.
     */
    fun setPacks(
        packs: List<LifePack>,
        packId: String
    ) {
        this.packs = packs
        carouselCurrentModelId = packId
        hasError = false
        cancelPendingModelBuild()
        requestModelBuild()
    }

    /**
     * Afterwards every callback is null, and row clicks do nothing because each handler calls its
     * lambda with ?.invoke.
     */
    fun clearLambdas() {
        retryClicked = null
        courseSelected = null
        subPackSelected = null
        onReadMoreSubPackClicked = null
        onMoreOptionsClicked = null
        onSeeMembershipOptionsClicked = null
    }
}
