/*
 * Renders a Painter as both a layout and a draw modifier node. In measurement, modifyConstraints
 * narrows the incoming constraints to the painter's intrinsic size, scaled by contentScale, and
 * the child is measured and laid out at its own size under them. In drawing, the painter's size is
 * scaled to the draw area, aligned, drawn with the canvas translated by the aligned offset, and
 * then the content is drawn on top. The four intrinsic methods reuse modifyConstraints whenever
 * hasIntrinsicSize holds and otherwise defer to the child. Every size is a long with the width
 * float in the high 32 bits and the height float in the low 32 bits.
 */
package ui.draw;

import canvas.Transform;

import drawscope.DrawContext;

import geometry.Size;

import graphics.PaintColorFilter;

import androidx.compose.ui.graphics.painter.Painter;

import measure.ContentScaler;
import measure.LayoutUtils;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import unit.Constraints;
import unit.ConstraintsHelper;

import modifier.AlignmentBase;
import modifier.BaseModifierNode;

import app.interop.LayoutScopeAction;

import ui.layout.DrawNode;
import ui.layout.IntrinsicMeasureScope;
import ui.layout.LayoutModifierNode;
import ui.layout.ProgramAdapter;

public final class PainterModifier extends BaseModifierNode implements LayoutModifierNode, DrawNode {
  public Painter painter;
  public boolean sizeToIntrinsics;
  public AlignmentBase alignment;
  public ContentScaler contentScale;
  public float alpha;
  public PaintColorFilter colorFilter;
    public final boolean hasIntrinsicSize() {
        // True only when sizeToIntrinsics is set and the painter reports a size other than the
        // unspecified packed value.
        return this.sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L;
    }
    public final long modifyConstraints(long j) {
        boolean z = Constraints.hasBoundedWidth(j) && Constraints.hasBoundedHeight(j);
        boolean z2 = Constraints.hasFixedWidth(j) && Constraints.hasFixedHeight(j);
        // When both sides are bounded and there is no intrinsic size, or both sides are fixed, the
        // result is built only from j's max width and max height, and the painter's size plays no
        // part.
        if ((!hasIntrinsicSize() && z) || z2) {
            return Constraints.copy(j, Constraints.maxWidth(j), 0, Constraints.maxHeight(j), 0, 10);
        }
        long intrinsicSize = this.painter.getIntrinsicSize();
        // A finite intrinsic side is rounded and a missing one falls back to the minimum of j,
        // then each is constrained to j; for example, an intrinsic 24.6 by infinity with min
        // height 10 starts as 25 by 10.
        int constrainWidth = ConstraintsHelper.constrainWidth(isWidthFinite(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32))) : Constraints.minWidth(j), j);
        int constrainHeight = ConstraintsHelper.constrainHeight(isHeightFinite(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize & 0xffffffffL))) : Constraints.minHeight(j), j);
        // sizes are packed as two floats: width in the high bits, height in the low bits
        long scaledSize = (long) Float.floatToRawIntBits(constrainWidth) << 32 | Float.floatToRawIntBits(constrainHeight) & 0xffffffffL;
        if (hasIntrinsicSize()) {
            // Each side of the source size comes from the painter when it is finite and from the
            // constrained size otherwise, so a one-sided intrinsic still yields a full source
            // size.
            float srcWidth = !isWidthFinite(this.painter.getIntrinsicSize()) ? Float.intBitsToFloat((int) (scaledSize >> 32)) : Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() >> 32));
            float srcHeight = !isHeightFinite(this.painter.getIntrinsicSize()) ? Float.intBitsToFloat((int) (scaledSize & 0xffffffffL)) : Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() & 0xffffffffL));
            long srcSize = (long) Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 0xffffffffL;
            // A zero constrained side makes the scaled size 0 and skips computeScaleFactor;
            // otherwise the source is scaled, so a factor of 2 on both axes turns 50 by 25 into
            // 100 by 50.
            if (Float.intBitsToFloat((int) (scaledSize >> 32)) == 0.0f || Float.intBitsToFloat((int) (scaledSize & 0xffffffffL)) == 0.0f) {
                scaledSize = 0L;
            } else {
                scaledSize = LayoutUtils.scaleSize(srcSize, this.contentScale.computeScaleFactor(srcSize, scaledSize));
            }
        }
        // The scaled sides are rounded and constrained to j again before they are copied into the
        // returned constraints.
        return Constraints.copy(j, ConstraintsHelper.constrainWidth(Math.round(Float.intBitsToFloat((int) (scaledSize >> 32))), j), 0, ConstraintsHelper.constrainHeight(Math.round(Float.intBitsToFloat((int) (scaledSize & 0xffffffffL))), j), 0, 10);
    }

    @Override
    public final void draw(ProgramAdapter contentDrawScope) {
        DrawContext drawContext = contentDrawScope.drawContext;
        long intrinsicSize = this.painter.getIntrinsicSize();
        // A non-finite intrinsic side is replaced by the draw area's side, so a painter without
        // intrinsic size is scaled against the full area.
        float width = isWidthFinite(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize >> 32)) : Float.intBitsToFloat((int) (drawContext.getSize() >> 32));
        float height = isHeightFinite(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize & 0xffffffffL)) : Float.intBitsToFloat((int) (drawContext.getSize() & 0xffffffffL));
        long srcSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        long scaledSize;
        // A zero-width or zero-height draw area makes the scaled size 0, and computeScaleFactor is
        // not called.
        if (Float.intBitsToFloat((int) (drawContext.getSize() >> 32)) == 0.0f
                || Float.intBitsToFloat((int) (drawContext.getSize() & 0xffffffffL)) == 0.0f) {
            scaledSize = 0L;
        } else {
            scaledSize = LayoutUtils.scaleSize(srcSize, this.contentScale.computeScaleFactor(srcSize, drawContext.getSize()));
        }
        // Alignment works on integer sizes, so both the scaled size and the area are rounded and
        // packed with width high and height low before align; the returned offset is unpacked the
        // same way.
        long offset = this.alignment.align((long) Math.round(Float.intBitsToFloat((int) (scaledSize >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (scaledSize & 0xffffffffL))) & 0xffffffffL,
                (long) Math.round(Float.intBitsToFloat((int) (drawContext.getSize() >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (drawContext.getSize() & 0xffffffffL))) & 0xffffffffL,
                contentDrawScope.getLayoutDirection());
        float dx = (int) (offset >> 32);
        float dy = (int) (offset & 0xffffffffL);
        ((Transform) drawContext.context.transform).translate(dx, dy);
        // The translation is undone in finally, so drawContent below and later drawing are not
        // shifted even if the painter throws.
        try {
            this.painter.draw(contentDrawScope, scaledSize, this.alpha, this.colorFilter);
        } finally {
            ((Transform) drawContext.context.transform).translate(-dx, -dy);
        }
        // Content is drawn after the painter and so appears above it.
        contentDrawScope.drawContent();
    }
    @Override
    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }
    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        // The child gets the narrowed constraints, and the layout takes the placeable's own width
        // and height.
        Placeable placeable = measurable.measure(modifyConstraints(j));
        return MeasureScope.layout(measureScope, placeable.width, placeable.height, new LayoutScopeAction(placeable, 2));
    }
    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        // Without an intrinsic size the child's answer is returned unchanged; otherwise the cross
        // size i goes into fresh constraints, and the larger of the narrowed minimum and the
        // child's value wins.
        if (!hasIntrinsicSize()) {
            return measurable.maxIntrinsicHeight(i);
        }
        long modifyConstraints = modifyConstraints(ConstraintsHelper.createConstraints(0, i, 0, 0, 13));
        return Math.max(Constraints.minHeight(modifyConstraints), measurable.maxIntrinsicHeight(i));
    }
    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        if (!hasIntrinsicSize()) {
            return measurable.maxIntrinsicWidth(i);
        }
        // Here i fills the other bound position, with mask 7 in place of 13, to mirror the height
        // methods.
        long modifyConstraints = modifyConstraints(ConstraintsHelper.createConstraints(0, 0, 0, i, 7));
        return Math.max(Constraints.minWidth(modifyConstraints), measurable.maxIntrinsicWidth(i));
    }
    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        if (!hasIntrinsicSize()) {
            return measurable.minIntrinsicHeight(i);
        }
        long modifyConstraints = modifyConstraints(ConstraintsHelper.createConstraints(0, i, 0, 0, 13));
        return Math.max(Constraints.minHeight(modifyConstraints), measurable.minIntrinsicHeight(i));
    }
    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        if (!hasIntrinsicSize()) {
            return measurable.minIntrinsicWidth(i);
        }
        long modifyConstraints = modifyConstraints(ConstraintsHelper.createConstraints(0, 0, 0, i, 7));
        return Math.max(Constraints.minWidth(modifyConstraints), measurable.minIntrinsicWidth(i));
    }
    // specified and the height's exponent bits are not all set (not infinite or NaN)
    public static boolean isHeightFinite(long size) {
        return !Size.isSame(size, 9205357640488583168L)
                && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size & 0xffffffffL))) & 0x7fffffff) < 2139095040;
    }
    @Override
    public final boolean usesParentData() {
        // This node never provides parent data.
        return false;
    }
    // specified and the width's exponent bits are not all set (not infinite or NaN)
    public static boolean isWidthFinite(long size) {
        return !Size.isSame(size, 9205357640488583168L)
                && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32))) & 0x7fffffff) < 2139095040;
    }
}
