/*
 * Builds the Epoxy row list for a pack's detail screen. setPack and setError store state and
 * request a rebuild, and buildModels then emits either a single retry row or the pack's rows.
 * buildSublist picks one of three layouts from whether the pack has sub-packs and is an intro:
 * expandable intro headers with nested sessions followed by bonus rows, session rows followed by
 * sub-pack rows, or session rows alone. Each layout inserts at most one membership row, just
 * before the first unlocked entry. Clicks reach the host through public nullable lambdas that
 * clearLambdas resets.
 */
package org.quasania.android.main.packs.details

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import databinding.ItemCoursePackHorizontalRowBinding
import databinding.ItemPackRowBinding
import imageutils.show
import imageutils.showBackground
import images.ImageLoader
import media.MediaContent
import org.quasania.android.R
import packs.Pack
import rows.BonusContentRowModel_
import rows.IntroRecapRowModel_
import rows.IntroSubPackRowModel_
import rows.MembershipOptionsRowModel_
import rows.NoInternetRowModel_
import rows.SessionRowModel_
import rows.SubPackRowModel_
import subpacks.SubPack
import theme.DarkModeUtils

@Suppress("detekt.TooManyFunctions")
class PackDetailsListController(private val context: Context) : EpoxyController() {

    /**
     * Each callback is invoked with a safe call, so while it is null the matching click does
     * nothing.
     */
    var retryClicked: (() -> Unit)? = null
    var sessionSelected: ((MediaContent) -> Unit)? = null
    var onMoreOptionsClicked: ((MediaContent, index: Int) -> Unit)? = null
    var onExpandPackClicked: ((Pack) -> Unit)? = null
    var onSeeMembershipOptionsClicked: ((String) -> Unit)? = null
    var onIntroRecapClicked: ((String) -> Unit)? = null
    var subPackSelected: ((SubPack) -> Unit)? = null

    /**
     * Stays null until setPack runs, so any build before then shows only the retry row.
     */
    private var pack: Pack? = null
    private var hasError: Boolean = false

    override fun buildModels() {
        if (hasError || pack == null) {
            buildModelsNoInternet()
            return
        }
        // The let is needed because pack is a mutable property and cannot be smart-cast after the
        // null check.
        pack?.let { buildSublist(it) }
    }

    private fun buildSubPack(subPack: SubPack) {
        SubPackRowModel_()
            .id(subPack.id)
            .pack(subPack)
            .onClick { _, _, _, _ ->
                subPackSelected?.invoke(subPack)
            }
            .onBind { model, holder, _ ->
                holder.dataBinding?.invalidateAll()
                val root = holder.dataBinding.root
                // The cast throws ClassCastException if this model's layout binding is not an
                // ItemPackRowBinding.
                val binding = holder.dataBinding as ItemPackRowBinding
                ImageLoader
                    .with(root.context)
                    .load(Uri.parse(model.pack().imageUrl.toString()))
                    .showBackground(root)
                    .placeholder(R.drawable.gradient_slate_rectangle)
                    .error(R.drawable.gradient_slate_rectangle)
                    .show(binding.cover)
            }
            .addTo(this)
    }

    private fun buildSublist(pack: Pack) {
        val hasSubPacks = pack.subPacks.isNotEmpty()
        // The intro flag of the pack's own sub-pack decides whether sub-packs render as expandable
        // intro headers.
        val isIntro = pack.subPack.isIntro
        val sessions = pack.sessions
        val subPacks = pack.subPacks

        // The membership options row is placed once, before the first unlocked entry.
        if (hasSubPacks && isIntro) {
            // The flag makes sure the membership row is added once. For example, with sub-packs
            // [locked, locked, unlocked] the order is header, header, membership row, header.
            var isMembershipAdded = false
            subPacks.forEach {
                if (!isMembershipAdded && !it.subPack.isLocked) {
                    buildMembershipOptions(it.subPack.contentId)
                    isMembershipAdded = true
                }
                // Every header receives the same index value, the total number of sub-packs, not
                // its own position.
                buildIntroSubPack(it, subPacks.size)
            }
            sessions.forEach { buildBonusContentRow(it) }
        } else if (hasSubPacks) {
            var isMembershipAdded = false
            // In this layout the membership row is keyed by a session id and placed among the
            // sessions, which all come before the sub-pack rows.
            sessions.forEach {
                if (!isMembershipAdded && !it.isLocked) {
                    buildMembershipOptions(it.id)
                    isMembershipAdded = true
                }
                buildSessionsRow(it)
            }
            subPacks.forEach { buildSubPack(it.subPack) }
        } else {
            var isMembershipAdded = false
            sessions.forEach {
                if (!isMembershipAdded && !it.isLocked) {
                    buildMembershipOptions(it.id)
                    isMembershipAdded = true
                }
                buildSessionsRow(it)
            }
        }
    }

    private fun buildIntroSubPack(pack: Pack, index: Int) {
        IntroSubPackRowModel_()
            .id(pack.subPack.id)
            .pack(pack)
            .expandable(pack.subPack.hasSessions)
            .index(index)
            .clickListener { _, _, _, _ ->
                onExpandPackClicked?.invoke(pack)
            }.addTo(this)

        // Nested session rows and the recap row are only added for sub-packs that have sessions,
        // so a recap never appears without them.
        if (pack.subPack.hasSessions) {
            pack.sessions.forEach { session ->
                buildSessionsRow(session)
            }

            if (pack.subPack.hasIntroRecap) {
                buildIntroRecap(pack)
            }
        }
    }

    private fun buildIntroRecap(pack: Pack) {
        IntroRecapRowModel_()
            .id(pack.subPack.hashCode())
            .pack(pack.subPack)
            .clickListener { _, _, _, _ ->
                onIntroRecapClicked?.invoke(pack.subPack.contentId)
            }
            .addTo(this)
    }

    private fun buildBonusContentRow(course: MediaContent) {
        BonusContentRowModel_()
            .id(course.id)
            .course(course)
            .clickListener { _, _, _, _ ->
                sessionSelected?.invoke(course)
            }.addTo(this)
    }

    private fun buildSessionsRow(course: MediaContent) {
        SessionRowModel_()
            .id(course.id)
            .course(course)
            .completed(course.isCompleted)
            .onClick { _, _, _, _ ->
                sessionSelected?.invoke(course)
            }
            .onLongClick { _, _, _, position ->
                onMoreOptionsClicked?.invoke(course, position)
                // Returning true consumes the long press, so it does not also count as a regular
                // click.
                true
            }
            .onBind(::bindSessionRow)
            .addTo(this)
    }

    @SuppressLint("ResourceType", "UseCompatLoadingForDrawables", "CheckResult")
    private fun bindSessionRow(
        model: SessionRowModel_,
        holder: DataBindingEpoxyModel.DataBindingHolder,
        index: Int
    ) {
        // Refreshing the binding first means the views reflect the current model before the images
        // are loaded over them.
        holder.dataBinding?.invalidateAll()
        val root = holder.dataBinding.root
        val course = model.course()
        val color = course.backgroundColor
        val binding = holder.dataBinding as ItemCoursePackHorizontalRowBinding

        when {
            course.isDarkMode -> {
                // The bars graphic follows the device dark mode setting read from the controller's
                // context, not the course.
                val drawable = if (DarkModeUtils.isDarkModeEnabled(context)) R.raw.track_bars_dark else R.raw.track_bars
                Glide.with(root.context)
                    .load(drawable)
                    .into(DrawableImageViewTarget(binding.bars))
            }

            else -> {
                Glide.with(root.context)
                    .load(R.drawable.ic_vertical_bars)
                    .show(binding.bars)
            }
        }

        when {
            // An explicit color takes precedence. A null color or a false hasColor falls through
            // to the gradient check and then to the default image.
            color != null && course.hasColor -> {
                binding.card.setCardBackgroundColor(color)
            }

            // Gradient art is fitted inside a transparent card and is not also applied as the row
            // background.
            course.isGradient -> {
                binding.card.setCardBackgroundColor(Color.TRANSPARENT)
                binding.image.scaleType = ImageView.ScaleType.FIT_CENTER

                ImageLoader
                    .with(root.context)
                    .load(course.imageUri)
                    .placeholder(R.drawable.gradient_slate_rectangle)
                    .error(R.drawable.gradient_slate_rectangle)
                    .show(binding.image)
            }

            else -> {
                // Default case: the image fills the card by cropping and is also loaded as the
                // row's background.
                binding.card.setCardBackgroundColor(Color.TRANSPARENT)
                binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
                ImageLoader
                    .with(root.context)
                    .load(course.imageUri)
                    .showBackground(root)
                    .placeholder(R.drawable.gradient_slate_rectangle)
                    .error(R.drawable.gradient_slate_rectangle)
                    .show(binding.image)
            }
        }
    }

    private fun buildMembershipOptions(contentId: String) {
        MembershipOptionsRowModel_()
            .id(contentId.hashCode())
            .contentId(contentId)
            .onClick { _, _, _, _ ->
                onSeeMembershipOptionsClicked?.invoke(contentId)
            }
            .addTo(this)
    }

    fun setError(hasError: Boolean) {
        this.hasError = hasError
        // Cancelling a pending build before requesting a new one leaves a single rebuild, which
        // reads the latest state.
        cancelPendingModelBuild()
        requestModelBuild()
    }

    fun setPack(pack: Pack) {
        this.pack = pack
        // Receiving a pack clears any earlier error so its rows replace the retry row.
        hasError = false
        cancelPendingModelBuild()
        requestModelBuild()
    }

    private fun buildModelsNoInternet() {
        NoInternetRowModel_()
            .id("noInternet")
            .onClick { _, _, _, _ ->
                retryClicked?.invoke()
            }
            .addTo(this)
    }

    /**
     * After this, rows that are still shown keep working but their clicks have no effect until new
     * lambdas are set.
     */
    fun clearLambdas() {
        retryClicked = null
        sessionSelected = null
        onMoreOptionsClicked = null
        onExpandPackClicked = null
        onSeeMembershipOptionsClicked = null
        onIntroRecapClicked = null
        subPackSelected = null
    }
}
