/*
 * Creates ScreenNode responses for one owner and stateKey: create builds a bare node, while copy
 * also carries over the four callbacks set on this factory.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function1;


import app.navigation9.Response;
import app.navtemplate.NodeTemplate;

public final class ScreenNodeFactory extends NodeTemplate {

    public Function1 onEnter;
    public Function1 onResume;
    public Function1 onPause;
    public Function1 onExit;
    public final CollectionItem owner;
    public final ComposableLambda stateKey;

    public ScreenNodeFactory(CollectionItem owner, String routeKey, ComposableLambda stateKey) {
        super(owner, routeKey);
        this.owner = owner;
        this.stateKey = stateKey;
    }

    @Override public final Response create() {
        return new ScreenNode(owner, stateKey);
    }

    @Override public final Response copy() {
        // The cast requires the base copy to yield a ScreenNode. The callbacks are copied by
        // reference at this moment, so later changes to the factory's fields do not reach this
        // node.
        ScreenNode node = (ScreenNode) super.copy();
        node.onEnter = onEnter;
        node.onExit = onExit;
        node.onResume = onResume;
        node.onPause = onPause;
        return node;
    }
}
