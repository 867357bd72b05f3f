/*
 * A layout node that publishes each constraints value it is measured with into lastConstraints,
 * seeded with SizeDefaults.EmptySize. awaitLayout suspends on a flow built over that holder.
 * measure updates the holder first and then measures the single child with the same constraints.
 * It reports the child's width and height as its own size.
 */
package app.ui8;

import app.cache.query.IndexedFlow;
import app.interop.LayoutScopeAction;
import app.ui.size.LayoutAwaiter;

import flow.CoroutineScopeHandle;
import flow.FlowBuilder;

import kotlin.coroutines.Continuation;

import layout.MeasureNode;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;

import constraints.Constraints;

public final class SizedLayoutNode implements LayoutAwaiter, MeasureNode {
    public final CoroutineScopeHandle lastConstraints;

    public SizedLayoutNode() {
        long emptySize = SizeDefaults.EmptySize;
        this.lastConstraints = FlowBuilder.fromConstraints(new Constraints(emptySize));
    }

    @Override
    public final Object awaitLayout(Continuation continuation) {
        return FlowBuilder.awaitFlow(new IndexedFlow(lastConstraints, 28), (continuations.Continuation) continuation);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        CoroutineScopeHandle coroutineScopeHandle = this.lastConstraints;
        Constraints boxed = new Constraints(constraints);
        coroutineScopeHandle.getClass();
        coroutineScopeHandle.update(null, boxed);
        Placeable placeable = measurable.measure(constraints);
        return MeasureScope.layout(measureScope, placeable.width, placeable.height, new LayoutScopeAction(placeable, 5));
    }
}
