/*
 * Layout node that measures and places content during an enter or exit visibility transition. In
 * the lookahead pass it measures the child and records the packed size. In the main pass, when
 * isEnabled returns true, it builds a LayerBlock from config's alpha, scale and origin animations.
 * It also animates the layout size through slideIn toward the lookahead or measured size, takes
 * offsets from expand and shrink, and aligns the child inside the animated size. The alignment is
 * chosen once per transition and cleared when the current and target states match.
 */
package app.motion;

import nodes.BaseNode;

import kotlin.jvm.functions.Function0;

import app.interop.LayoutScopeAction;
import app.insets.DispatchLambda;

import androidx.compose.ui.Alignment;

import graphics.PivotPoint;

import layers.LayerBlock;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;

import units.ConstraintUtils;
import units.Direction;
import units.DurationValue;
import units.PackedOffset;

import transitions.AnimationState;
import transitions.ContentJob;
import transitions.LazyAnimation;

public final class EnterExitTransitionNode extends BaseNode {
    /**
     * Cached per transition. It is set on the first measure while current and target differ, and
     * cleared when they match.
     */
    public Alignment alignment;
    public ContentJob transition;
    public LazyAnimation slideIn;
    public LazyAnimation expand;
    public LazyAnimation shrink;
    public EnterSpec enterData;
    public ExitSpec exitData;
    public Function0 isEnabled;
    public AnchorSelector config;
    /**
     * Packed size, with width in the high 32 bits and height in the low 32. It stays
     * SizeDefaults.UNSPECIFIED until a lookahead measure runs.
     */
    public long lookaheadSize;
    /**
     * Passed as the first argument of slideIn.animate, where the other animations pass a spec from
     * AnimationSpecs; exitLambda plays the same part for shrink.
     */
    public final ObjectSerializer enterLambda;
    public final ObjectSerializer exitLambda;

    @Override
    public final void onReset() {
        // Clearing the size makes the next main pass use the measured size until a lookahead pass
        // records one again.
        this.lookaheadSize = SizeDefaults.UNSPECIFIED;
    }

    /**
     * For the PreEnter-to-Visible segment, the enter size change's alignment is preferred over the
     * exit one. Any other segment checks the exit one first. Returns null when neither side has a
     * size change.
     */
    public final Alignment findAlignment() {
        if (this.transition.segment().isTransitioning(VisibilityState.PreEnter, VisibilityState.Visible)) {
            SizeChange enterChange = this.enterData.data.sizeChange;
            if (enterChange != null) {
                return enterChange.alignment;
            }
            SizeChange exitChange = this.exitData.data.sizeChange;
            if (exitChange != null) {
                return exitChange.alignment;
            }
        } else {
            SizeChange exitChange = this.exitData.data.sizeChange;
            if (exitChange != null) {
                return exitChange.alignment;
            }
            SizeChange enterChange = this.enterData.data.sizeChange;
            if (enterChange != null) {
                return enterChange.alignment;
            }
        }
        return null;
    }

    public EnterExitTransitionNode(ContentJob contentJob, LazyAnimation slideIn, LazyAnimation expand, LazyAnimation shrink, EnterSpec enterData, ExitSpec exitData, Function0 function0, AnchorSelector config) {
        super(1);
        this.transition = contentJob;
        this.slideIn = slideIn;
        this.expand = expand;
        this.shrink = shrink;
        this.enterData = enterData;
        this.exitData = exitData;
        this.isEnabled = function0;
        this.config = config;
        this.lookaheadSize = SizeDefaults.UNSPECIFIED;
        ConstraintUtils.create(0, 0, 0, 0, 15);
        this.enterLambda = new ObjectSerializer(this, 0);
        this.exitLambda = new ObjectSerializer(this, 1);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        Object currentState = this.transition.current.read();
        Object targetState = this.transition.target.getValue();
        AnimationState sizeState = null;
        // Compares the two states by reference. Once they match the transition is over, and the
        // cached alignment is dropped so the next transition picks its own.
        if (currentState == targetState) {
            this.alignment = null;
        } else if (this.alignment == null) {
            Alignment found = findAlignment();
            // Falls back to Alignments.DEFAULT when neither spec carries a size change.
            this.alignment = found == null ? Alignments.DEFAULT : found;
        }
        // Lookahead only records the child's natural size and lays out at that size; no animation
        // runs in this pass.
        if (measureScope.isLookingAhead()) {
            Placeable placeable = measurable.measure(constraints);
            // width in the high 32 bits, height in the low 32 bits
            long size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            this.lookaheadSize = size;
            return MeasureScope.layout(measureScope, (int) (size >> 32), (int) (size & 4294967295L), new LayoutScopeAction(placeable, 9));
        }
        // When isEnabled returns false, the animated branch is skipped and the child is laid out
        // at its own measured size.
        if ((Boolean) this.isEnabled.invoke()) {
            AnchorSelector config = this.config;
            LazyAnimation alphaAnimation = config.alphaAnimation;
            LazyAnimation scaleAnimation = config.scaleAnimation;
            ContentJob configTransition = config.transition;
            EnterSpec enter = config.enter;
            TransitionData enterTransition = enter.data;
            ExitSpec exit = config.exit;
            LazyAnimation originAnimation = config.originAnimation;
            AnimationState alphaState = alphaAnimation != null ? alphaAnimation.animate(new ImagePosition(enter, exit, 0), new ImagePosition(enter, exit, 1)) : null;
            AnimationState scaleState = scaleAnimation != null ? scaleAnimation.animate(new ImagePosition(enter, exit, 2), new ImagePosition(enter, exit, 3)) : null;
            PivotPoint pivot;
            // The pivot follows the same preference as findAlignment: from PreEnter the enter
            // scale origin wins, otherwise the exit one does. It is null when neither side has a
            // scale.
            if (configTransition.current.read() == VisibilityState.PreEnter) {
                ScaleSpec enterScale = enterTransition.scale;
                if (enterScale != null) {
                    pivot = new PivotPoint(enterScale.origin);
                } else {
                    ScaleSpec exitScale = exit.data.scale;
                    pivot = exitScale != null ? new PivotPoint(exitScale.origin) : null;
                }
            } else {
                ScaleSpec exitScale = exit.data.scale;
                if (exitScale != null) {
                    pivot = new PivotPoint(exitScale.origin);
                } else {
                    ScaleSpec enterScale = enterTransition.scale;
                    pivot = enterScale != null ? new PivotPoint(enterScale.origin) : null;
                }
            }
            AnimationState originState = originAnimation != null ? originAnimation.animate(AnimationSpecs.originSpec, new DispatchLambda(pivot, enter, exit, 13)) : null;
            LayerBlock layerBlock = new LayerBlock(alphaState, scaleState, originState, 1);
            Placeable placeable = measurable.measure(constraints);
            long measuredSize = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            long targetSize;
            // The animations target the lookahead size when one was recorded, otherwise this
            // pass's measured size. For example, a child measured 200×100 packs to (200L << 32) |
            // 100.
            if (!PackedOffset.isEqual(this.lookaheadSize, SizeDefaults.UNSPECIFIED)) {
                targetSize = this.lookaheadSize;
            } else {
                targetSize = measuredSize;
            }
            LazyAnimation slideIn = this.slideIn;
            if (slideIn != null) {
                TagAdapter sizeTarget = new TagAdapter(this, targetSize, 0);
                sizeState = slideIn.animate(this.enterLambda, sizeTarget);
            }
            // The animated size, or the measured size when there is no slideIn, is clamped into
            // the incoming constraints before it becomes the layout size.
            long layoutSize = ConstraintUtils.constrain(constraints, sizeState != null ? ((PackedOffset) sizeState.getValue()).packed : measuredSize);
            LazyAnimation expand = this.expand;
            long offset = expand != null ? ((DurationValue) expand.animate(AnimationSpecs.offsetSpec, new TagAdapter(this, targetSize, 1)).getValue()).packed : 0L;
            LazyAnimation shrink = this.shrink;
            long shrinkOffset;
            if (shrink != null) {
                TagAdapter offsetTarget = new TagAdapter(this, targetSize, 2);
                shrinkOffset = ((DurationValue) shrink.animate(this.exitLambda, offsetTarget).getValue()).packed;
            } else {
                shrinkOffset = 0L;
            }
            Alignment alignment = this.alignment;
            // Position is the alignment offset within the layout size plus the shrink offset;
            // without an alignment only the shrink offset applies.
            long position = DurationValue.plus(alignment != null ? alignment.align(targetSize, layoutSize, Direction.Ltr) : 0L, shrinkOffset);
            // The expand offset and the layer block are passed to PlacementBlock separately from
            // the position.
            return MeasureScope.layout(measureScope, (int) (layoutSize >> 32), (int) (layoutSize & 4294967295L), new PlacementBlock(placeable, position, offset, layerBlock));
        }
        Placeable placeable = measurable.measure(constraints);
        return MeasureScope.layout(measureScope, placeable.width, placeable.height, new LayoutScopeAction(placeable, 10));
    }
}
