/*
 * Holds a Response's stateKey lambda and four callback slots. The callbacks start null, and
 * ScreenNodeFactory.copy fills them from the factory's current values.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function1;


import app.functions.PageContent;
import app.navigation9.Response;

public final class ScreenNode extends Response {

    public final ComposableLambda stateKey;
    public Function1 onEnter;
    public Function1 onResume;
    public Function1 onPause;
    public Function1 onExit;

    public ScreenNode(CollectionItem owner, ComposableLambda stateKey) {
        super(owner);
        this.stateKey = stateKey;
    }
}
