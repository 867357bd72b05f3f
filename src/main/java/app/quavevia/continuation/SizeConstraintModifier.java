/*
 * A layout modifier node that can fix the child's width, height or both. It scales two state
 * values by density, measures the child with the resulting constraints and reports the child's
 * measured size. An unset state leaves that dimension to the incoming constraints.
 */
package app.quavevia.continuation;

import app.functions.Combiner;
import app.measure.Measurable;
import app.measure.MeasureResult;
import app.measure.MeasureScope;
import app.measure.Placeable;
import app.nodes.LayoutModifier;
import androidx.compose.runtime.State;
import app.ui.ModifierNode;
import app.unit.ConstraintsBuilder;
import app.unit.ConstraintsReader;

public final class SizeConstraintModifier extends ModifierNode implements LayoutModifier {
    /**
     * Multiplies both state values. It must be set before measure runs, because the node reads it
     * there and nowhere else.
     */
    public float density;
    public State minWidthState;
    public State minHeightState;

    // Integer.MAX_VALUE in a state means "no fixed size": the incoming constraints are used instead.
    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        State widthState = this.minWidthState;
        int width;
        if (widthState != null && ((Number) widthState.getValue()).intValue() != Integer.MAX_VALUE) {
            // For example, a state value of 48 with density 2.5 gives Math.round(120.0) = 120. A
            // result that rounds to Integer.MAX_VALUE counts as unset below.
            width = Math.round(((Number) widthState.getValue()).floatValue() * this.density);
        } else {
            width = Integer.MAX_VALUE;
        }

        State heightState = this.minHeightState;
        int height;
        if (heightState != null && ((Number) heightState.getValue()).intValue() != Integer.MAX_VALUE) {
            height = Math.round(((Number) heightState.getValue()).floatValue() * this.density);
        } else {
            height = Integer.MAX_VALUE;
        }

        // A fixed dimension is used as both minimum and maximum, so the child gets that exact
        // size. Width 120 with no height gives width (120, 120) and the incoming height range.
        int minWidth = width != Integer.MAX_VALUE ? width : ConstraintsReader.minWidth(constraints);
        int minHeight = height != Integer.MAX_VALUE ? height : ConstraintsReader.minHeight(constraints);
        Placeable placeable = measurable.measure(ConstraintsBuilder.of(minWidth,
                width == Integer.MAX_VALUE ? ConstraintsReader.maxWidth(constraints) : width, minHeight,
                height == Integer.MAX_VALUE ? ConstraintsReader.maxHeight(constraints) : height));
        // The reported size is the child's own measured size, not the constraints. Placement of
        // the child is delegated to the Combiner.
        return MeasureScope.layout(scope, placeable.width, placeable.height, new Combiner(placeable, 11));
    }
}
