/*
 * Puts a LayoutModifier into the coordinator chain. Measuring, intrinsics and drawing call the
 * modifier with the wrapped coordinator itself. A DelegateNodeCoordinator serves as layoutModel;
 * it exists from construction when the node has a lookahead root, or is created by performLayout.
 * Each placeAt overload places and then calls commitLayerChanges, which measures again and runs
 * the lookahead delegate while the wrapped coordinator carries this coordinator's layer-dirty
 * flag. Alignment lines come from the delegate's cache whenever a delegate exists.
 */
package ui.layout

import ui.graphics.Canvas
import ui.graphics.Color
import ui.graphics.Paint
import ui.graphics.createPaint
import ui.graphics.layer.GraphicsLayer
import ui.measure.AlignmentLine
import androidx.compose.ui.layout.Placeable
import ui.node.ModifierNode
import ui.unit.IntOffset

/**
 * A layout coordinator that measures, places and draws its wrapped coordinator through a
 * [LayoutModifier].
 */
class ModifiedLayoutCoordinator (
    layoutNode: LayoutNode, modifier: LayoutModifier
) : LayoutCoordinator (layoutNode){

    /**
     * Writing this field directly skips the kind check that setModifier performs.
     */
    @JvmField
    var modifier: LayoutModifier = modifier

    var delegate: DelegateNodeCoordinator? =
        if (layoutNode.lookaheadRoot != null) DelegateNodeCoordinator(this) else null

    /**
     * The cast itself throws ClassCastException if the modifier is not a ModifierNode.
     */
    init {
        // Nodes with kind flag 0x200 are not supported by this coordinator
        if(((modifier as ModifierNode).node.kindSet and 0x200) != 0) throw ClassCastException()
    }

    /**
     * Null until a delegate exists, which also decides how calculateAlignmentLine answers.
     */
    override val layoutModel: NodeCoordinator?
        get() = delegate

    override fun measure(constraints: Long): Placeable {
        setMeasurementConstraints(constraints)

        // The modifier measures the wrapped coordinator directly. onMeasured runs only after the
        // result is stored.
        updateMeasureResult(
            with(modifier) { measure(this@ModifiedLayoutCoordinator, wrapped!!, constraints) }
        )

        onMeasured()
        return this
    }


    /**
     * Places the children of the measure result after this coordinator is placed,
     * unless [isPlaced] is set.
     */
    fun commitLayerChanges() {
        if (isPlaced) return

        performMeasure()
        val wrappedCoordinator = wrapped!!
        // The dirty flag is lent to the wrapped coordinator only while the delegate runs, then
        // reset to false rather than restored. For example, true here makes it true during run and
        // false afterwards.
        wrappedCoordinator.isLayerDirty = isLayerDirty

        lookaheadDelegate().run()

        wrappedCoordinator.isLayerDirty = false
    }

    fun setModifier(newModifier: LayoutModifier){
        // The check runs only when the instance changes; assigning the same modifier again skips
        // it.
        if (newModifier != modifier) {
            if(((newModifier as ModifierNode).node.kindSet and 0x200) != 0) throw ClassCastException()
        }
        modifier = newModifier
    }


    override fun minIntrinsicWidth(height: Int): Int {
        return with(modifier){ minIntrinsicWidth(this@ModifiedLayoutCoordinator, wrapped!!, height) }
    }

    override fun performLayout() {
        // Creates the delegate at most once; an existing one is kept.
        if (delegate == null) {
            delegate = DelegateNodeCoordinator(this)
        }
    }

    override fun placeAt(position: Long, zIndex: Float, layer: GraphicsLayer?) {
        // This overload passes a layer and no layer block; the one below does the reverse. Both
        // commit afterwards.
        placeAtWithLayer(position, zIndex, null, layer)

        commitLayerChanges()
    }

    override fun minIntrinsicHeight(width: Int): Int {
        return with(modifier){ minIntrinsicHeight(this@ModifiedLayoutCoordinator, wrapped!!, width) }
    }

    override val tail: ModifierNode
        get() = (modifier as ModifierNode).node

    override fun placeAt(position: Long, zIndex: Float, layerBlock: ((Any?) -> Unit)?) {
        placeAtWithLayer(position, zIndex, layerBlock, null)

        commitLayerChanges()
    }


    override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
        delegate?.let {
            // With a delegate, only its cache is consulted. A line it has not stored gives
            // Int.MIN_VALUE, with no computation here.
            val index = it.alignmentLines.findKeyIndex(alignmentLine)
            return if (index >= 0) {
                it.alignmentLines.values[index]
            } else {
                Int.MIN_VALUE
            }
        }

        // Without a delegate, the value is computed directly and not cached.
        return calculateAlignmentLine(this, alignmentLine)
    }

    override fun draw(canvas: Canvas, layer: GraphicsLayer?) {

        // The wrapped content is drawn first so the debug outline lands on top.
        wrapped!!.drawWithLayer(canvas, layer)

        if(requireOwner(layoutNode).showLayoutBounds) {
            wrapped?.let { lnc ->
                if (!size.equals(lnc.size) || !lnc.position.equals(IntOffset(0L))) {
                    // The 0.5 inset centres the 1-pixel stroke inside the bounds: for width 100,
                    // it spans 0.5 to 99.5.
                    canvas.drawRect(
                        left = 0.5f,
                        top = 0.5f,
                        right = size.width.toFloat() - 0.5f,
                        bottom = size.height.toFloat() - 0.5f,
                        debugBoundsPaint
                    )
                }
            }
        }
    }

    override fun maxIntrinsicHeight(width: Int): Int {
        return with(modifier){ maxIntrinsicHeight(this@ModifiedLayoutCoordinator, wrapped!!, width) }
    }

    override fun maxIntrinsicWidth(height: Int): Int {
        return with(modifier){ maxIntrinsicWidth(this@ModifiedLayoutCoordinator, wrapped!!, height) }
    }

    companion object {
        /**
         * Created once and shared by every instance, so drawing bounds allocates no paint.
         */
        val debugBoundsPaint: Paint = createPaint().also { paint ->
            paint.color = Color.DebugBounds
            paint.strokeWidth = 1.0f
            paint.style = 1
        }
    }

}
