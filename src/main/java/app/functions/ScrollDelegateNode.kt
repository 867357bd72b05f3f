/*
 * Keeps a PostContentRepository delegate configured from scroll settings and ties it to one extra
 * attached node taken from a BoxAlignment. The flipped flag decides which alignment is used: info
 * normally and reversedInfo while flipped. The same choice is passed on every time the delegate is
 * created or updated. attachDelegate reads the lateinit fields, so they must be set before it
 * runs. After that, updateState, refreshReversed and onModifierLocalChanged keep the attached node
 * and the delegate's reversed flag in step with later changes.
 */
package app.functions

import app.functions2.ContentState
import app.functions2.Orientation
import app.functions2.OverscrollEffect
import app.functions2.PostContentRepository
import app.functions2.ScrollLayout
import interaction.Collector
import modifier.Node
import ui.layout.AndroidViewHolder
import ui.layout.DelegatableNode
import ui.layout.ModifierLocalConsumer
import ui.layout.ModifierLocalModifierNode
import ui.layout.ModifierNode
import unit.LayoutDirection

internal class ScrollDelegateNode : ModifierNode(), ModifierLocalConsumer, ModifierLocalModifierNode {
    lateinit var contentState: ContentState
    lateinit var orientation: Orientation
    var flipped: Boolean = false
    var info: BoxAlignment? = null
    var enabled: Boolean = false
    lateinit var scrollLayout: ScrollLayout
    var reversed: Boolean = false
    var reverseScrolling: Boolean = false
    var reversedInfo: BoxAlignment? = null
    lateinit var densityScope: Collector
    lateinit var overscroll: OverscrollEffect
    /**
     * Last value read from the modifier local, used to skip the work in onModifierLocalChanged
     * when nothing changed.
     */
    var lastLocalValue: PackDataStore? = null
    /**
     * Created once, on the first attachDelegate, and only updated after that; it is never
     * replaced.
     */
    var delegate: PostContentRepository? = null
    /**
     * Node currently attached on behalf of the chosen BoxAlignment; it is null when none is
     * attached.
     */
    var attachedNode: DelegatableNode? = null

    override fun usesOverlay(): Boolean = false

    override fun attachDelegate() {
        reversed = computeReversed()
        updateAttachedNode()
        if (delegate == null) {
            delegate = PostContentRepository(
                info = if (flipped) reversedInfo else info,
                overscroll = overscroll,
                scrollLayout = scrollLayout,
                orientation = orientation,
                contentState = contentState,
                density = densityScope,
                enabled = enabled,
                reverseScrolling = reversed
            ).also {
                attach(it)
            }
        }
    }

    override fun detachDelegate() {
        if (attachedNode != null) {
            // Only the alignment's node is detached here; the delegate is not detached.
            detach(attachedNode!!)
        }
    }

    override fun refreshReversed() {
        val computeReversed = computeReversed()
        // Only a change in the computed direction pushes state, and updateState then recomputes
        // reversed again from the same inputs.
        if (reversed != computeReversed) {
            reversed = computeReversed
            updateState(
                orientation = orientation,
                info = if (flipped) reversedInfo else info,
                enabled = enabled,
                reverseScrolling = reverseScrolling,
                scrollLayout = scrollLayout,
                density = densityScope,
                overscroll = overscroll,
                contentState = contentState,
                flipped = flipped
            )
        }
    }

    fun updateAttachedNode() {
        if (attachedNode == null) {
            // While flipped, the local value is observed so changes reach onModifierLocalChanged
            if (flipped) {
                AndroidViewHolder.attachLocal(this, LongSerializer(2, this))
            }

            val boxAlignment = if (flipped) reversedInfo else info
            if (boxAlignment != null) {
                val delegatedNode = boxAlignment.delegatedNode
                // If the alignment's node is already attached, it is left alone and attachedNode
                // stays null, so a later call tries again.
                if (!delegatedNode.data.isAttached) {
                    attach(delegatedNode)
                    attachedNode = delegatedNode
                    return
                }
                return
            }

        } else if (!(attachedNode as Node).data.isAttached) {
            attach(attachedNode!!)
            return
        }
        return
    }

    /**
     * Worked case: a vertical scroller with reverseScrolling false gives true, while a horizontal
     * one in an RTL layout with reverseScrolling false gives false.
     */
    fun computeReversed(): Boolean {
        // Before attachment the owner's layout direction cannot be read, so left-to-right is
        // assumed.
        val direction = if (isAttached) {
            AndroidViewHolder.owner(this).layoutDirection
        } else LayoutDirection.Ltr
        // Right-to-left layouts invert the direction of horizontal scrolling
        return if (orientation != Orientation.Vertical && direction == LayoutDirection.Rtl) reverseScrolling else !reverseScrolling
    }

    fun updateState(
        info: BoxAlignment?,
        overscroll: OverscrollEffect,
        scrollLayout: ScrollLayout,
        orientation: Orientation,
        contentState: ContentState,
        density: Collector,
        flipped: Boolean,
        enabled: Boolean,
        reverseScrolling: Boolean
    ) {
        this.contentState = contentState
        this.orientation = orientation

        val flippedChanged = this.flipped != flipped
        if (flippedChanged) {
            this.flipped = flipped
        }

        val infoChanged = this.info != info
        if (infoChanged) {
            this.info = info
        }

        // && binds tighter, so this reads flippedChanged || (infoChanged && !flipped). A new info
        // while flipped needs no reattach because reversedInfo is the alignment in use.
        if (flippedChanged || infoChanged && !flipped) {
            val node = attachedNode
            if (node != null) {
                detach(node)
            }
            attachedNode = null
            updateAttachedNode()
        }

        this.enabled = enabled
        this.reverseScrolling = reverseScrolling
        this.scrollLayout = scrollLayout
        this.densityScope = density
        this.overscroll = overscroll
        // reversed is recomputed after reverseScrolling is stored, so the delegate receives the
        // new value.
        reversed = computeReversed()
        delegate?.update(
            info = if (this.flipped) this.reversedInfo else this.info,
            overscroll = overscroll,
            scrollLayout = scrollLayout,
            orientation = orientation,
            state = contentState,
            density = density,
            enabled = enabled,
            reversed = reversed
        )
    }

    override fun onModifierLocalChanged() {
        val localValue = AndroidViewHolder.readLocal(this, ContentCardRefreshRequestSource.localKey) as PackDataStore?
        val node = localValue
        if (node != lastLocalValue) {
            lastLocalValue = node
            // A new local value discards reversedInfo and resolves the attached node again before
            // the delegate is refreshed.
            reversedInfo = null

            val attachedNode = this.attachedNode
            if (attachedNode != null) {
                detach(attachedNode)
            }
            this@ScrollDelegateNode.attachedNode = null
            updateAttachedNode()

            delegate?.update(
                info = if (flipped) reversedInfo else info,
                overscroll = overscroll,
                scrollLayout = scrollLayout,
                orientation = orientation,
                state = contentState,
                density = densityScope,
                enabled = enabled,
                reversed = reversed
            )
        }
    }
}
